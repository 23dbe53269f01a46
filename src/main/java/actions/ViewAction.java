package actions;

import android.view.View;

import com.ralterix.android.tools.date.DurationCalculationActivity;

/** A view click picked by kind: 6 is the duration screen's back arrow, which closes it. */
public final class ViewAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ViewAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                ((DurationCalculationActivity) target).finish();
                break;
            default:
                throw new IllegalStateException("no view action of kind " + kind);
        }
    }
}
