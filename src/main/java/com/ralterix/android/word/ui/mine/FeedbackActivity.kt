package com.ralterix.android.word.ui.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.ralterix.android.word.ui.BaseActivity
import com.whxm.officewords.R

/**
 * 意见反馈: the user writes a note, and submitting hands it to an app of the user's choice (mail,
 * messages) to send; the backend has no feedback service.
 */
class FeedbackActivity : BaseActivity() {
    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_feedback, null, false)

    override fun initView() {
        setTopBarTitle(getString(R.string.mine_feedback))
        initTopBar()
        findViewById<View>(R.id.btn_submit)!!.setOnClickListener { submit() }
    }

    private fun submit() {
        val text = findViewById<EditText>(R.id.et_content)!!.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + getString(R.string.mine_feedback))
            .putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.mine_feedback)))
    }
}
