package com.torrilio.wct.cleandar.ui.chinadate.fragment;

import com.torrilio.wct.base.NamedPageFragment;

/**
 * The almanac page of the main screen.
 */
public class ChinaDateFragment extends NamedPageFragment {

    public ChinaDateFragment() {
        super("黄历");
    }

    public static ChinaDateFragment newInstance() {
        return new ChinaDateFragment();
    }
}
