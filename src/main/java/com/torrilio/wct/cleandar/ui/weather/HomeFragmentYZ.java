package com.torrilio.wct.cleandar.ui.weather;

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
 * The weather page of the main screen. A plain page that shows its name.
 */
public class HomeFragmentYZ extends Fragment {

    public static HomeFragmentYZ y0() {
        return new HomeFragmentYZ();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("天气");
        return view;
    }
}
