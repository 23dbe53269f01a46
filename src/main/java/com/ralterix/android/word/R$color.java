/*
 * Final class with an empty body, so it exposes no members.
 */
package com.ralterix.android.word;

public final class R$color {
}
