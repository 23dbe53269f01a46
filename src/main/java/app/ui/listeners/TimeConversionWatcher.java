/*
 * Keeps a set of time-unit text fields in step: when one field is edited, the watcher built for it
 * rewrites the other eight from the new text. Each instance holds the binding with the nine
 * fields, the fragment that supplies the validity check, the conversion routine and two mode
 * strings, and a position naming its source unit. Only afterTextChanged does work. It first
 * requires that the source field has focus. It then either converts the text through the fragment
 * into every other unit, or, when the check fails, writes "0" into each of them.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralterix.android.word.databinding.FragmentTimeConversioneBinding;
import com.ralterix.android.word.ui.tools.TimeConversionFragment;

/**
 * One watcher per unit field; the position given at construction fixes which field it treats as
 * the source and which factor table it uses.
 */
public final class TimeConversionWatcher implements TextWatcher {
    // Selects which unit field is the source of the conversion.
    public final int position;
    /**
     * Holds all nine unit fields; the watcher reads focus from its source field and writes text
     * into the other eight.
     */
    public final FragmentTimeConversioneBinding binding;
    /**
     * Supplies isValidInput, convert and the divideMode and multiplyMode strings read on every
     * edit, so a change to either mode string takes effect at the next keystroke.
     */
    public final TimeConversionFragment fragment;

