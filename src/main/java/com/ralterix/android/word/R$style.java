/*
 * Declares an empty final class with no static fields or methods.
 */
package com.ralterix.android.word;

public final class R$style {
}
