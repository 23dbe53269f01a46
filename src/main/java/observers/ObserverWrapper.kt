package observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [block] (kind 1: the memo list). */
class ObserverWrapper(private val kind: Int, private val block: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
