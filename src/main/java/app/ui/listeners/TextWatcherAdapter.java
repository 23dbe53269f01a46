package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ralterix.android.tools.date.DateCountActivity;

/**
 * A text watcher picked by kind: 0-4 the temperature fields, 5 the date count's day offset
 * (DateCountActivity, its result label).
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    public final Object first;
    public final Object second;

    public TextWatcherAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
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
}
