package com.torrilio.wct.cleandar.ui.member.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The member page's view model; the weather timeline page holds one but calls none of its members.
 */
public class MemberViewModel extends ViewModel {
}
