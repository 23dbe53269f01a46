/*
 * Routes UI clicks, boolean results and cleanup work to screen-specific code, picking one branch
 * per instance from the integer stored at construction. Each instance holds a case number plus two
 * untyped references, and every branch casts them to the types it expects. invoke() is the single
 * entry point: it sorts the case number into a click group, a result group or a cleanup group,
 * then hands the argument to handleClick(), handleResult() or an inline cleanup step. The instance
 * keeps no mutable state of its own; all effects land on the views, activities, fragments, event
 * bus and stores it was given.
 */
package app.dispatch

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.pelsavel.android.me.core.splash.FakeSplashActivity
import com.pelsavel.android.me.core.splash.SplashAdLauncherActivity
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.repository.network.api.model.TextRecognitionResponse
import com.ralterix.android.word.databinding.ActivityBmiBinding
import com.ralterix.android.word.databinding.ActivityFavoritesBinding
import com.ralterix.android.word.databinding.ActivityFileEditBinding
import com.ralterix.android.word.databinding.ActivityLoginBinding
import com.ralterix.android.word.databinding.ActivityWechatLoginBinding
import com.ralterix.android.word.databinding.FragmentCaptureBinding
import com.ralterix.android.word.ui.camera.CaptureFragment
import com.ralterix.android.word.ui.camera.TopMenuView
import com.ralterix.android.word.ui.file.FavoritesActivity
import com.ralterix.android.word.ui.file.FileEditActivity
import com.ralterix.android.word.ui.file.ImageProcessActivity
import com.ralterix.android.word.ui.file.OfficeDetailActivity
import com.ralterix.android.word.ui.file.PdfConvertActivity
import com.ralterix.android.word.ui.file.TextRecognitionDetailActivity
import com.ralterix.android.word.ui.file.WordDetailActivity
import com.ralterix.android.word.ui.fragment.TabFileFragment
import com.ralterix.android.word.ui.fragment.TabMineFragment
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import com.ralterix.android.word.ui.mine.LoginActivity
import com.ralterix.android.word.ui.mine.WeChatLoginActivity
import com.ralterix.android.word.ui.tools.BmiActivity
import com.whxm.officewords.R
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.cache.LockObject
import app.cache.ResourceCloser
import app.action.ClickPayload
import app.camera.CaptureFlashCoroutine
import app.camera.CaptureScanCoroutine
import app.camera.CaptureTorchCoroutine
import app.dialog.DialogUtils
import app.dialog.KeyValueStore
import app.dialogs.ScanResultSource
import events.CloseEvent
import events.CameraCacheEvent
import app.files.FileCopier
import app.fragment.handlers.FragmentRefreshAction
import app.handler.HandlerHolder
import app.login.LoginCallback
import result.FetchSuccess
import app.util2.CommonUtils.parseFileNameInfo
import app.sync.SubscriptionHolder
import app.util.CommonUtils
import app.util.MiscUtils
import color.ColorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * As a one-argument function, an instance can be passed wherever a (Any?) -> Unit callback is
 * expected; caseId must match the runtime types of target and arg, or the casts in the branches
 * throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class SwitchDispatcher(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Handles click cases; invoke() sends ids 2, 4, 5, 6, 7, 8, 18, 19 and 20 here, and the final
     * else branch catches 20 along with any other id that reaches this method.
     */
    fun handleClick(view: View) {
        when (caseId) {
            // The callback receives true plus a ClickPayload that wraps the source with the fixed
            // value 6; its return value is discarded.
            2 -> { // pass a scan result source on to the callback
                val scanResultSource = arg as ScanResultSource
                val resultSource = target as (Boolean, Any?) -> Any?
                resultSource(true, ClickPayload(scanResultSource, 6))
                Unit
            }
            4 -> { // CaptureFragment: toggle the overlay view
                val binding = target as FragmentCaptureBinding
                // The new state is the inverse of the switch's current state and is written back,
                // so each click flips both the switch and the grid's visibility together.
                val checked = !binding.swCdGrid.isChecked
                binding.swCdGrid.isChecked = checked
                binding.gridView.visibility = if (checked) View.VISIBLE else View.GONE
                val fragment = arg as CaptureFragment
                // lifecycleScope ties the coroutine to the fragment's lifecycle, so it is
                // cancelled if the fragment is destroyed first.
                fragment.lifecycleScope.launch(
                    block = CaptureTorchCoroutine(fragment, checked, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            5 -> { // CaptureFragment: switch the flash mode
                val fragment = target as CaptureFragment
                val controller = fragment.cameraHelper
                val activity = fragment.requireActivity()
                // Only modes 1 and 2 are produced here: 2 becomes 1, and 1 or any other value
                // becomes 2.
                val flashMode = if (controller.flashMode == 2) 1 else 2
                controller.flashMode = flashMode
                // The mode is set on the helper before it is applied, so the activity sees the new
                // value.
                controller.applyFlashMode(activity)
                val ivFlash = arg as ImageView
                when (flashMode) {
                    0 -> ivFlash.setImageResource(R.drawable.icon_flash_auto)
                    1 -> ivFlash.setImageResource(R.drawable.icon_flash_on)
                    else -> ivFlash.setImageResource(R.drawable.icon_flash_off)
                }
                // The coroutine receives the same mode that was just applied and shown in the
                // icon.
                fragment.lifecycleScope.launch(
                    block = CaptureFlashCoroutine(fragment, flashMode, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            6 -> { // TopMenuView switch toggles the overlay view of the capture screen
                // This path mirrors case 4, but the state is taken from the menu's switch, and the
                // grid and coroutine are only touched when the menu has a listener.
                val compat = target as SwitchCompat?
                val isChecked = compat?.isChecked
                val checked = !isChecked!!
                compat?.isChecked = checked
                val listener = (arg as TopMenuView).listener
                // If no listener is set, only the switch flips and the grid stays as it was.
                if (listener != null) {
                    val fragment = listener as CaptureFragment
                    val binding = fragment.viewBinding!! as FragmentCaptureBinding
                    binding.gridView.visibility = if (checked) View.VISIBLE else View.GONE
                    fragment.lifecycleScope.launch(
                        block = CaptureScanCoroutine(fragment, checked, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            7 -> { // FavoritesActivity: toggle edit mode
                val activity = target as FavoritesActivity
                // With no adapter, editMode counts as false, so the toggle enters edit mode and
                // only the label and delete button change.
                val toggled: Boolean = !(activity.adapter?.editMode ?: false)
                val binding = arg as ActivityFavoritesBinding
                // The label shows the action that the next tap will take, so it shows the cancel
                // text while editing and the edit text otherwise.
                binding.stvEdit.text = if (toggled) "取消" else "编辑"
                CommonUtils.setVisible(binding.stvDelete, toggled)
                activity.adapter?.let {
                    it.editMode = toggled
                    it.notifyDataSetChanged()
                }
                // On leaving edit mode, every selection is cleared and the delete button is tinted
                // and disabled, so a later edit session starts with nothing selected.
                if (!toggled) {
                    activity.adapter?.data?.forEach { (it as FileItem).selected = false }
                    ColorUtils.setSolidColorRes(activity.binding.stvDelete, R.color.primaryTransColor)
                    activity.binding.stvDelete.isEnabled = false
                }
                Unit
            }
            8 -> { // FileEditActivity: select all / deselect all
                val text = (target as ActivityFileEditBinding).tvSelectAll.text
                // The current label decides the action: if it equals the select-all text, every
                // item is selected; any other label clears all selections.
                val selectAll = TextUtils.equals("全选", text)
                val binding = arg as FileEditActivity
                binding.adapter.data.forEach { item ->
                    (item as FileItem).selected = selectAll
                }
                binding.adapter.notifyDataSetChanged()
                // The label and the count are swapped to match; for example, with 5 items,
                // selecting all shows a count of 5 and a deselect label, while deselecting shows
                // 0.
                binding.binding.tvSelectAll.text = if (selectAll) "取消全选" else "全选"
                binding.binding.tvSelectedCount.text = if (selectAll) {
                    "已选择${binding.adapter.data.size}个文件"
                } else {
                    "已选择0个文件"
                }
                Unit
            }
            18 -> { // LoginActivity: login button
                val binding = target as ActivityLoginBinding
                // Login runs only when the agreement box is checked; otherwise a dialog is shown,
                // and the LoginCallback it receives keeps the binding and activity for whatever
                // follows.
                if (binding.cbAgreement.isChecked) {
                    (arg as LoginActivity).viewModel.login()
                } else {
                    val activity = arg as LoginActivity
                    DialogUtils.show(
                        activity,
                        activity.viewModel.buildParams(activity),
                        LoginCallback(3, binding, activity)
                    )
                }
                Unit
            }
            19 -> { // WeChatLoginActivity: login button
                val binding = target as ActivityWechatLoginBinding
                // Same flow as case 18 for the WeChat screen, with a different LoginCallback case
                // number.
                if (binding.cbAgreement.isChecked) {
                    (arg as WeChatLoginActivity).viewModel.login()
                } else {
                    val activity = arg as WeChatLoginActivity
                    DialogUtils.show(
                        activity,
                        activity.viewModel.buildParams(activity),
                        LoginCallback(4, binding, activity)
                    )
                }
                Unit
            }
            else -> { // BmiActivity: calculate the BMI
                val binding = target as ActivityBmiBinding
                // Both fields are read as text first, so the empty checks below run before any
                // number parsing.
                val height = binding.etHeight.editableText.toString()
                val weight = binding.etWeight.editableText.toString()
                // Only emptiness is checked: DecimalInputFilter lets through decimal numbers only.
                if (height.isEmpty()) {
                    MiscUtils.showErrorTip(arg as BmiActivity, "请输入身高！", null, 14)
                } else if (weight.isEmpty()) {
                    MiscUtils.showErrorTip(arg as BmiActivity, "请输入体重！", null, 14)
                } else {
                    binding.llKnowledge.visibility = View.GONE
                    binding.llResult.visibility = View.VISIBLE
                    val activity = arg as BmiActivity
                    // Height is entered in centimetres and turned into metres before squaring;
                    // weight is used as entered.
                    val heightCm = height.toFloat()
                    val heightM = (heightCm / 100.0f)
                    val w = weight.toFloat()
                    // Worked example: 170 cm and 65 give 65 / (1.7 × 1.7) = 65 / 2.89 ≈ 22.49.
                    val bmi = (w / (heightM * heightM))
                    // "#.#" keeps at most one decimal and drops a trailing zero, so 22.49 shows as
                    // 22.5 and 22.0 shows as 22.
                    val decimalFormat = DecimalFormat("#.#")
                    decimalFormat.roundingMode = RoundingMode.HALF_UP
                    activity.dataBinding.tvBmiData.text = decimalFormat.format(bmi)
                }
                Unit
            }
        }
    }

    /**
     * Handles boolean results; invoke() sends ids 0, 1, 3, 9 to 16 and 17 here, and the final else
     * branch serves 17 and any other unmatched id.
     */
    fun handleResult(result: Boolean) {
        when (caseId) {
            0 -> { // FakeSplashActivity shortcut result
                Log.i("CJAdSdk.AdLoad.Splash", "shortcut->>>> sendSafely isSuccess:$result")
                // On success the splash screen only finishes; on failure it first starts the given
                // intent, then finishes.
                if (result) {
                    val activity = target as FakeSplashActivity
                    activity.finish()
                    // From API 34 the close transition is set through overrideActivityTransition;
                    // older versions use overridePendingTransition, which is called right after
                    // finish().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        activity.overrideActivityTransition(
                            Activity.OVERRIDE_TRANSITION_CLOSE,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    } else {
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                } else {
                    val intent = arg as Intent
                    // REORDER_TO_FRONT brings an existing instance of the target activity to the
                    // front of the task instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    val activity = target as FakeSplashActivity
                    activity.startActivity(intent)
                    activity.finish()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        activity.overrideActivityTransition(
                            Activity.OVERRIDE_TRANSITION_CLOSE,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    } else {
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                }
                Unit
            }
            1 -> { // SplashAdLauncherActivity launch result
                Log.i("CJAdSdk.AdLoad.Splash", "launchMain sendSafely isSuccess:$result")
                // launchMain() runs in both outcomes; failure only adds starting the given intent
                // before it.
                if (result) {
                    (target as SplashAdLauncherActivity).launchMain()
                } else {
                    val activity = target as SplashAdLauncherActivity
                    activity.startActivity(arg as Intent)
                    activity.launchMain()
                }
                Unit
            }
            3 -> { // CaptureFragment: forward the result and close the loading dialog
                val onResult = target as (Boolean) -> Unit
                // The callback runs before the fragment's loading dialog is dismissed; a null
                // dialog is skipped.
                onResult(result)
                (arg as CaptureFragment).loadingDialog?.dismiss()
                Unit
            }
            9 -> { // ImageProcessActivity: forward the result and close the loading dialog
                val onResult = target as (Boolean) -> Unit
                onResult(result)
                (arg as ImageProcessActivity).loadingDialog?.dismiss()
                Unit
            }
            10 -> { // ImageProcessActivity: open the recognized text
                // The event is posted before the detail screen opens, so its subscribers react
                // before the switch of screens.
                EventDispatcher.getDefault().post(
                    CameraCacheEvent(false, true, 1)
                )
                val fetchResult = arg as FetchSuccess
                // The recognized text is taken from the fetch result's data and passed on under
                // the text_content_key extra.
                val recognitionResponse = fetchResult.data.let { e -> (e as TextRecognitionResponse).text }
                val intent = Intent(target as ImageProcessActivity, TextRecognitionDetailActivity::class.java)
                intent.putExtra("text_content_key", recognitionResponse)
                (target as ImageProcessActivity).finish()
                (target as ImageProcessActivity).startActivity(intent)
                Unit
            }
            11 -> { // ImageProcessActivity: open the converted word file
                EventDispatcher.getDefault().post(
                    CameraCacheEvent(false, true, 1)
                )
                val path = (arg as File).path
                val intent = Intent(target as ImageProcessActivity, WordDetailActivity::class.java)
                // The converted file's path goes into the target_path extra that the detail screen
                // reads.
                intent.putExtra("target_path", path)
                (target as ImageProcessActivity).startActivity(intent)
                // A CloseEvent is posted after the new screen starts and before this activity
                // finishes.
                EventDispatcher.getDefault().post(CloseEvent())
                (target as ImageProcessActivity).finish()
                Unit
            }
            12 -> { // PdfConvertActivity: close the loading dialog and forward the result
                val onResult = result
                (target as PdfConvertActivity).loadingDialog?.dismiss()
                (arg as (Boolean) -> Unit)(onResult)
                Unit
            }
            13 -> { // PdfConvertActivity: open the converted office file
                val intent = Intent(target as PdfConvertActivity, OfficeDetailActivity::class.java)
                val targetPath = arg as String
                // The extra carries the activity's convertType along with the output path, so the
                // detail screen knows which office format it is opening.
                intent.putExtra("file_type", (target as PdfConvertActivity).convertType)
                intent.putExtra("target_path", targetPath)
                (target as PdfConvertActivity).startActivity(intent)
                EventDispatcher.getDefault().post(CloseEvent())
                (target as PdfConvertActivity).finish()
                Unit
            }
            14 -> { // PdfConvertActivity: open the converted word file
                val file = arg as File
                val intent = Intent(target as PdfConvertActivity, WordDetailActivity::class.java)
                // Same sequence as case 13, but for a word file, so only the path extra is set.
                intent.putExtra("target_path", file.path)
                (target as PdfConvertActivity).startActivity(intent)
                EventDispatcher.getDefault().post(CloseEvent())
                (target as PdfConvertActivity).finish()
                Unit
            }
            15 -> { // TabFileFragment: move a file into or out of the favorites
                val fileType = result
                val onResult = target as TabFileFragment
                val fileItem = arg as FileItem
                // The file name is split into three parts: the first two form the prefix, and the
                // third is the display part, with a fixed marker used when it is empty.
                val fileNameInfo = parseFileNameInfo(fileItem.name)
                val prefix = "${fileNameInfo.first}${fileNameInfo.second}"
                val displayName = fileNameInfo.third.ifEmpty { "&ZC&" }
                // true adds one marker between prefix and display part and false adds another, and
                // the success tip follows the same flag.
                val label = if (fileType) {
                    "$prefix&QXSC&$displayName"
                } else {
                    "$prefix&TJSC&$displayName"
                }
                val targetPath = File(fileItem.path)
                // The copy gets the new label and a refresh action for this fragment (mode 0); the
                // whole branch depends on its boolean return.
                if (FileCopier.copy(targetPath, onResult.requireContext(), label,
                        FragmentRefreshAction(onResult, fileType, 0)
                    )
                ) {
                    // Only names whose second part is one of the three listed markers have their
                    // store entry moved: the value read under the old name (default empty string)
                    // is passed to put() together with the new label, and the old-name key is
                    // deleted.
                    if (parseFileNameInfo(fileItem.name).second == "&WDSB&" ||
                        parseFileNameInfo(fileItem.name).second == "&EXCELSB&" ||
                        parseFileNameInfo(fileItem.name).second == "&PPTSB&") {
                        val oldLabel = KeyValueStore.get("", fileItem.name) as String
                        KeyValueStore.put(oldLabel, label)
                        KeyValueStore.delete(fileItem.name)
                    }
                    MiscUtils.showTextTip(onResult, if (fileType) "移入收藏夹成功" else "移出收藏夹成功")
                } else {
                    // A failed copy shows a failure tip and leaves the store untouched.
                    MiscUtils.showTextTip(onResult, "收藏失败")
                }
                Unit
            }
            16 -> { // TabMineFragment: save result
                val granted = result
                // Only success dismisses the dialog; failure leaves it open so it can be retried,
                // and both outcomes are shown through the success-tip helper.
                if (granted) {
                    (target as Dialog).dismiss()
                    MiscUtils.showSuccessTip(arg as TabMineFragment, "保存成功")
                } else {
                    MiscUtils.showSuccessTip(arg as TabMineFragment, "保存失败")
                }
                Unit
            }
            else -> { // WhxmjyHomeFragment: move a file into or out of the favorites
                val fileType = result
                val onResult = target as WhxmjyHomeFragment
                val fileItem = arg as FileItem
                val fileNameInfo = parseFileNameInfo(fileItem.name)
                val prefix = "${fileNameInfo.first}${fileNameInfo.second}"
                val displayName = fileNameInfo.third.ifEmpty { "&ZC&" }
                val label = if (fileType) {
                    "$prefix&QXSC&$displayName"
                } else {
                    "$prefix&TJSC&$displayName"
                }
                val targetPath = File(fileItem.path)
                // FragmentRefreshAction gets this fragment and the same flag that picked the label
                // marker, so the refresh matches the action just taken.
                if (FileCopier.copy(targetPath, onResult.requireContext(), label,
                        FragmentRefreshAction(onResult, fileType, 1)
                    )
                ) {
                    if (parseFileNameInfo(fileItem.name).second == "&WDSB&" ||
                        parseFileNameInfo(fileItem.name).second == "&EXCELSB&" ||
                        parseFileNameInfo(fileItem.name).second == "&PPTSB&") {
                        val oldLabel = KeyValueStore.get("", fileItem.name) as String
                        KeyValueStore.put(oldLabel, label)
                        KeyValueStore.delete(fileItem.name)
                    }
                    MiscUtils.showTextTip(onResult, if (fileType) "移入收藏夹成功" else "移出收藏夹成功")
                } else {
                    MiscUtils.showTextTip(onResult, "收藏失败")
                }
                Unit
            }
        }
    }

    /**
     * Casts the argument to the type its group expects: Boolean for results and View for clicks;
     * in the cleanup cases the argument is not used.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            // 17 is not matched in handleResult, so it falls through to that method's else branch.
            0, 1, 3, 9, 10, 11, 12, 13, 14, 15, 16, 17 -> handleResult(p1 as Boolean)
            // 20 reaches handleClick's else branch, the BMI calculation.
            2, 4, 5, 6, 7, 8, 18, 19, 20 -> handleClick(p1 as View)
            21, 22 -> when (caseId) {
                // Removes pending posts of the given Runnable from the handler, so it will not run
                // later.
                21 -> (target as HandlerHolder).handler.removeCallbacks(arg as Runnable)
                else -> (target as SubscriptionHolder).release(arg)
            }
            else -> {
                // write failure: handled while holding the owner's lock
                val lock = target as LockObject
                // Any id not listed above ends up here, so target must be a LockObject and arg a
                // ResourceCloser.
                val closer = arg as ResourceCloser
                // Synchronizing on the lock means close() cannot overlap with other code that
                // holds the same monitor.
                synchronized(lock) {
                    closer.close()
                }
            }
        }
    }
}
