/*
 * ViewModel holding tab-switch interstitial state: a sparse map from position to a shown flag, and
 * a pending position. Its constructor starts a collector in viewModelScope, which is cancelled
 * when the ViewModel is cleared.
 */
package com.ralterix.android.word.ui;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ui.TabSwitchAdCollector;

import app.util.CoroutineBuilders;

public final class TabSwitchInsertAdViewModel extends ViewModel {

    public final SparseBooleanArray shownInsertAds = new SparseBooleanArray(4);
    public int pendingInsertPosition;

    public TabSwitchInsertAdViewModel() {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new TabSwitchAdCollector(this, null), 3);
    }

}
