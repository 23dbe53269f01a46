package input

import android.text.InputFilter
import android.text.Spanned

/** Lets a field hold only a decimal number ("170", "65.5") no larger than [max]; other edits are dropped. */
class DecimalInputFilter(private val max: Float) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = "${dest.subSequence(0, dstart)}${source.subSequence(start, end)}${dest.subSequence(dend, dest.length)}"
        if (result.isEmpty()) return null
        if (!DECIMAL.matches(result) || result.toFloat() > max) return ""
        return null
    }

    private companion object {
        val DECIMAL = Regex("\\d+\\.?\\d*|\\.\\d+")
    }
}
