/*
 * Handles a tap on one of the free-ad dialog's two options. It writes that option's code into the
 * dialog's selectedType, marks that option view selected and clears the other. After any click, at
 * most one of the pair shows as selected.
 */
package app.dialogs;

import android.view.View;

import com.ralterix.android.word.databinding.DialogFreeAdBinding;
import com.ralterix.android.word.dialog.FreeAdDialog;

public final class FreeAdOptionClickListener implements View.OnClickListener {
    public final FreeAdDialog dialog;
    public final DialogFreeAdBinding binding;
    /**
     * Fixed at construction, so each option view needs its own listener instance.
     */
    public final int type;

    public FreeAdOptionClickListener(FreeAdDialog freeAdDialog, DialogFreeAdBinding dialogFreeAdBinding, int type) {
        this.type = type;
        this.dialog = freeAdDialog;
        this.binding = dialogFreeAdBinding;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DialogFreeAdBinding binding = this.binding;
        FreeAdDialog dialog = this.dialog;
        // type 0 selects option "2", any other type selects option "1"
        switch (type) {
            case 0:
                int state = FreeAdDialog.DEFAULT_STATE;
                dialog.selectedType = "2";
                binding.typeTwoOption.setSelected(true);
                binding.typeOneOption.setSelected(false);
                return;
            default:
                int defaultState = FreeAdDialog.DEFAULT_STATE;
                dialog.selectedType = "1";
                // Both views are set on every click, so the earlier selection is cleared whichever
                // option was tapped before.
                binding.typeTwoOption.setSelected(false);
                binding.typeOneOption.setSelected(true);
                return;
        }
    }
}
