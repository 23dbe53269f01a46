/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package com.ralterix.android.word;

public final class R$attr {
}
