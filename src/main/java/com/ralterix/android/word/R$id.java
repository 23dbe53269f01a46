/*
 * Final class holding no members; nothing can be read from it.
 */
package com.ralterix.android.word;

public final class R$id {
}
