/*
 * Builds a scrolling page of five number fields and gives each field its own TextWatcherAdapter,
 * which receives the shared binding and this fragment. The two static helpers do the arithmetic
 * and input checks. convert multiplies or divides decimal strings with BigDecimal at fixed
 * rounding, choosing the operation by comparing mode with this fragment's multiplyMode and
 * divideMode strings. isValidInput accepts only text that parses as a float. bindListeners reads
 * viewBinding and throws when it is null, so the binding from createViewBinding must exist first.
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

import com.ralterix.android.word.databinding.FragmentTemperatureConversioneBinding;
import com.ralterix.android.word.ui.BaseFragment;
import com.whxm.officewords.R;

import app.ui.listeners.TextWatcherAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TemperatureConversionFragment extends BaseFragment<FragmentTemperatureConversioneBinding> {
    /**
     * multiplyMode and divideMode are the only mode strings convert acts on. Matching is by string
     * equality, so any string equal to "multiply" or "divide" selects the same branch.
     */
    public final String multiplyMode;

    public final String divideMode;

    public TemperatureConversionFragment() {
        multiplyMode = "multiply";
        divideMode = "divide";
    }

    // Multiplies or divides sourceVal by conversionVal, depending on mode
    public static final BigDecimal convert(TemperatureConversionFragment fragment, String sourceVal, String conversionVal, String mode) {
        BigDecimal result;
        // The product is truncated to four decimals and then loses its trailing zeros: "2" times
        // "1.5" gives 3.0000, then 3. A non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException.
        if (Intrinsics.areEqual(mode, fragment.multiplyMode)) {
            sourceVal = (new BigDecimal(sourceVal)).multiply(new BigDecimal(conversionVal)).setScale(4, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
            result = new BigDecimal(sourceVal);
        } else if (Intrinsics.areEqual(mode, fragment.divideMode)) {
            // The quotient is first taken at one decimal only to measure its text. Over 7
            // characters, such as "333333.3" from 1000000 / 3, it keeps one decimal rounded up,
            // giving 333333.4. Otherwise, for example 10 / 3 giving "3.3", it is redone at four
            // decimals truncated, giving 3.3333. The minus sign counts toward the length. A zero
            // conversionVal makes divide throw ArithmeticException.
            if ((new BigDecimal(sourceVal)).divide(new BigDecimal(conversionVal), 1, RoundingMode.DOWN).toString().length() > 7) {
                result = new BigDecimal((new BigDecimal(sourceVal)).divide(new BigDecimal(conversionVal), 1, RoundingMode.UP).stripTrailingZeros().toPlainString());
            } else {
                sourceVal = (new BigDecimal(sourceVal)).divide(new BigDecimal(conversionVal), 4, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
                result = new BigDecimal(sourceVal);
            }
            Intrinsics.checkNotNull(result);
        } else {
            // Any other mode, null included, yields zero instead of throwing.
            result = new BigDecimal((double) 0.0F);
        }

        return result;
    }

    /**
     * True only for non-null, non-empty text that StringsKt.toFloatOrNull accepts. Empty text is rejected by
     * the length check whatever the parser returns.
     */
    public static final boolean isValidInput(TemperatureConversionFragment fragment, Editable it) {
        String text;
        Float parsed;
        parse:
        {
            // Leaves parsed holding the parsed Float, or null when the text is null or not a
            // number; break parse skips the reset below. For example, "12.5" gives 12.5 and "abc"
            // gives null.
            if (it != null && (text = it.toString()) != null) {
                parsed = StringsKt.toFloatOrNull(text);
                if (parsed != null) {
                    break parse;
                }
            }

            parsed = null;
        }

        return it != null && it.toString().length() > 0 && parsed != null;
    }

    @Override
    public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without a parent, and its root must be a NestedScrollView. id is
        // set before each of the five lookups, so the exception names the first missing field.
        View view = inflater.inflate(R.layout.fragment_temperature_conversione, null, false);
        int id = R.id.et_hsd;
        EditText etHsd = ViewBindings.findChildViewById(view, id);
        if (etHsd != null) {
            id = R.id.et_ksd;
            EditText etKsd = ViewBindings.findChildViewById(view, id);
            if (etKsd != null) {
                id = R.id.et_lsd;
                EditText etLsd = ViewBindings.findChildViewById(view, id);
                if (etLsd != null) {
                    id = R.id.et_lsds;
                    EditText etLsds = ViewBindings.findChildViewById(view, id);
                    if (etLsds != null) {
                        id = R.id.et_ssd;
                        EditText etSsd = ViewBindings.findChildViewById(view, id);
                        if (etSsd != null) {
                            FragmentTemperatureConversioneBinding temperatureConversioneBinding = new FragmentTemperatureConversioneBinding((NestedScrollView) view, etHsd, etKsd, etLsd, etLsds, etSsd);
                            return temperatureConversioneBinding;
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, and id holds the ID of that missing field.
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
        // viewBinding comes from BaseFragment, and checkNotNull throws while it is still null, so
        // this must run only after the binding exists.
        FragmentTemperatureConversioneBinding binding = (FragmentTemperatureConversioneBinding) this.viewBinding;
        Intrinsics.checkNotNull(binding);
        TextView etSsd = binding.etSsd;

        Intrinsics.checkNotNullExpressionValue(etSsd, "etSsd");
        // Each field gets its own watcher whose first argument, 0 to 4, differs per field, while
        // the binding and fragment are the same for all five.
        etSsd.addTextChangedListener(new TextWatcherAdapter(0, binding, this));
        TextView etHsd = binding.etHsd;

        Intrinsics.checkNotNullExpressionValue(etHsd, "etHsd");
        etHsd.addTextChangedListener(new TextWatcherAdapter(1, binding, this));
        TextView etKsd = binding.etKsd;

        Intrinsics.checkNotNullExpressionValue(etKsd, "etKsd");
        etKsd.addTextChangedListener(new TextWatcherAdapter(2, binding, this));
        TextView etLsd = binding.etLsd;

        Intrinsics.checkNotNullExpressionValue(etLsd, "etLsd");
        etLsd.addTextChangedListener(new TextWatcherAdapter(3, binding, this));
        TextView etLsds = binding.etLsds;

        Intrinsics.checkNotNullExpressionValue(etLsds, "etLsds");
        etLsds.addTextChangedListener(new TextWatcherAdapter(4, binding, this));
    }
}
