/*
 * Holds a normalized polynomial over a GaloisField and does its arithmetic: the constructor strips
 * leading zeros, and addOrSubtract and multiply build their results through it, so getDegree and
 * isZero can rely on coefficients[0].
 */
package algebra;

import reedsolomon.GaloisField;

/**
 * A polynomial over a GaloisField. coefficients[0] is the highest-degree coefficient; leading
 * zeros are dropped, so the zero polynomial is the single coefficient 0.
 */
public final class GfPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GfPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // Stops at the last index, so an all-zero array keeps a single 0, e.g. {0,0,0} becomes
        // {0}.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        // An array with no leading zero is kept as given, not copied.
        this.coefficients = first == 0 ? coefficients : java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    // The coefficient of x^degree.
    public int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    // Horner's rule; sums are XOR.
    public int evaluateAt(int a) {
        // At zero only the constant term remains, so the loop is skipped.
        if (a == 0) {
            return getCoefficient(0);
        }
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = field.multiply(a, result) ^ coefficients[i];
        }
        return result;
    }

    public GfPoly addOrSubtract(GfPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GfPolys do not have same GaloisField field");
        }
        // Adding zero returns the other operand itself.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            smaller = other.coefficients;
            larger = coefficients;
        }
        int[] sum = larger.clone();
        // Lower-degree terms line up at the end: for lengths 4 and 2, offset 2 puts the shorter
        // array's terms at indices 2 and 3.
        int offset = larger.length - smaller.length;
        for (int i = 0; i < smaller.length; i++) {
            sum[offset + i] ^= smaller[i];
        }
        // The constructor drops any leading zeros the XOR leaves, e.g. when equal leading terms
        // cancel.
        return new GfPoly(field, sum);
    }

    public GfPoly multiply(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GfPoly(field, product);
    }
}
