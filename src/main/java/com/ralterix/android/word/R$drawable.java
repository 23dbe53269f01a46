/*
 * Empty final class that declares nothing beyond its own name.
 */
package com.ralterix.android.word;

public final class R$drawable {
}
