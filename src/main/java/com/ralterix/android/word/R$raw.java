/*
 * Final class with no body contents, exposing no fields or methods.
 */
package com.ralterix.android.word;

public final class R$raw {
}
