/*
 * Holds two public static final int arrays: SmoothCheckBox with six entries and extraAttr with
 * two.
 */
package com.ralterix.android.word;

public final class R$styleable {
  public static final int[] SmoothCheckBox = new int[] { 2130903471, 2130903472, 2130903473, 2130903474, 2130903614, 2130905056 };
  
  public static final int[] extraAttr = new int[] { 2130905078, 2130905106 };
}
