/*
 * Each call returns a new empty SparseIntArray for kind 0, otherwise a SparseArray; the companion
 * keeps factories for kinds 0 and 1.
 */
package app.sparse

import android.util.SparseArray
import android.util.SparseIntArray

class SparseContainerFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> SparseIntArray()
        else -> SparseArray<Any>()
    }

    companion object {
        val SPARSE_INT_ARRAY = SparseContainerFactory(0)
        val SPARSE_ARRAY = SparseContainerFactory(1)
    }
}
