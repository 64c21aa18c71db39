package com.torrilio.wct.cleandar.ui.weather;

import com.torrilio.wct.base.NamedPageFragment;

/**
 * The weather page of the main screen.
 */
public class HomeFragmentYZ extends NamedPageFragment {

    public HomeFragmentYZ() {
        super("天气");
    }

    public static HomeFragmentYZ newInstance() {
        return new HomeFragmentYZ();
    }
}
