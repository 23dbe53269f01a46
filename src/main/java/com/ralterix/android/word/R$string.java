/*
 * Empty final class; it contains no constants and no methods.
 */
package com.ralterix.android.word;

public final class R$string {
}
