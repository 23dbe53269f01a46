package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ralterix.android.tools.date.DateCountActivity;
import com.ralterix.android.word.databinding.FragmentTemperatureConversioneBinding;
import com.ralterix.android.word.ui.tools.TemperatureConversionFragment;

import java.math.BigDecimal;

/**
 * A text watcher whose job is picked by its kind. Kinds 0-4 are the temperature fields °C, °F, K,
 * °Ra and °Ré (first the page's binding, second its fragment): typing in one fills the other four,
 * and text that is not a number sets them to "0". Kind 5 is the date count's day offset (first
 * DateCountActivity, second its result label).
 */
public final class TextWatcherAdapter implements TextWatcher {
    /** Each temperature scale as Rankine = value × scale + offset, by kind: °C, °F, K, °Ra, °Ré. */
    private static final String[] SCALES = {"1.8", "1", "1.8", "1", "2.25"};
    private static final String[] OFFSETS = {"491.67", "459.67", "0", "0", "491.67"};

    public final int kind;
    public final Object first;
    public final Object second;

    public TextWatcherAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                convertTemperature(editable);
                break;
            case 5: {
                // The typed number of days (none is 0) after the start date.
                DateCountActivity activity = (DateCountActivity) first;
                String text = editable.toString().trim();
                activity.selectedTime = (text.isEmpty() ? 0 : Long.parseLong(text)) * activity.oneDayMillis;
                ((TextView) second).setText(activity.solarDateFormat.format(activity.currentTime + activity.selectedTime));
                break;
            }
            default:
                break;
        }
    }

    private void convertTemperature(Editable editable) {
        FragmentTemperatureConversioneBinding binding = (FragmentTemperatureConversioneBinding) first;
        TemperatureConversionFragment fragment = (TemperatureConversionFragment) second;
        EditText[] fields = {binding.etSsd, binding.etHsd, binding.etKsd, binding.etLsd, binding.etLsds};
        // Only the field being typed in converts, so the fields written here don't write back.
        if (!fields[kind].hasFocus()) {
            return;
        }
        BigDecimal rankine = null;
        if (TemperatureConversionFragment.isValidInput(fragment, editable)) {
            rankine = TemperatureConversionFragment.convert(fragment, String.valueOf(editable), SCALES[kind], fragment.multiplyMode).add(new BigDecimal(OFFSETS[kind]));
        }
        for (int i = 0; i < fields.length; i++) {
            if (i != kind) {
                fields[i].setText(rankine == null ? "0" : TemperatureConversionFragment.convert(fragment, rankine.subtract(new BigDecimal(OFFSETS[i])).toPlainString(), SCALES[i], fragment.divideMode).toString());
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
