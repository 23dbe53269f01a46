/*
 * Empty final class with no fields or methods to reference.
 */
package com.ralterix.android.word;

public final class R$anim {
}
