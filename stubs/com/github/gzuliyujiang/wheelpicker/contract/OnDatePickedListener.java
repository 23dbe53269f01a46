// Stand-in for WheelPicker's date listener (com.github.gzuliyujiang.wheelpicker, JitPack only): told the picked date when the picker's OK button is pressed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    /** month is 1 to 12. */
    void onDatePicked(int year, int month, int day);
}
