package com.ralterix.android.word

import android.app.Application
import ads.load.AppHolder
import app.di.StartDependencies
import app.di.initBlock
import app.dialog.AppConfig
import app.ui.handlers.DispatchLambda
import app.util.initApplication
import androidx.lifecycle.ProcessLifecycleOwner
import com.pelsavel.android.me.core.splash.HotSplashObserver
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // The screen tracker (ActivityLifecycleTracker), which the hot splash asks for the top screen.
        initApplication(this)
        MMKV.initialize(this)
        // The context, the property files, the core and the data modules (DispatchLambda case 9).
        val koin = startKoin { DispatchLambda(this@App, 9).invoke(this) }.koin
        // The ad module: its config and reports, and the ad SDK once the user agreed to the privacy terms.
        // The channel is read here, while Koin runs, and not first on a report's worker thread.
        val channel = AppConfig.accountService.orEmpty()
        AppHolder.init(this, koin.get()) { channel }
        // The session: a guest one at the first start, else the stored user's assets are loaded.
        koin.get<CoroutineScope>().launch(block = koin.get<StartDependencies>().initBlock())
        // The splash again when the app comes back to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(HotSplashObserver)
    }
}
