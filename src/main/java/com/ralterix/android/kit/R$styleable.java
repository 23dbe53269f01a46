/*
 * Resource class exposing one styleable array with a single id.
 */
package com.ralterix.android.kit;

public final class R$styleable {
    public static final int[] attributes = {2130904672};
}
