package com.ralterix.android.word

import android.app.Application
import ads.load.AppHolder
import app.accountinfo.AccountInfo
import app.di.DataModule
import app.di.DocumentHolder
import app.di.InterceptorDefinition
import app.di.LifecycleScopeDefinition
import app.di.initBlock
import app.startup.AdConfig
import androidx.lifecycle.ProcessLifecycleOwner
import app.startup.LauncherView
import com.pelsavel.android.me.core.splash.HotSplashObserver
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import com.ralterix.android.word.viewmodel.MemoViewModel

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        val koin = startKoin {
            androidContext(this@App)
            androidFileProperties("ad.properties")
            androidFileProperties("project.properties")
            androidFileProperties("host.properties")
            // Until CoreModule compiles: its definitions that the start needs, and the data module.
            modules(module {
                single { LauncherView() }
                single { DocumentHolder() }
                single(definition = LifecycleScopeDefinition.instance)
                single(definition = InterceptorDefinition.instance)
                single { AdConfig() }
                viewModel { MemoViewModel() } // until ModuleBuilder compiles
            }, DataModule.module)
        }.koin
        // The ad module: its config and reports, and the ad SDK once the user agreed to the privacy terms.
        AppHolder.init(this, koin.get()) { koin.getOrNull<AccountInfo>()?.value().orEmpty() }
        // The session: a guest one at the first start, else the stored user's assets are loaded.
        koin.get<CoroutineScope>().launch(block = koin.get<DocumentHolder>().initBlock())
        // The splash again when the app comes back to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(HotSplashObserver)
    }
}
