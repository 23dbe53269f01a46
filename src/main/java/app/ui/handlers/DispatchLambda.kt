/*
 * A single callback object stands in for many handlers: caseIndex picks the branch, and target is
 * cast to whatever that branch needs. invoke is the entry point, routing to onClick for view
 * clicks, onAdLoaded for splash ads or applyCustomStyle for button colors, and handling the rest
 * inline, from Koin startup to collection formatting, indexed predicates, substrings and coroutine
 * resumption. The target and argument types must match the case, or the casts throw
 * ClassCastException.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.ui.handlers

import ads.load.AdDispatchManager
import ads.load.LoadedAd
import log.AdLogger
import android.view.View
import android.widget.EditText
import app.dispatch.DispatchingCallback
import app.di.CoreModule
import app.di.DataModule
import app.dispatch.AdDispatchCallback
import bytes.ByteArrays
import cache.LockObject
import cache.LockObject as CacheJournal
import colors.ColorParser
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.pelsavel.android.me.core.splash.HotSplashAdLauncherActivity
import com.pelsavel.android.me.core.splash.SplashAdLauncherActivity
import com.pelsavel.android.me.repository.model.FeedBean
import com.pelsavel.android.me.repository.model.InsertBean
import com.ralterix.android.tools.date.DateCountActivity
import com.ralterix.android.tools.date.DateIntervalActivity
import com.ralterix.android.tools.date.DurationCalculationActivity
import com.ralterix.android.tools.date.WorldTimeActivity
import com.ralterix.android.word.App
import com.ralterix.android.word.databinding.LayoutPrivacyActionStrictBinding
import com.ralterix.android.word.ui.BaseActivity
import com.ralterix.android.word.ui.adapter.BaseQuickAdAdapter
import com.ralterix.android.word.ui.file.FrequentlyActivity
import com.ralterix.android.word.ui.file.OfficeDetailActivity
import com.ralterix.android.word.ui.fragment.TabLocalFragment
import com.ralterix.android.word.ui.tools.BmiActivity
import com.ralterix.android.word.ui.tools.KnowledgeDetailsActivity
import com.ralterix.android.word.ui.tools.UnitConversionActivity
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.KoinApplication as KoinAppDeclaration
import contextmodule.AndroidContextModule
import okhttp3.Call as HttpCall
import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import org.koin.android.logger.AndroidLogger as LevelLogger
import org.koin.core.logger.Level as LogLevel
import org.koin.core.module.Module as ModuleBuilder
import styles.ButtonStyle
import kotlin.coroutines.Continuation

/**
 * Single-argument callback whose behaviour is chosen by [caseIndex].
 */
