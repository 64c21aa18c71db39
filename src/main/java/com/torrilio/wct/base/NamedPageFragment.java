/*
 * Shows a page's name as centered text in place of a real layout; the main screen's tab pages
 * subclass it and pass their title to the constructor.
 */
package com.torrilio.wct.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A plain page of the main screen that shows its name.
 */
public class NamedPageFragment extends Fragment {

    public final String name;

    public NamedPageFragment(String name) {
        this.name = name;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Built from the inflater's context with no layout file; the returned view is not attached
        // to container here.
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(name);
        return view;
    }
}
