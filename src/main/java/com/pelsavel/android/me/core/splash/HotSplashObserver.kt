package com.pelsavel.android.me.core.splash

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.load.AppHolder
import appcore.ActivityLifecycleTracker
import com.pelsavel.android.me.repository.localcache.AdLocalCache

/**
 * Follows the app's process lifecycle: when the app comes back to the foreground, starts the hot
 * splash (HotSplashAdLauncherActivity) once splashAdMaxMills have passed since the last splash ad
 * (AdLocalCache.canShowSplashAd); not for a VIP, not before the privacy consent, not over the ad
 * module's own screens.
 */
object HotSplashObserver : DefaultLifecycleObserver {
    private var inBackground = false

    override fun onStop(owner: LifecycleOwner) {
        inBackground = true
    }

    override fun onStart(owner: LifecycleOwner) {
        // The cold start shows its own splash.
        if (!inBackground) return
        inBackground = false
        val top = ActivityLifecycleTracker.activities.lastOrNull()
        if (AppHolder.shouldSkipFreeAd() || !AdLocalCache.isPrivacyAgree || !AdLocalCache.canShowSplashAd()) return
        if (top != null && top.javaClass.name.startsWith("com.pelsavel.android.me.")) return
        val context = top ?: AppHolder.context()
        // By name: the screen names a dispatch hub and comes into the build with the hubs.
        val intent = Intent().setClassName(context, "com.pelsavel.android.me.core.splash.HotSplashAdLauncherActivity")
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
