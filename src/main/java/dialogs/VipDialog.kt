package dialogs

import android.app.Dialog
import android.content.Context
import com.whxm.officewords.R

/** The start flow's free-uses prompt (layout_vip_dialog), in the app's dialog style. */
class VipDialog(context: Context) : Dialog(context, R.style.NormalDialogStyle)