class DispatchLambda(val target: Any?, val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Only caseIndex and target decide the action, and most cases finish the target activity. Any
     * case not listed here, including 19 as routed from invoke, clears the text of an EditText
     * target.
     */
    fun onClick(view: View) {
        when (caseIndex) {
            5 -> (target as DateCountActivity).finish()
            6 -> (target as DateIntervalActivity).finish()
            7 -> {
                val activity = target as DurationCalculationActivity
                // Case 7 creates the DatePicker on the first click and stores it on the activity,
                // so later clicks reuse and reconfigure the same picker.
                var picker = activity.datePicker
                if (picker == null) {
                    picker = DatePicker(activity)
                    activity.datePicker = picker
                }
                picker.wheelLayout?.let { layout ->
                    layout.setDateMode(0)
                    layout.setDateLabel("\u5e74", "\u6708", "\u65e5")
                    val calendar = activity.calendar
                    // Selectable dates run from 1 January 1920 to today. Calendar.MONTH counts
                    // from zero, so the +1 turns a MONTH of 0 into month 1. The activity's
                    // selectedDate is passed as the current selection.
                    layout.setRange(
                        DateEntity.target(1920, 1, 1),
                        DateEntity.target(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        ),
                        activity.selectedDate
                    )
                    layout.setCurtainEnabled(false)
                }
                picker.setOnDatePickedListener(DispatchingCallback(activity, 18))
                picker.show()
            }
            8 -> (target as WorldTimeActivity).finish()
            10 -> {
                val self = target as LayoutPrivacyActionStrictBinding
                val cb = self.checkBox
                // Case 10 toggles the checkbox by hand. The tick drawing and drawn distance are
                // reset first, so the animation for the new state starts from zero.
                val newState = !cb.isChecked
                cb.tickDrawing = false
                cb.checkedState = newState
                cb.drewDistance = 0.0f
                if (newState) {
                    cb.startCheckedAnimation()
                } else {
                    cb.startUnCheckedAnimation()
                }
            }
            11 -> (target as BaseActivity).finish()
            12 -> (target as BaseQuickAdAdapter<*>).clickAction.invoke()
            13 -> (target as FrequentlyActivity).finish()
            14 -> (target as OfficeDetailActivity).let { self ->
                val file = if (self.fileType == 1) File(self.filePath, "result.pptx") else File(self.filePath, "result.xlsx")
                self.viewModel.value.export(self, file.path)
            }
            15 -> (target as TabLocalFragment).requireActivity().finish()
            16 -> (target as BmiActivity).finish()
            17 -> (target as KnowledgeDetailsActivity).finish()
            18 -> (target as UnitConversionActivity).finish()
            else -> (target as EditText).setText("")
        }
    }

    /**
     * Case 1 serves the hot splash activity, and every other case (2 from invoke) serves the
     * regular one. Both keep the ad only through a WeakReference and then hand it to the splash
     * manager's callbacks. The hot branch logs after the dispatch, the other branch before it.
     */
    fun onAdLoaded(ad: LoadedAd) {
        when (caseIndex) {
            1 -> (target as HotSplashAdLauncherActivity).let { activity ->
                activity.adRef = WeakReference(ad)

                AdDispatchManager.splashAdManager().adCallbacks.dispatch(AdDispatchCallback(ad))
                AdLogger.log("CJAdSdk.AdLoad.Splash", "hot splash ad onAdLoaded")
            }
            else -> {
                AdLogger.log("CJAdSdk.AdLoad.Splash", "splash ad loaded ")
                (target as SplashAdLauncherActivity).let { activity ->
                    activity.adRef = WeakReference(ad)

                    AdDispatchManager.splashAdManager().adCallbacks.dispatch(AdDispatchCallback(ad))
                }
            }
        }
    }

    /**
     * Case 3 reads the colors from a FeedBean and any other case from an InsertBean. When
     * ColorParser yields null, the style keeps its current color.
     */
    fun applyCustomStyle(style: ButtonStyle) {
        when (caseIndex) {
            3 -> {
                val self = target as FeedBean
                ColorParser.parse(self.buttonColor)?.let { style.buttonColor = it }
                ColorParser.parse(self.buttonBorderColor)?.let { style.borderColor = it }
            }
            else -> {
                val self = target as InsertBean
                ColorParser.parse(self.buttonColor)?.let { style.buttonColor = it }
                ColorParser.parse(self.buttonBorderColor)?.let { style.borderColor = it }
            }
        }
    }

    /**
     * The result depends on the case: a String for 20 and 22, whatever the predicate returns for
     * 21, and Unit for the rest.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            when (caseIndex) {
                0 -> (target as CacheJournal).hasErrors = true
                else -> {
                    ByteArrays.EMPTY
                    (target as LockObject).hasErrors = true
                }
            }
            Unit
        }
        1, 2 -> onAdLoaded(p1 as LoadedAd)
        3, 4 -> applyCustomStyle(p1 as ButtonStyle)
        5, 6, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> onClick(p1 as View)
        9 -> {
            // Case 9 configures Koin for App. It installs the Android logger, declares the Android
            // context module, reads three property files, and then loads the core and data
            // modules.
            val cfg = p1 as KoinAppDeclaration
            val koinApp = cfg.koin
            koinApp.setupLogger(LevelLogger())
            val app = target as App
            val level = LogLevel.INFO
            if (koinApp.logger.isAt(level)) {
                koinApp.logger.display(level, "[init] declare Android Context")
            }
            val contextModule = ModuleBuilder(false)
            AndroidContextModule(app, 0).invoke(contextModule)
            // Passing true lets definitions override earlier ones, and false skips creating eager
            // instances. The context module is loaded ahead of the core and data modules.
            koinApp.loadModules(listOf(contextModule), true, false)
            cfg.androidFileProperties("ad.properties")
            cfg.androidFileProperties("project.properties")
            cfg.androidFileProperties("host.properties")
            val modules = listOf(CoreModule.module, DataModule.module)
            // Loading is timed only when the logger is at INFO. Nanoseconds divided by 1e6 give
            // milliseconds, so 2,500,000 ns is reported as 2.5 ms.
            val timed = koinApp.logger.isAt(level)
            val allowOverride = true // KoinApplication's default: App never turns overriding off
            if (timed) {
                val start = System.nanoTime()
                koinApp.loadModules(modules, allowOverride, false)
                val duration = (System.nanoTime() - start) / 1e6
                val size = koinApp.instanceRegistry.size()
                koinApp.logger.log(level, "Started $size definitions in $duration ms")
            } else {
                koinApp.loadModules(modules, allowOverride, false)
            }
            Unit
        }
        // Case 20 formats one element of a collection's string form. An element that is the
        // collection itself prints a placeholder instead of recursing, and a null element prints
        // null.
        20 -> if (p1 === target) "(this Collection)" else p1.toString()
        21 -> {
            // Case 21 adapts an (index, value) predicate to IndexedValue elements such as those
            // produced by withIndex.
            val entry = p1 as IndexedValue<*>
            @Suppress("UNCHECKED_CAST")
            (target as (Int, Any?) -> Boolean).invoke(entry.index, entry.value)
        }
        // The range end is inclusive, so 1..3 applied to the text kotlin gives otl.
        22 -> (target as CharSequence).substring(p1 as IntRange)
        23 -> {
            when (caseIndex) {
                // Case 23 resumes the suspended continuation successfully with Unit.
                23 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
                else -> (target as HttpCall).cancel()
            }
            Unit
        }
        24 -> {
            (target as HttpCall).cancel()
            Unit
        }
        else -> {
            // Here caseIndex is never 0, so any unlisted case sets hasErrors on a LockObject
            // target.
            when (caseIndex) {
                0 -> (target as CacheJournal).hasErrors = true
                else -> {
                    ByteArrays.EMPTY
                    (target as LockObject).hasErrors = true
                }
            }
            Unit
        }
    }
}
