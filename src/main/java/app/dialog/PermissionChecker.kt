package app.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

/**
 * Whether the app may read the phone's files (all-files access from Android 11, the storage
 * permissions before) or use the camera. The requests are made by BaseFragment.
 */
object PermissionChecker {
    @JvmStatic
    fun isStorageGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            granted(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean = isStorageGranted(context)

    @JvmStatic
    fun isGranted(context: Context): Boolean = isStorageGranted(context)

    @JvmStatic
    fun hasPermission(context: Context): Boolean = isStorageGranted(context)

    @JvmStatic
    fun isCameraGranted(context: Context): Boolean = granted(context, Manifest.permission.CAMERA)

    @JvmStatic
    fun hasCameraPermission(context: Context): Boolean = isCameraGranted(context)

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
