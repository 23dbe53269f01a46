package com.pelsavel.android.me.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.load.AdListener
import app.localad.ui.AddBackCallback
import app.localad.ui.showTopImage
import colors.ColorParser
import com.google.gson.Gson
import com.pelsavel.android.me.repository.model.InsertBean
import com.ralterix.android.word.databinding.ActivityLocalInsertAdBinding
import com.whxm.officewords.R
import interstitial.LocalInterstitialAd
import kotlinx.coroutines.launch
import styles.ButtonStyle

/**
 * The in-house interstitial: the ad's top image, title and action button (in the ad's colours);
 * the button opens the ad's page, and only the close button closes it (back does nothing). Its
 * listener hears shown, clicked and closed.
 */
class LocalInsertAdActivity : AppCompatActivity() {
    lateinit var binding: ActivityLocalInsertAdBinding
    lateinit var insertBean: InsertBean
    val topImageView: ImageView get() = binding.ivTop
    private var shown: Pair<LocalInterstitialAd, AdListener>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalInsertAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        insertBean = Gson().fromJson(intent.getStringExtra(EXTRA_BEAN), InsertBean::class.java)
        shown = pending
        pending = null
        onBackPressedDispatcher.addCallback(this, true, AddBackCallback)
        binding.tvTitle.text = insertBean.title
        insertBean.buttonText?.let { binding.tvButton.text = it }
        // The ad's own colours, as DispatchLambda case 4 sets them (it waits on the hubs' join).
        val style = ButtonStyle(getColor(R.color.ad_button_default), getColor(R.color.ad_button_default))
        ColorParser.parse(insertBean.buttonColor)?.let { style.buttonColor = it }
        ColorParser.parse(insertBean.buttonBorderColor)?.let { style.borderColor = it }
        style.applyTo(binding.tvButton)
        binding.tvButton.setOnClickListener { openJumpUrl() }
        binding.tvClose.setOnClickListener { close() }
        lifecycleScope.launch { showTopImage(this, this@LocalInsertAdActivity) }
        binding.root.post { shown?.let { (ad, listener) -> listener.onAdShow(ad, binding.root.width, binding.root.height) } }
    }

    private fun openJumpUrl() {
        shown?.let { (ad, listener) -> listener.onAdClicked(ad) }
        val url = insertBean.jumpUrl
        if (!url.isNullOrBlank()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun close() {
        finish()
        shown?.let { (ad, listener) -> listener.onAdClose(ad) }
        shown = null
    }

    companion object {
        /** The extra holding the ad's InsertBean as JSON. */
        const val EXTRA_BEAN = "insert_bean"

        /** The ad and listener of the screen being started. */
        private var pending: Pair<LocalInterstitialAd, AdListener>? = null

        /** Shows the in-house interstitial [ad] over [activity]; [listener] hears shown, clicked and closed. */
        @JvmStatic
        fun show(activity: Activity, ad: LocalInterstitialAd, listener: AdListener) {
            pending = ad to listener
            val intent = Intent(activity, LocalInsertAdActivity::class.java)
            activity.startActivity(intent.putExtra(EXTRA_BEAN, Gson().toJson(ad.insertBean)))
        }
    }
}
