package app.dialogs

import android.app.Dialog
import android.content.Context
import com.whxm.officewords.R

/** The base of the app's own dialogs built in code (the loading dialog): the app's dialog style, no title, a clear window. */
open class ScanResultSource(context: Context) : Dialog(context, R.style.NormalDialogStyle)
