package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ralterix.android.word.databinding.FragmentLengthConversioneBinding;
import com.ralterix.android.word.ui.tools.LengthConversionFragment;

/**
 * Watches one of the nine length fields. Typing in it fills the other eight from each unit's
 * factor; text that is not a number sets them to "0".
 */
public final class ConversionTextWatcher implements TextWatcher {
    /**
     * Each unit's size in thirds of a micrometre, so that every size (1 尺 = 1/3 m too) is a whole
     * number. By position: mm, m, µm (lm), dm, cm, km (lkm), 尺 (c), 英尺 (f), 里 (l).
     */
    private static final String[] FACTORS = {"3000", "3000000", "3", "300000", "30000", "3000000000", "1000000", "914400", "1500000000"};

    public final FragmentLengthConversioneBinding binding;
    public final LengthConversionFragment fragment;
    public final int position;

    public ConversionTextWatcher(FragmentLengthConversioneBinding binding, LengthConversionFragment fragment, int position) {
        this.binding = binding;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FragmentLengthConversioneBinding b = this.binding;
        EditText[] fields = {b.etMm, b.etM, b.etLm, b.etDm, b.etCm, b.etLkm, b.etC, b.etF, b.etL};
        // Only the field being typed in converts, so the fields written here don't write back.
        if (!fields[position].hasFocus()) {
            return;
        }
        String base = null;
        if (LengthConversionFragment.isValidInput(fragment, editable)) {
            // The value in thirds of a micrometre: an exact product, so each target is rounded once.
            base = LengthConversionFragment.computeConversion(fragment, String.valueOf(editable), FACTORS[position], fragment.multiplyKey).toPlainString();
        }
        for (int i = 0; i < fields.length; i++) {
            if (i != position) {
                fields[i].setText(base == null ? "0" : LengthConversionFragment.computeConversion(fragment, base, FACTORS[i], fragment.divideKey).toString());
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
