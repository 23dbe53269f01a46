/*
 * Holds nine numeric EditText fields for length units and attaches a ConversionTextWatcher to
 * each. Every watcher gets the shared binding, this fragment and a distinct index from 0 to 8. Two
 * static helpers take the fragment explicitly. isValidInput checks that text parses as a float.
 * computeConversion multiplies or divides two decimal strings with BigDecimal, choosing the
 * operation by comparing a mode string against the fragment's multiplyKey and divideKey.
 * createBinding must have produced the base class's viewBinding before bindTextWatchers runs,
 * since that method asserts it is non-null.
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

import com.ralterix.android.word.databinding.FragmentLengthConversioneBinding;
import com.ralterix.android.word.ui.BaseFragment;
import com.whxm.officewords.R;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.RoundingMode;

import listeners.ConversionTextWatcher;

import kotlin.text.StringsKt;

public final class LengthConversionFragment extends BaseFragment<FragmentLengthConversioneBinding> {
    /**
     * Mode strings compared by computeConversion; a mode equal to neither makes it return zero.
     */
    public final String divideKey = "divide";
    public final String multiplyKey = "multiply";

    /**
     * Returns str times str2, or str divided by str2, depending on whether str3 equals multiplyKey
     * or divideKey; any other str3, including null, gives zero. Both number strings must be valid
     * BigDecimal literals, or the constructor throws NumberFormatException. Dividing by a zero
     * str2 throws ArithmeticException.
     */
    public static final BigDecimal computeConversion(LengthConversionFragment lengthConversionFragment, String str, String str2, String str3) {
        BigDecimal bigDecimal;
        if (Intrinsics.areEqual(str3, lengthConversionFragment.multiplyKey)) {
            // Truncates to 4 decimals, strips trailing zeros, then reparses the plain string so
            // the result carries no negative scale and prints without an exponent. Example: "1.5"
            // × "1000" gives 1500.0, setScale makes 1500.0000, stripping gives 1.5E+3, and
            // reparsing "1500" yields 1500 with scale 0.
            return new BigDecimal(new BigDecimal(str).multiply(new BigDecimal(str2)).setScale(4, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
        }
        boolean areEqual = Intrinsics.areEqual(str3, lengthConversionFragment.divideKey);
        BigDecimal bigDecimal2 = new BigDecimal(0.0);
        if (areEqual) {
            // A quick 1-decimal quotient picks the precision. If its string is longer than 7
            // characters (sign and decimal point included), the result keeps 1 decimal rounded up;
            // otherwise it keeps 4 decimals truncated. Example: "1" / "3" gives "0.3", length 3,
            // so 0.3333 is returned. "12345678" / "1" gives "12345678.0", length 10, so the
            // 1-decimal path runs and reparsing yields 12345678.
            if (new BigDecimal(str).divide(new BigDecimal(str2), 1, RoundingMode.DOWN).toString().length() > 7) {
                bigDecimal = new BigDecimal(new BigDecimal(str).divide(new BigDecimal(str2), 1, RoundingMode.UP).stripTrailingZeros().toPlainString());
            } else {
                bigDecimal = new BigDecimal(new BigDecimal(str).divide(new BigDecimal(str2), 4, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
            }
            Intrinsics.checkNotNull(bigDecimal);
        } else {
            bigDecimal = bigDecimal2;
        }
        return bigDecimal;
    }

    /**
     * True only when the text is non-null, non-empty and accepted by StringsKt.toFloatOrNull.
     * Null and empty input both return false.
     */
    public static final boolean isValidInput(LengthConversionFragment lengthConversionFragment, Editable editable) {
        // Dereferences the fragment, so a null fragment throws NullPointerException even though it
        // is otherwise unused.
        lengthConversionFragment.getClass();
        String text;
        Float floatOrNull;
        if (editable != null && (text = editable.toString()) != null) {
            floatOrNull = StringsKt.toFloatOrNull(text);
        } else {
            floatOrNull = null;
        }
        return editable != null && editable.toString().length() > 0 && floatOrNull != null;
    }

    @Override // com.ralterix.android.word.ui.BaseFragment
    public final void bindTextWatchers() {
        // Throws if the base class has not yet stored the binding built by createBinding.
        ViewBinding viewBinding = this.viewBinding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentLengthConversioneBinding fragmentLengthConversioneBinding = (FragmentLengthConversioneBinding) viewBinding;
        TextView textView = fragmentLengthConversioneBinding.etMm;
        Intrinsics.checkNotNullExpressionValue(textView, "etMm");
        // The index is the only argument that differs between the nine watchers: 0 for etMm
        // through 8 for etL, in the order below. Each watcher receives the whole binding, so it
        // can reach every field.
        textView.addTextChangedListener(new ConversionTextWatcher(fragmentLengthConversioneBinding, this, 0));
        TextView textView2 = fragmentLengthConversioneBinding.etM;
        Intrinsics.checkNotNullExpressionValue(textView2, "etM");
        textView2.addTextChangedListener(new ConversionTextWatcher(fragmentLengthConversioneBinding, this, 1));
        TextView textView3 = fragmentLengthConversioneBinding.etLm;
        Intrinsics.checkNotNullExpressionValue(textView3, "etLm");
        textView3.addTextChangedListener(new ConversionTextWatcher(fragmentLengthConversioneBinding, this, 2));
        TextView textView4 = fragmentLengthConversioneBinding.etDm;
        Intrinsics.checkNotNullExpressionValue(textView4, "etDm");
        textView4.addTextChangedListener(new ConversionTextWatcher(fragmentLengthConversioneBinding, this, 3));
        TextView textView5 = fragmentLengthConversioneBinding.etCm;
        Intrinsics.checkNotNullExpressionValue(textView5, "etCm");
        textView5.addTextChangedListener(new ConversionTextWatcher(fragmentLengthConversioneBinding, this, 4));
        TextView textView6 = fragmentLengthConversioneBinding.etLkm;
        Intrinsics.checkNotNullExpressionValue(textView6, "etLkm");
        textView6.addTextChangedListener(new ConversionTextWatcher(fragmentLengthConversioneBinding, this, 5));
        TextView textView7 = fragmentLengthConversioneBinding.etC;
        Intrinsics.checkNotNullExpressionValue(textView7, "etC");
        textView7.addTextChangedListener(new ConversionTextWatcher(fragmentLengthConversioneBinding, this, 6));
        TextView textView8 = fragmentLengthConversioneBinding.etF;
        Intrinsics.checkNotNullExpressionValue(textView8, "etF");
        textView8.addTextChangedListener(new ConversionTextWatcher(fragmentLengthConversioneBinding, this, 7));
        TextView textView9 = fragmentLengthConversioneBinding.etL;
        Intrinsics.checkNotNullExpressionValue(textView9, "etL");
        textView9.addTextChangedListener(new ConversionTextWatcher(fragmentLengthConversioneBinding, this, 8));
    }

    @Override // com.ralterix.android.word.ui.BaseFragment
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The viewGroup argument is ignored; the view is inflated with no parent and is not
        // attached.
        View inflate = layoutInflater.inflate(R.layout.fragment_length_conversione, null, false);
        // i tracks the ID being looked up, so the exception below names the first missing field.
        int i = R.id.et_c;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_c);
        if (editText != null) {
            i = R.id.et_cm;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_cm);
            if (editText2 != null) {
                i = R.id.et_dm;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_dm);
                if (editText3 != null) {
                    i = R.id.et_f;
                    EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_f);
                    if (editText4 != null) {
                        i = R.id.et_l;
                        EditText editText5 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_l);
                        if (editText5 != null) {
                            i = R.id.et_lkm;
                            EditText editText6 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_lkm);
                            if (editText6 != null) {
                                i = R.id.et_lm;
                                EditText editText7 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_lm);
                                if (editText7 != null) {
                                    i = R.id.et_m;
                                    EditText editText8 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_m);
                                    if (editText8 != null) {
                                        i = R.id.et_mm;
                                        EditText editText9 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_mm);
                                        if (editText9 != null) {
                                            // The layout's root must be a NestedScrollView, or
                                            // this cast throws ClassCastException.
                                            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                            // Constructor arguments follow alphabetical ID order
                                            // (c, cm, dm, f, l, lkm, lm, m, mm), not the order
                                            // used in bindTextWatchers.
                                            return new FragmentLengthConversioneBinding(nestedScrollView, editText, editText2, editText3, editText4, editText5, editText6, editText7, editText8, editText9);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Left empty, like the two hooks below; all field wiring happens in bindTextWatchers.
     */
    @Override // com.ralterix.android.word.ui.BaseFragment
    public final void initData() {
    }

    @Override // com.ralterix.android.word.ui.BaseFragment
    public final void initEvents() {
    }

    @Override // com.ralterix.android.word.ui.BaseFragment
    public final void initObservers() {
    }
}
