/*
 * Empty final class; no fields, constructors or methods are declared.
 */
package com.ralterix.android.word;

public final class R$xml {
}
