/*
 * Builds a scrolling page of nine number fields and attaches a TimeConversionWatcher to each one,
 * passing the shared binding, this fragment and an index from 0 to 8. The static helpers take the
 * fragment explicitly: convert reads its multiplyMode and divideMode strings to pick BigDecimal
 * multiplication or division, and isValidInput checks that field text parses as a float.
 * createViewBinding returns the binding object, and bindListeners later reads it from viewBinding.
 * bindListeners throws if that is still null. No work happens on visibility changes or refresh.
 */
package com.ralterix.android.word.ui.tools;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.word.databinding.FragmentTimeConversioneBinding;
import com.ralterix.android.word.ui.BaseFragment;
import com.whxm.officewords.R;

import app.ui.listeners.TimeConversionWatcher;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TimeConversionFragment extends BaseFragment<FragmentTimeConversioneBinding> {
    /**
     * convert compares its mode argument against these two strings by equality; any other string
     * selects neither arithmetic branch.
     */
    public final String multiplyMode;

    public final String divideMode;

    public TimeConversionFragment() {
        multiplyMode = "multiply";
        divideMode = "divide";
    }

    // Multiplies or divides sourceVal by conversionVal, depending on mode
    public static final BigDecimal convert(TimeConversionFragment fragment, String sourceVal, String conversionVal, String mode) {
        BigDecimal result;
        // Truncates the product to four decimals and strips trailing zeros: "90" times "0.5" gives
        // 45.0000, then 45. Both strings must be valid BigDecimal text, or the constructor throws
        // NumberFormatException.
        if (Intrinsics.areEqual(mode, fragment.multiplyMode)) {
            sourceVal = (new BigDecimal(sourceVal)).multiply(new BigDecimal(conversionVal)).setScale(4, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
            result = new BigDecimal(sourceVal);
        } else if (Intrinsics.areEqual(mode, fragment.divideMode)) {
            // A first division at one decimal, rounded down, is used only to measure the
            // quotient's text. "333333.3" from 1000000 / 3 is 8 characters, so the one-decimal
            // result is recomputed rounding up to 333333.4. "3.3" from 10 / 3 is short, so the
            // four-decimal truncated 3.3333 is returned. Negative quotients reach the limit one
            // digit sooner because the sign counts.
            if ((new BigDecimal(sourceVal)).divide(new BigDecimal(conversionVal), 1, RoundingMode.DOWN).toString().length() > 7) {
                // stripTrailingZeros then toPlainString keeps whole results free of exponent
                // notation: 1000000 / 1 becomes 1000000.0, then 1E+6, then "1000000".
                result = new BigDecimal((new BigDecimal(sourceVal)).divide(new BigDecimal(conversionVal), 1, RoundingMode.UP).stripTrailingZeros().toPlainString());
            } else {
                // A zero conversionVal makes either divide call throw ArithmeticException.
                sourceVal = (new BigDecimal(sourceVal)).divide(new BigDecimal(conversionVal), 4, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
                result = new BigDecimal(sourceVal);
            }
            Intrinsics.checkNotNull(result);
        } else {
            // Unmatched modes, including null, give zero.
            result = new BigDecimal((double) 0.0F);
        }

        return result;
    }

    /**
     * True only for non-null, non-empty text that StringsKt.toFloatOrNull accepts. Empty text fails the length
     * check regardless of the parser.
     */
    public static final boolean isValidInput(TimeConversionFragment fragment, Editable it) {
        String text;
        Float parsed;
        parse:
        {
            // When it is null or its text does not parse, control falls through and parsed is set
            // to null; break parse is taken only for a successful parse. For example, "12.5"
            // passes and "abc" does not.
            if (it != null && (text = it.toString()) != null) {
                parsed = StringsKt.toFloatOrNull(text);
                if (parsed != null) {
                    break parse;
                }
            }

            parsed = null;
        }

        // The length test rejects empty text independently of the parser result.
        return it != null && it.toString().length() > 0 && parsed != null;
    }

    @Override
    public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and without attaching. The nine lookups run in id order from
        // et_time_h to et_time_z, and that is the order the binding constructor receives the
        // views.
        View view = inflater.inflate(R.layout.fragment_time_conversione, null, false);
        int id = R.id.et_time_h;
        EditText etTimeH = ViewBindings.findChildViewById(view, id);
        if (etTimeH != null) {
            id = R.id.et_time_hm;
            EditText etTimeHm = ViewBindings.findChildViewById(view, id);
            if (etTimeHm != null) {
                id = R.id.et_time_m;
                EditText etTimeM = ViewBindings.findChildViewById(view, id);
                if (etTimeM != null) {
                    id = R.id.et_time_n;
                    EditText etTimeN = ViewBindings.findChildViewById(view, id);
                    if (etTimeN != null) {
                        id = R.id.et_time_pm;
                        EditText etTimePm = ViewBindings.findChildViewById(view, id);
                        if (etTimePm != null) {
                            id = R.id.et_time_s;
                            EditText etTimeS = ViewBindings.findChildViewById(view, id);
                            if (etTimeS != null) {
                                id = R.id.et_time_t;
                                EditText etTimeT = ViewBindings.findChildViewById(view, id);
                                if (etTimeT != null) {
                                    id = R.id.et_time_wm;
                                    EditText etTimeWm = ViewBindings.findChildViewById(view, id);
                                    if (etTimeWm != null) {
                                        id = R.id.et_time_z;
                                        EditText etTimeZ = ViewBindings.findChildViewById(view, id);
                                        if (etTimeZ != null) {
                                            FragmentTimeConversioneBinding timeConversioneBinding = new FragmentTimeConversioneBinding((NestedScrollView) view, etTimeH, etTimeHm, etTimeM, etTimeN, etTimePm, etTimeS, etTimeT, etTimeWm, etTimeZ);
                                            return timeConversioneBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. id was set just before that lookup, so the
        // message names the first missing field, for example R.id.et_time_pm.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onVisible() {
    }

    @Override
    public final void onInvisible() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void bindListeners() {
        // viewBinding is inherited from BaseFragment, and checkNotNull throws while it is null, so
        // listeners can only be bound after the binding exists.
        FragmentTimeConversioneBinding binding = (FragmentTimeConversioneBinding) this.viewBinding;
        Intrinsics.checkNotNull(binding);
        TextView etTimeS = binding.secondsInput;

        Intrinsics.checkNotNullExpressionValue(etTimeS, "etTimeS");
        // Indices follow the binding fields in this order: 0 secondsInput, 1 minutesInput, 2
        // hoursInput, 3 daysInput, 4 weeksInput, 5 yearsInput, 6 millisecondsInput, 7
        // microsecondsInput, 8 nanosecondsInput. All nine watchers share the same binding and
        // fragment.
        etTimeS.addTextChangedListener(new TimeConversionWatcher(binding, this, 0));
        TextView etTimeM = binding.minutesInput;


        Intrinsics.checkNotNullExpressionValue(etTimeM, "etTimeM");
        etTimeM.addTextChangedListener(new TimeConversionWatcher(binding, this, 1));
        TextView etTimeH = binding.hoursInput;

        Intrinsics.checkNotNullExpressionValue(etTimeH, "etTimeH");
        etTimeH.addTextChangedListener(new TimeConversionWatcher(binding, this, 2));
        TextView etTimeT = binding.daysInput;

        Intrinsics.checkNotNullExpressionValue(etTimeT, "etTimeT");
        etTimeT.addTextChangedListener(new TimeConversionWatcher(binding, this, 3));
        TextView etTimeZ = binding.weeksInput;

        Intrinsics.checkNotNullExpressionValue(etTimeZ, "etTimeZ");
        etTimeZ.addTextChangedListener(new TimeConversionWatcher(binding, this, 4));
        TextView etTimeN = binding.yearsInput;

        Intrinsics.checkNotNullExpressionValue(etTimeN, "etTimeN");
        etTimeN.addTextChangedListener(new TimeConversionWatcher(binding, this, 5));
        TextView etTimeHm = binding.millisecondsInput;

        Intrinsics.checkNotNullExpressionValue(etTimeHm, "etTimeHm");
        etTimeHm.addTextChangedListener(new TimeConversionWatcher(binding, this, 6));
        TextView etTimeWm = binding.microsecondsInput;

        Intrinsics.checkNotNullExpressionValue(etTimeWm, "etTimeWm");
        etTimeWm.addTextChangedListener(new TimeConversionWatcher(binding, this, 7));
        TextView etTimePm = binding.nanosecondsInput;

        Intrinsics.checkNotNullExpressionValue(etTimePm, "etTimePm");
        etTimePm.addTextChangedListener(new TimeConversionWatcher(binding, this, 8));
    }
}
