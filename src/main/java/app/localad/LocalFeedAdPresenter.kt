/*
 * Builds an in-house feed ad's view from its LocalFeedAd data and puts it in place of whatever the
 * container held. The text and button style are set at once. The picture loads in the activity's
 * lifecycle scope, and only after that does the listener get onAdShow.
 */
package app.localad

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.load.AdListener
import ads.load.AdPresenter
import ads.load.AppHolder
import ads.load.LoadedAd
import colors.ColorParser
import com.whxm.officewords.R
import feed.LocalFeedAd
import kotlinx.coroutines.launch
import styles.ButtonStyle

/**
 * Puts an in-house feed ad into [container]: its picture, title and action button (in the ad's
 * colours); the ad opens its page on a tap.
 */
class LocalFeedAdPresenter(private val container: ViewGroup, private val activity: Activity) : AdPresenter {
    override fun show(ad: LoadedAd, listener: AdListener) {
        // Any other ad kind fails this cast with a ClassCastException.
        val bean = (ad as LocalFeedAd).feedBean
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_local_feed_ad, container, false)
        val image = view.findViewById<ImageView>(R.id.iv_image)
        view.findViewById<TextView>(R.id.tv_title).text = bean.title
        val button = view.findViewById<TextView>(R.id.tv_button)
        // With no button text, the layout's own text stays.
        bean.buttonText?.let { button.text = it }
        // The ad's own colours, as DispatchLambda case 3 sets them (it waits on the hubs' join).
        val style = ButtonStyle(activity.getColor(R.color.ad_button_default), activity.getColor(R.color.ad_button_default))
        // A colour the parser can't read leaves the default for that part.
        ColorParser.parse(bean.buttonColor)?.let { style.buttonColor = it }
        ColorParser.parse(bean.buttonBorderColor)?.let { style.borderColor = it }
        style.applyTo(button)
        view.setOnClickListener {
            listener.onAdClicked(ad)
            // A blank or missing URL still reports the click but opens no page.
            bean.jumpUrl?.takeIf { it.isNotBlank() }?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        container.removeAllViews()
        container.addView(view)
        (activity as LifecycleOwner).lifecycleScope.launch {
            AppHolder.imageLoader().loadBitmap(activity, bean.imgUrl)?.let { AppHolder.imageLoader().display(it, image, false) }
            // This is reported whether or not the picture loaded. The size may be 0 if the view
            // isn't laid out yet.
            listener.onAdShow(ad, view.width, view.height)
        }
    }
}
