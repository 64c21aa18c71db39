/*
 * Serves the main screen's pager pages from a fixed list of fragments, with the list's size as the
 * page count and each position mapped to the fragment at that index.
 */
package com.torrilio.wct;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The main screen's pages: one per fragment of the given list, in its order.
 */
public class MainAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public MainAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance for the position rather than a new fragment. Valid
        // positions run from 0 to getItemCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
