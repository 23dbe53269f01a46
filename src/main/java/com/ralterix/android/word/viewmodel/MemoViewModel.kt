package com.ralterix.android.word.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralterix.android.word.entity.MemoBean
import com.tencent.mmkv.MMKV

/**
 * The memo list ([memos], filled by MemoActivity.loadMemoList) and the memos' store: one JSON list
 * in the app's default MMKV store.
 */
class MemoViewModel : ViewModel() {
    @JvmField
    val memos = MutableLiveData<List<MemoBean>>()

    /** Saves a new memo, or replaces [old] (the memo being edited) by the new text; stamped now. */
    fun saveMemo(old: MemoBean?, title: String, content: String) {
        val list = fetchMemos()
        val memo = MemoBean(title, content, System.currentTimeMillis())
        val index = if (old == null) -1 else list.indexOf(old)
        if (index >= 0) list[index] = memo else list.add(memo)
        storeMemos(list)
    }

    fun deleteMemo(memo: MemoBean?) {
        val list = fetchMemos()
        if (list.remove(memo)) storeMemos(list)
    }

    companion object {
        private const val KEY_MEMOS = "memo_list"
        private val gson = Gson()

        /** The stored memos, in the order saved. */
        @JvmStatic
        fun fetchMemos(): MutableList<MemoBean> {
            val json = MMKV.defaultMMKV().decodeString(KEY_MEMOS, null) ?: return ArrayList()
            return gson.fromJson(json, object : TypeToken<ArrayList<MemoBean>>() {}.type)
        }

        private fun storeMemos(list: List<MemoBean>) {
            MMKV.defaultMMKV().encode(KEY_MEMOS, gson.toJson(list))
        }
    }
}
