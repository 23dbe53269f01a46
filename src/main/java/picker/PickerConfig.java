package picker;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import style.LineStyle;

/** The settings of a date picker: which wheels show, their look, and who is told the date. */
public class PickerConfig {
    /** Year, month, day, hour, minute, second. */
    public boolean[] shownFields;
    public boolean centered;
    public boolean looping;
    public LineStyle lineStyle;
    public int visibleCount;
    public Context context;
    public OnDatePickedListener listener;
}
