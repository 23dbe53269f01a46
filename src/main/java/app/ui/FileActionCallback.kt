/*
 * Acts as a two-argument callback whose meaning is set by kind, which is fixed at construction
 * together with the two context objects first and second. Kind 0 takes a success flag and a
 * completion lambda. It starts an ad load through EventTracker, with callbacks built from a
 * MainActivity and a DialogStep. Kinds 1 and 2 take a new name and a dismiss lambda, pass the
 * FileItem's file and that name to FileCopier.copy, move a stored entry and show a tip. Any other
 * kind takes an image flag and a path and runs OpenFileAction in a FileDetailViewModel coroutine.
 * Each branch casts first, second, p1 and p2 to the types it expects, so a mismatch throws
 * ClassCastException.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.album.OpenFileAction
import app.callback.DialogStep
import app.callback.VipAdResultCallback
import app.callback.ViewClickAdapter
import app.dialog.KeyValueStore
import app.dispatch.DispatchAction
import app.fragment.handlers.HomeClickHandler
import app.fragment.handlers.TabFileClickAction
import app.files.FileCopier
import app.util.MiscUtils
import app.util2.CommonUtils
import ads.load.AdCallbackAction
import ads.load.EventTracker
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.word.ui.MainActivity
import com.ralterix.android.word.ui.fragment.TabFileFragment
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import com.ralterix.android.word.viewmodel.FileDetailViewModel
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0: dialog result with ad handling, 1 and 2: rename from the file tab or the home list, else: open a file
class FileActionCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val success = p1 as Boolean
                val onComplete = p2 as () -> Unit
                // Both outcomes load an ad of type 2 on the dialog node's activity. They differ
                // only in the callbacks wrapped around onComplete.
                if (success) {
                    val activity = first as MainActivity
                    val userInfo = activity.userInfoViewModel.value as UserInfoViewModel
                    val loggedIn = userInfo.isLoggedIn(activity)
                    // When the user is not logged in, this branch starts nothing and onComplete is
                    // not called here.
                    if (loggedIn) {
                        val dialogStep = second as DialogStep
                        val baseCallback = ResultCallback(activity, onComplete)
                        // The last argument 1 marks the success path. The failure path below
                        // builds the same callback type with 0.
                        val vipCallback = VipAdResultCallback(
                            baseCallback,
                            dialogStep.node,
                            dialogStep.workFlow,
                            1,
                        )
                        // The DispatchAction and the ViewClickAdapter both wrap the same
                        // vipCallback, so either callback handed to loadAd ends in it.
                        EventTracker.loadAd(
                            2,
                            dialogStep.node.activity,
                            DispatchAction(2, vipCallback),
                            ViewClickAdapter(0, vipCallback as (Any?) -> Any?),
                        )
                    }
                } else {
                    val dialogStep = second as DialogStep
                    val activity = first as MainActivity
                    val baseCallback = SupportResultCallback(onComplete, activity)
                    // On failure, SupportResultCallback replaces ResultCallback, and the third
                    // argument is an AdCallbackAction of kind 3 rather than a DispatchAction.
                    EventTracker.loadAd(
                        2,
                        dialogStep.node.activity,
                        AdCallbackAction(
                            3,
                            baseCallback,
                            dialogStep.node,
                            dialogStep.workFlow,
                        ),
                        VipAdResultCallback(
                            baseCallback,
                            dialogStep.node,
                            dialogStep.workFlow,
                            0,
                        ),
                    )
                }
            }
            1 -> {
                val newName = p1 as String
                val dismissAction = p2 as () -> Unit
                val item = first as FileItem
                val fragment = second as TabFileFragment
                // An unchanged or empty name skips the copy and only dismisses. For example,
                // item.name "a.doc" with newName "a.doc" goes straight to dismissAction.
                if (item.name != newName && newName.isNotEmpty()) {
                    val sourceFile = java.io.File(item.path)
                    val context = fragment.requireContext()
                    val done = FileCopier.copy(
                        sourceFile, context, newName, TabFileClickAction(fragment, 7)
                    )
                    if (done) {
                        val originalName = item.name
                        // The name is parsed once per compared extension. Only these three markers
                        // have their stored entry moved.
                        if (CommonUtils.parseFileNameInfo(originalName).extension.equals("&WDSB&") ||
                            CommonUtils.parseFileNameInfo(originalName).extension.equals("&EXCELSB&") ||
                            CommonUtils.parseFileNameInfo(originalName).extension.equals("&PPTSB&")
                        ) {
                            // The value is read before delete removes the original key, then
                            // written together with newName, so the entry follows the new name.
                            val oldTag = KeyValueStore.get("", originalName) as String
                            KeyValueStore.put(oldTag, newName)
                            KeyValueStore.delete(originalName)
                        }
                        MiscUtils.showTextTip(fragment, "操作成功")
                        dismissAction()
                    } else {
                        // On failure the dialog stays open, because dismissAction is not called.
                        MiscUtils.showTextTip(fragment, "操作失败")
                    }
                } else {
                    dismissAction()
                }
            }
            2 -> {
                val newName = p1 as String
                val dismissAction = p2 as () -> Unit
                val item = first as FileItem
                val fragment = second as WhxmjyHomeFragment
                // This follows the same rules as kind 1, but the home list passes
                // HomeClickHandler(fragment, 6) and moves stored entries for only the first of the
                // three extensions.
                if (item.name != newName && newName.isNotEmpty()) {
                    val sourceFile = java.io.File(item.path)
                    val context = fragment.requireContext()
                    val done = FileCopier.copy(
                        sourceFile, context, newName, HomeClickHandler(fragment, 6)
                    )
                    if (done) {
                        val originalName = item.name
                        if (CommonUtils.parseFileNameInfo(originalName).extension.equals("&WDSB&")) {
                            val oldTag = KeyValueStore.get("", originalName) as String
                            KeyValueStore.put(oldTag, newName)
                            KeyValueStore.delete(originalName)
                        }
                        MiscUtils.showTextTip(fragment, "操作成功")
                        dismissAction()
                    } else {
                        MiscUtils.showTextTip(fragment, "操作失败")
                    }
                } else {
                    dismissAction()
                }
            }
            else -> {
                val isImage = p1 as Boolean
                val path = p2 as String
                val viewModel = first as FileDetailViewModel
                val activity = second as FragmentActivity
                // Launching in viewModelScope on Dispatchers.Main ties the file opening to the
                // view model's lifetime. The coroutine is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = OpenFileAction(isImage, activity, path, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
        }
    }
}
