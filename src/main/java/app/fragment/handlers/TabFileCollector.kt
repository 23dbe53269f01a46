/*
 * Collects the fragment's view-model items flow and passes each emission to TabFileItemsHandler.
 */
package app.fragment.handlers

import com.ralterix.android.word.ui.fragment.TabFileFragment
import app.util.FlowHelper

suspend fun collectTabFileItems(fragment: TabFileFragment) {
    FlowHelper.collectFlow(fragment.viewModel.items, TabFileItemsHandler(fragment))
}
