/*
 * Runs TabMineResumedHandler whenever the fragment is resumed and cancels it each time the
 * fragment leaves RESUMED.
 */
package app.fragment.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.word.ui.fragment.TabMineFragment

suspend fun collectTabMineResumed(fragment: TabMineFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, TabMineResumedHandler(fragment))
}
