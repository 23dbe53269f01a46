/*
 * Empty resource class holding no string ids in this module.
 */
package com.ralterix.android.kit;

public final class R$string {
}
