/*
 * Declares only an empty final class, with no members at all.
 */
package com.ralterix.android.word;

public final class R$mipmap {
}
