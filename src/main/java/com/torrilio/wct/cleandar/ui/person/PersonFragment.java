package com.torrilio.wct.cleandar.ui.person;

import com.torrilio.wct.base.NamedPageFragment;

/**
 * The user's own page of the main screen.
 */
public class PersonFragment extends NamedPageFragment {

    public PersonFragment() {
        super("我的");
    }

    public static PersonFragment newInstance() {
        return new PersonFragment();
    }
}
