package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.util2.CommonUtils
import com.ralterix.android.filemanager.model.FileItem
import com.whxm.officewords.R

/** The app's small dialogs: confirm, a document's options, rename, the agreement prompt and the VIP upgrade prompt. */
object DialogUtils {

    private fun create(context: Context, layout: Int): Pair<Dialog, View> {
        val dialog = Dialog(context, R.style.NormalDialogStyle)
        val view = LayoutInflater.from(context).inflate(layout, null)
        dialog.setContentView(view)
        return dialog to view
    }

    private fun <T : View> View.child(id: Int): T = ViewCompat.requireViewById(this, id)

    private fun View.onClick(id: Int, block: (View) -> Unit) = child<View>(id).setOnClickListener { block(it) }

    /**
     * Title, message, cancel and confirm; confirm runs onConfirm and closes the dialog. defaultsMask is
     * the default-argument mask some callers still pass: every other part keeps its default.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(context: Context, title: String, message: String, onConfirm: () -> Unit, defaultsMask: Int = 0) {
        val (dialog, view) = create(context, R.layout.dialog_remind)
        view.child<TextView>(R.id.tv_title).text = title
        view.child<TextView>(R.id.tv_content).text = message
        view.onClick(R.id.tv_cancel, DialogDismissListener(dialog, 0))
        view.onClick(R.id.tv_confirm, DialogConfirmListener(onConfirm, dialog, 1))
        dialog.show()
    }

    /**
     * A document's options: rename it, move it into the favourites ("收藏", onFavourite(true)) or out
     * of them ("取消收藏", false) by its favourite tag, or delete it (each runs its action, then closes
     * the options), or cancel.
     */
    @JvmStatic
    fun showFileOptions(context: Context, item: FileItem, onRename: () -> Unit, onDelete: () -> Unit, onFavourite: (Boolean) -> Unit) {
        val (dialog, view) = create(context, R.layout.dialog_file_more)
        val favourite = CommonUtils.parseFileNameInfo(item.name).collectTag == "&QXSC&"
        view.child<TextView>(R.id.tv_collect).setText(if (favourite) R.string.file_favourite_out else R.string.file_favourite_in)
        view.onClick(R.id.tv_rename, DialogConfirmListener(onRename, dialog, 2))
        view.onClick(R.id.tv_collect, DialogConfirmListener({ onFavourite(!favourite) }, dialog, 5))
        view.onClick(R.id.tv_delete, DialogConfirmListener(onDelete, dialog, 3))
        view.onClick(R.id.tv_cancel, DialogDismissListener(dialog, 1))
        dialog.show()
    }

    /**
     * A document's title (of its folder name) in an editable field; confirm hands the folder name for
     * the typed title (its tags kept, CommonUtils.renameFileName) and a dismiss action to onRename,
     * which closes the dialog when it is done.
     */
    @JvmStatic
    fun showRenameDialog(activity: Activity, name: String, onRename: (String, () -> Unit) -> Unit) {
        val (dialog, view) = create(activity, R.layout.dialog_file_rename)
        val input = view.child<EditText>(R.id.et_name)
        input.setText(CommonUtils.parseFileNameInfo(name).title)
        view.onClick(R.id.tv_cancel, DialogDismissListener(dialog, 2))
        view.onClick(R.id.tv_confirm) {
            onRename(CommonUtils.renameFileName(name, input.text.toString()), DialogDismissAction(dialog))
        }
        dialog.show()
    }

    /** The agreement prompt (content may hold link spans); agreeing runs onAgree and closes it. */
    @JvmStatic
    fun show(activity: Activity, content: CharSequence, onAgree: () -> Unit) {
        val (dialog, view) = create(activity, R.layout.dialog_agreement)
        val text = view.child<TextView>(R.id.tv_content)
        text.text = content
        text.movementMethod = LinkMovementMethod.getInstance()
        view.onClick(R.id.tv_cancel, DialogDismissListener(dialog, 4))
        view.onClick(R.id.tv_confirm, DialogConfirmListener(onAgree, dialog, 4))
        dialog.show()
    }

    /** The free uses are used up: upgrading runs onUpgrade (to the VIP screen) and closes it. */
    @JvmStatic
    fun showUpgradeDialog(context: Context, onUpgrade: () -> Unit) {
        val (dialog, view) = create(context, R.layout.dialog_vip_count_lack)
        view.onClick(R.id.tv_cancel, DialogDismissListener(dialog, 5))
        view.onClick(R.id.tv_confirm, DialogConfirmListener(onUpgrade, dialog, 6))
        dialog.show()
    }
}
