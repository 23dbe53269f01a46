package app.handlers

import android.view.View
import com.ralterix.android.word.ui.file.WordDetailActivity
import java.io.File

/** The Word result's clicks, picked by [kind]: 0 goes back, 1 exports the folder's result.docx. */
class WordDetailClickHandler(private val activity: WordDetailActivity, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.getViewModel().export(activity, File(activity.targetPath, "result.docx").path)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
