/*
 * Backs a ViewPager2 with a fixed list of fragments. Position n shows the list's nth fragment, and
 * the page count is the list's size.
 */
package com.ralterix.android.word.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The main screen's pages: one given fragment per position, in the order of the tabs.
 */
public final class ViewPagerFragmentAdapter extends FragmentStateAdapter {
    private final List<? extends Fragment> fragments;

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
            @NonNull List<? extends Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance rather than building a new fragment; the list is held by
        // reference, not copied.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
