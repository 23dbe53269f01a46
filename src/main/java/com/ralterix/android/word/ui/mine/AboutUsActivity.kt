/*
 * Inflates the about layout and sets the title. It fills the version line by putting the installed
 * version name from CoreUtils into the about_version format.
 */
package com.ralterix.android.word.ui.mine

import android.view.View
import android.widget.TextView
import com.ralterix.android.word.ui.BaseActivity
import com.whxm.officewords.R
import app.util.CoreUtils

/** 关于我们: the app's name and version. */
class AboutUsActivity : BaseActivity() {
    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_about_us, null, false)

    override fun initView() {
        setTopBarTitle(getString(R.string.mine_about))
        initTopBar()
        findViewById<TextView>(R.id.tv_version)!!.text = getString(R.string.about_version, CoreUtils.getVersionName(this))
    }
}
