/*
 * Exposes app.util's top-level functions and View extensions as static methods of one object, so
 * Java callers reach them through @JvmStatic. No state is kept; each member passes its arguments
 * on unchanged and returns what its target returns.
 */
package app.util

import android.content.ComponentCallbacks
import android.view.View
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import app.callback.FlowNode
import app.callback.WorkFlow
import org.koin.core.Koin

/**
 * The functions of CommonUtils.kt as members of `CommonUtils`, the name the Kotlin and Java
 * callers write (`CommonUtils.setSafeClickListener(view, block)`).
 */
object CommonUtils {
    @JvmStatic
    fun setSafeClickListener(view: View, block: (View) -> Any?) = view.setSafeClickListener { block(it) }

    /** The dialogs' name for setSafeClickListener. */
    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Any?) = setSafeClickListener(view, block)

    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)

    @JvmStatic
    fun showView(view: View) = view.showView()

    /**
     * Named setGone for its callers, but it delegates to hideView, so whatever hideView does to
     * visibility happens here.
     */
    @JvmStatic
    fun setGone(view: View) = view.hideView()

    @JvmStatic
    fun throwOnFailure(result: Any?) = result.throwOnFailure()

    /**
     * The full package name is needed, because an unqualified runNextNode would resolve to this
     * member and recurse forever; every qualified call below relies on the same rule.
     */
    @JvmStatic
    fun runNextNode(workFlow: WorkFlow, data: Any?) = app.util.runNextNode(workFlow, data)

    @JvmStatic
    fun startNode(node: FlowNode, workFlow: WorkFlow) = app.util.startNode(node, workFlow)

    @JvmStatic
    fun getKoin2(component: ComponentCallbacks): Koin = app.util.getKoin2(component)

    @JvmStatic
    fun isExternalStorageAvailable(): Boolean = app.util.isExternalStorageAvailable()

    @JvmStatic
    fun getCentralDirectoryOffset(zipCentralDirectory: ByteBuffer, zipEndOfCentralDirectoryOffset: Long): Long =
        app.util.getCentralDirectoryOffset(zipCentralDirectory, zipEndOfCentralDirectoryOffset)

    @JvmStatic
    fun findApkSigningBlock(apk: RandomAccessFile, centralDirOffset: Long) = app.util.findApkSigningBlock(apk, centralDirOffset)
}
