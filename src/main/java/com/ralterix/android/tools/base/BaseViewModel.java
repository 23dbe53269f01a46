package com.ralterix.android.tools.base;

import androidx.lifecycle.ViewModel;

/** The date tools' view model base; T is the data the model holds. */
public class BaseViewModel<T> extends ViewModel {
}
