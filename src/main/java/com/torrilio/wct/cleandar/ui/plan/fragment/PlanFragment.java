package com.torrilio.wct.cleandar.ui.plan.fragment;

import com.torrilio.wct.base.NamedPageFragment;

/**
 * The calendar and plan page of the main screen.
 */
public class PlanFragment extends NamedPageFragment {

    public PlanFragment() {
        super("日历");
    }

    public static PlanFragment newInstance() {
        return new PlanFragment();
    }
}
