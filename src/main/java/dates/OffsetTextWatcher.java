package dates;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ralterix.android.tools.date.DateCountFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date interval page: the number of days typed into input gives today minus (direction 0) or
 * plus (direction 1) that many days, shown in the fragment's timePattern in result. No number is 0 days.
 */
public final class OffsetTextWatcher implements TextWatcher {
    private final TextView result;
    private final DateCountFragment fragment;
    private final TextView input;
    private final int direction;

    public OffsetTextWatcher(TextView result, DateCountFragment fragment, TextView input, int direction) {
        this.result = result;
        this.fragment = fragment;
        this.input = input;
        this.direction = direction;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = input.getText().toString().trim();
        int days = text.isEmpty() ? 0 : Integer.parseInt(text);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, direction == 0 ? -days : days);
        if (result != null) {
            result.setText(new SimpleDateFormat(fragment.timePattern, Locale.getDefault()).format(date.getTime()));
        }
    }
}
