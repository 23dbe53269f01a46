package feed

import android.content.Context
import android.view.View
import ads.load.MediationAd

/** A network feed (draw) ad: its adapter gives the view it is shown in. */
class FeedAd : MediationAd() {
    /** The ad's view, asked of the adapter once; null when it has none. */
    fun view(context: Context): View? {
        if (view == null) view = call(METHOD_VIEW, context, View::class.java) as? View
        return view
    }
}
