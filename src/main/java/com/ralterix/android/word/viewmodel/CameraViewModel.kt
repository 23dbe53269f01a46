package com.ralterix.android.word.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The camera screen (CaptureFragment): the shots kept so far (the .jpg files of the folder the
 * image screen takes its images from, AlbumViewModel.pickedDir), and the exposure job with its
 * loading flag (true while the camera takes a new exposure).
 */
class CameraViewModel : ViewModel() {
    /** The kept shots' paths, oldest first (by the times their names give). */
    val shots = MutableStateFlow<List<String>>(emptyList())

    @JvmField val loadingLiveData = MutableLiveData(false)

    /** The last exposure job (ExposureCoroutine). */
    @JvmField var scanJob: Job? = null

    /** Reads the kept shots into [shots]; [callback] then tells whether there are any. */
    fun loadCache(context: Context, callback: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) { keptShots(context) }
            shots.value = list
            callback?.invoke(list.isNotEmpty())
        }
    }

    companion object {
        /** The .jpg files of the picked folder, oldest first. */
        @JvmStatic
        fun keptShots(context: Context): List<String> =
            AlbumViewModel.pickedDir(context).listFiles().orEmpty()
                .filter { it.isFile && it.extension.equals("jpg", true) }
                .sortedWith(ImageProcessViewModel.PAGE_ORDER)
                .map { it.path }
    }
}
