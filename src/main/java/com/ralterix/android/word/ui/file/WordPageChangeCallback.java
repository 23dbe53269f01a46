/*
 * Page-change callback for a ViewPager2 that overrides onPageSelected.
 */
package com.ralterix.android.word.ui.file;

import androidx.viewpager2.widget.ViewPager2;

public final class WordPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        throw null;
    }
}
