package app.ui.listeners

import android.content.Context
import android.content.Intent
import com.ralterix.android.word.entity.MemoBean
import com.ralterix.android.word.ui.tools.MemoAddActivity

/** Starts MemoAddActivity: a new memo, or [memo] to edit (the "data" extra). */
class ListenerHolder {
    fun startActivity(context: Context, memo: MemoBean?) {
        context.startActivity(Intent(context, MemoAddActivity::class.java).putExtra("data", memo))
    }
}
