/*
 * Empty final class; no fields or methods are declared inside.
 */
package com.ralterix.android.word;

public final class R$layout {
}