    /**
     * Stores the arguments as given, with no checks. Position 0 is seconds, 1 minutes, 2 hours, 3
     * days, 4 weeks, 5 years, 6 milliseconds, 7 microseconds and 8 nanoseconds, per the switch
     * below; any other value lands in the nanoseconds branch.
     */
    public TimeConversionWatcher(FragmentTimeConversioneBinding binding, TimeConversionFragment fragment, int position) {
        this.position = position;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Runs after the watched text has changed and picks the branch for this watcher's position.
     * Each branch returns at its end, so no case falls through into the next.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        TimeConversionFragment fragment = this.fragment;
        FragmentTimeConversioneBinding binding = this.binding;
        // Factors are counted from the source unit. A target larger than the source gets the
        // fragment's divideMode and a smaller one gets multiplyMode. For example, from hours, days
        // get "24" with divideMode and minutes get "60" with multiplyMode.
        switch (this.position) {
            case 0:
                // Calling setText on another field fires any watcher attached to that field. If
                // those fields carry watchers of this class, this focus test makes them return at
                // once. Only the field being typed in drives an update, and the writes below start
                // no chain of further conversions.
                if (binding.secondsInput.hasFocus()) {
                    // On input that passes the fragment's check, all eight other fields are
                    // recomputed; otherwise each of them is reset to "0". The source field itself
                    // is never rewritten here, so the user's text stays as typed.
                    if (TimeConversionFragment.isValidInput(fragment, editable)) {
                        String value = String.valueOf(editable);
                        String divideMode = fragment.divideMode;
                        // The same value and mode are passed for every larger unit, and only the
                        // factor changes. Each factor is the number of seconds in that unit, for
                        // example 3600 for an hour and 86400 for a day.
                        binding.minutesInput.setText(TimeConversionFragment.convert(fragment, value, "60", divideMode).toString());
                        binding.hoursInput.setText(TimeConversionFragment.convert(fragment, value, "3600", divideMode).toString());
                        binding.daysInput.setText(TimeConversionFragment.convert(fragment, value, "86400", divideMode).toString());
                        binding.weeksInput.setText(TimeConversionFragment.convert(fragment, value, "604800", divideMode).toString());
                        // A year here is 365 days: 365 × 86400 = 31,536,000 seconds.
                        binding.yearsInput.setText(TimeConversionFragment.convert(fragment, value, "31536000", divideMode).toString());
                        String multiplyMode = fragment.multiplyMode;
                        // Units smaller than the source use multiplyMode with the count of the
                        // smaller unit per second, for example 1000 milliseconds.
                        binding.millisecondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000", multiplyMode).toString());
                        binding.microsecondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000000", multiplyMode).toString());
                        binding.nanosecondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000000000", multiplyMode).toString());
                    } else {
                        // Every field except the source gets "0", so no stale figure from an
                        // earlier valid input is left on screen.
                        binding.minutesInput.setText("0");
                        binding.hoursInput.setText("0");
                        binding.daysInput.setText("0");
                        binding.weeksInput.setText("0");
                        binding.yearsInput.setText("0");
                        binding.millisecondsInput.setText("0");
                        binding.microsecondsInput.setText("0");
                        binding.nanosecondsInput.setText("0");
                    }
                }
                return;
            case 1:
                // Minutes as source. The factor "60" appears twice, once with multiplyMode for
                // seconds and once with divideMode for hours. The mode string alone decides the
                // direction.
                if (binding.minutesInput.hasFocus()) {
                    if (TimeConversionFragment.isValidInput(fragment, editable)) {
                        String value = String.valueOf(editable);
                        String multiplyMode = fragment.multiplyMode;
                        binding.secondsInput.setText(TimeConversionFragment.convert(fragment, value, "60", multiplyMode).toString());
                        String divideMode = fragment.divideMode;
                        binding.hoursInput.setText(TimeConversionFragment.convert(fragment, value, "60", divideMode).toString());
                        // 1440 = 24 × 60 minutes per day; 10080 = 7 × 1440 per week and 525600 =
                        // 365 × 1440 per year.
                        binding.daysInput.setText(TimeConversionFragment.convert(fragment, value, "1440", divideMode).toString());
                        binding.weeksInput.setText(TimeConversionFragment.convert(fragment, value, "10080", divideMode).toString());
                        binding.yearsInput.setText(TimeConversionFragment.convert(fragment, value, "525600", divideMode).toString());
                        binding.millisecondsInput.setText(TimeConversionFragment.convert(fragment, value, "60000", multiplyMode).toString());
                        binding.microsecondsInput.setText(TimeConversionFragment.convert(fragment, value, "60000000", multiplyMode).toString());
                        // Factors are passed as strings; 60000000000 is already beyond the int
                        // range, so how it is parsed is left to the fragment's convert.
                        binding.nanosecondsInput.setText(TimeConversionFragment.convert(fragment, value, "60000000000", multiplyMode).toString());
                    } else {
                        binding.secondsInput.setText("0");
                        binding.hoursInput.setText("0");
                        binding.daysInput.setText("0");
                        binding.weeksInput.setText("0");
                        binding.yearsInput.setText("0");
                        binding.millisecondsInput.setText("0");
                        binding.microsecondsInput.setText("0");
                        binding.nanosecondsInput.setText("0");
                    }
                }
                return;
            case 2:
                // Hours as source: seconds and minutes multiply by 3600 and 60, and days, weeks
                // and years divide by 24, 168 (7 × 24) and 8760 (365 × 24).
                if (binding.hoursInput.hasFocus()) {
                    if (TimeConversionFragment.isValidInput(fragment, editable)) {
                        String value = String.valueOf(editable);
                        String multiplyMode = fragment.multiplyMode;
                        binding.secondsInput.setText(TimeConversionFragment.convert(fragment, value, "3600", multiplyMode).toString());
                        binding.minutesInput.setText(TimeConversionFragment.convert(fragment, value, "60", multiplyMode).toString());
                        String divideMode = fragment.divideMode;
                        binding.daysInput.setText(TimeConversionFragment.convert(fragment, value, "24", divideMode).toString());
                        binding.weeksInput.setText(TimeConversionFragment.convert(fragment, value, "168", divideMode).toString());
                        binding.yearsInput.setText(TimeConversionFragment.convert(fragment, value, "8760", divideMode).toString());
                        binding.millisecondsInput.setText(TimeConversionFragment.convert(fragment, value, "3600000", multiplyMode).toString());
                        binding.microsecondsInput.setText(TimeConversionFragment.convert(fragment, value, "3600000000", multiplyMode).toString());
                        binding.nanosecondsInput.setText(TimeConversionFragment.convert(fragment, value, "3600000000000", multiplyMode).toString());
                    } else {
                        binding.secondsInput.setText("0");
                        binding.minutesInput.setText("0");
                        binding.daysInput.setText("0");
                        binding.weeksInput.setText("0");
                        binding.yearsInput.setText("0");
                        binding.millisecondsInput.setText("0");
                        binding.microsecondsInput.setText("0");
                        binding.nanosecondsInput.setText("0");
                    }
                }
                return;
            case 3:
                // Days as source: the smaller units multiply by their count per day. Weeks and
                // years divide by 7 and 365, read straight from fragment.divideMode, which is the
                // same string the other branches cache in a local.
                if (binding.daysInput.hasFocus()) {
                    if (TimeConversionFragment.isValidInput(fragment, editable)) {
                        String value = String.valueOf(editable);
                        String multiplyMode = fragment.multiplyMode;
                        binding.secondsInput.setText(TimeConversionFragment.convert(fragment, value, "86400", multiplyMode).toString());
                        binding.minutesInput.setText(TimeConversionFragment.convert(fragment, value, "1440", multiplyMode).toString());
                        binding.hoursInput.setText(TimeConversionFragment.convert(fragment, value, "24", multiplyMode).toString());
                        binding.weeksInput.setText(TimeConversionFragment.convert(fragment, value, "7", fragment.divideMode).toString());
                        binding.yearsInput.setText(TimeConversionFragment.convert(fragment, value, "365", fragment.divideMode).toString());
                        binding.millisecondsInput.setText(TimeConversionFragment.convert(fragment, value, "86400000", multiplyMode).toString());
                        binding.microsecondsInput.setText(TimeConversionFragment.convert(fragment, value, "86400000000", multiplyMode).toString());
                        binding.nanosecondsInput.setText(TimeConversionFragment.convert(fragment, value, "86400000000000", multiplyMode).toString());
                    } else {
                        binding.secondsInput.setText("0");
                        binding.minutesInput.setText("0");
                        binding.hoursInput.setText("0");
                        binding.weeksInput.setText("0");
                        binding.yearsInput.setText("0");
                        binding.millisecondsInput.setText("0");
                        binding.microsecondsInput.setText("0");
                        binding.nanosecondsInput.setText("0");
                    }
                }
                return;
            case 4:
                // Weeks as source: seconds, minutes, hours and days multiply by 604800, 10080, 168
                // and 7.
                if (binding.weeksInput.hasFocus()) {
                    if (TimeConversionFragment.isValidInput(fragment, editable)) {
                        String value = String.valueOf(editable);
                        String multiplyMode = fragment.multiplyMode;
                        binding.secondsInput.setText(TimeConversionFragment.convert(fragment, value, "604800", multiplyMode).toString());
                        binding.minutesInput.setText(TimeConversionFragment.convert(fragment, value, "10080", multiplyMode).toString());
                        binding.hoursInput.setText(TimeConversionFragment.convert(fragment, value, "168", multiplyMode).toString());
                        binding.daysInput.setText(TimeConversionFragment.convert(fragment, value, "7", multiplyMode).toString());
                        // Years use "52.14" weeks, which is 365 / 7 ≈ 52.142 rounded to two
                        // places; factors therefore need not be whole numbers.
                        binding.yearsInput.setText(TimeConversionFragment.convert(fragment, value, "52.14", fragment.divideMode).toString());
                        binding.millisecondsInput.setText(TimeConversionFragment.convert(fragment, value, "604800000", multiplyMode).toString());
                        binding.microsecondsInput.setText(TimeConversionFragment.convert(fragment, value, "604800000000", multiplyMode).toString());
                        binding.nanosecondsInput.setText(TimeConversionFragment.convert(fragment, value, "604800000000000", multiplyMode).toString());
                    } else {
                        binding.secondsInput.setText("0");
                        binding.minutesInput.setText("0");
                        binding.hoursInput.setText("0");
                        binding.daysInput.setText("0");
                        binding.yearsInput.setText("0");
                        binding.millisecondsInput.setText("0");
                        binding.microsecondsInput.setText("0");
                        binding.nanosecondsInput.setText("0");
                    }
                }
                return;
            case 5:
                // Years as source: every other unit is smaller, so all eight targets use
                // multiplyMode.
                if (binding.yearsInput.hasFocus()) {
                    if (TimeConversionFragment.isValidInput(fragment, editable)) {
                        String value = String.valueOf(editable);
                        String multiplyMode = fragment.multiplyMode;
                        binding.secondsInput.setText(TimeConversionFragment.convert(fragment, value, "31536000", multiplyMode).toString());
                        binding.minutesInput.setText(TimeConversionFragment.convert(fragment, value, "525600", multiplyMode).toString());
                        binding.hoursInput.setText(TimeConversionFragment.convert(fragment, value, "8760", multiplyMode).toString());
                        binding.daysInput.setText(TimeConversionFragment.convert(fragment, value, "365", multiplyMode).toString());
                        // The same 52.14 weeks-per-year factor as in the weeks branch, here with
                        // multiplyMode.
                        binding.weeksInput.setText(TimeConversionFragment.convert(fragment, value, "52.14", multiplyMode).toString());
                        binding.millisecondsInput.setText(TimeConversionFragment.convert(fragment, value, "31536000000", multiplyMode).toString());
                        binding.microsecondsInput.setText(TimeConversionFragment.convert(fragment, value, "31536000000000", multiplyMode).toString());
                        // 31536000000000000 = 31,536,000 × 10⁹ nanoseconds per year, the largest
                        // factor in the table; it still fits in a Java long.
                        binding.nanosecondsInput.setText(TimeConversionFragment.convert(fragment, value, "31536000000000000", multiplyMode).toString());
                    } else {
                        binding.secondsInput.setText("0");
                        binding.minutesInput.setText("0");
                        binding.hoursInput.setText("0");
                        binding.daysInput.setText("0");
                        binding.weeksInput.setText("0");
                        binding.millisecondsInput.setText("0");
                        binding.microsecondsInput.setText("0");
                        binding.nanosecondsInput.setText("0");
                    }
                }
                return;
            case 6:
                // Milliseconds as source: the six larger units divide by their length in
                // milliseconds, such as 1000 for a second and 86400000 for a day.
                if (binding.millisecondsInput.hasFocus()) {
                    if (TimeConversionFragment.isValidInput(fragment, editable)) {
                        String value = String.valueOf(editable);
                        String divideMode = fragment.divideMode;
                        binding.secondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000", divideMode).toString());
                        binding.minutesInput.setText(TimeConversionFragment.convert(fragment, value, "60000", divideMode).toString());
                        binding.hoursInput.setText(TimeConversionFragment.convert(fragment, value, "3600000", divideMode).toString());
                        binding.daysInput.setText(TimeConversionFragment.convert(fragment, value, "86400000", divideMode).toString());
                        binding.weeksInput.setText(TimeConversionFragment.convert(fragment, value, "604800000", divideMode).toString());
                        binding.yearsInput.setText(TimeConversionFragment.convert(fragment, value, "31536000000", divideMode).toString());
                        // Microseconds and nanoseconds are smaller than the source, so they
                        // multiply by 1000 and 1000000.
                        binding.microsecondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000", fragment.multiplyMode).toString());
                        binding.nanosecondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000000", fragment.multiplyMode).toString());
                    } else {
                        binding.secondsInput.setText("0");
                        binding.minutesInput.setText("0");
                        binding.hoursInput.setText("0");
                        binding.daysInput.setText("0");
                        binding.weeksInput.setText("0");
                        binding.yearsInput.setText("0");
                        binding.microsecondsInput.setText("0");
                        binding.nanosecondsInput.setText("0");
                    }
                }
                return;
            case 7:
                // Microseconds as source: every unit from seconds to years divides by its length
                // in microseconds.
                if (binding.microsecondsInput.hasFocus()) {
                    if (TimeConversionFragment.isValidInput(fragment, editable)) {
                        String value = String.valueOf(editable);
                        String divideMode = fragment.divideMode;
                        binding.secondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000000", divideMode).toString());
                        binding.minutesInput.setText(TimeConversionFragment.convert(fragment, value, "60000000", divideMode).toString());
                        binding.hoursInput.setText(TimeConversionFragment.convert(fragment, value, "3600000000", divideMode).toString());
                        binding.daysInput.setText(TimeConversionFragment.convert(fragment, value, "86400000000", divideMode).toString());
                        binding.weeksInput.setText(TimeConversionFragment.convert(fragment, value, "604800000000", divideMode).toString());
                        binding.yearsInput.setText(TimeConversionFragment.convert(fragment, value, "31536000000000", divideMode).toString());
                        // Milliseconds and nanoseconds both use the factor "1000". Milliseconds
                        // divide because they are the larger unit, and nanoseconds multiply.
                        binding.millisecondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000", divideMode).toString());
                        binding.nanosecondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000", fragment.multiplyMode).toString());
                    } else {
                        binding.secondsInput.setText("0");
                        binding.minutesInput.setText("0");
                        binding.hoursInput.setText("0");
                        binding.daysInput.setText("0");
                        binding.weeksInput.setText("0");
                        binding.yearsInput.setText("0");
                        binding.millisecondsInput.setText("0");
                        binding.nanosecondsInput.setText("0");
                    }
                }
                return;
            default:
                // This branch handles position 8 and any out-of-range position. Every other field
                // is a larger unit than the source, so all of them divide.
                if (binding.nanosecondsInput.hasFocus()) {
                    if (TimeConversionFragment.isValidInput(fragment, editable)) {
                        String value = String.valueOf(editable);
                        String divideMode = fragment.divideMode;
                        // Each divisor is the length of the target unit in nanoseconds, for
                        // example 10⁹ for a second and 60 × 10⁹ for a minute.
                        binding.secondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000000000", divideMode).toString());
                        binding.minutesInput.setText(TimeConversionFragment.convert(fragment, value, "60000000000", divideMode).toString());
                        binding.hoursInput.setText(TimeConversionFragment.convert(fragment, value, "3600000000000", divideMode).toString());
                        binding.daysInput.setText(TimeConversionFragment.convert(fragment, value, "86400000000000", divideMode).toString());
                        binding.weeksInput.setText(TimeConversionFragment.convert(fragment, value, "604800000000000", divideMode).toString());
                        binding.yearsInput.setText(TimeConversionFragment.convert(fragment, value, "31536000000000000", divideMode).toString());
                        String multiplyMode = fragment.multiplyMode;
                        // Milliseconds divide by 10⁶ and microseconds by 10³.
                        binding.millisecondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000000", divideMode).toString());
                        binding.microsecondsInput.setText(TimeConversionFragment.convert(fragment, value, "1000", divideMode).toString());
                    } else {
                        // As in the other branches, the nanoseconds field itself is left holding
                        // the text that failed the check.
                        binding.secondsInput.setText("0");
                        binding.minutesInput.setText("0");
                        binding.hoursInput.setText("0");
                        binding.daysInput.setText("0");
                        binding.weeksInput.setText("0");
                        binding.yearsInput.setText("0");
                        binding.millisecondsInput.setText("0");
                        binding.microsecondsInput.setText("0");
                    }
                }
                return;
        }
    }

    /**
     * Required by TextWatcher but left empty: all work waits for the finished text in
     * afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Also left empty, for the same reason as beforeTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
