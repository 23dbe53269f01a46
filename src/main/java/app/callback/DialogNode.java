/*
 * A flow step that shows either the privacy-consent dialog (mode 0) or the VIP dialog (any other
 * mode) on the given activity. canEnter is the gate: it checks a flag in AdLocalCache and whether
 * the activity is still alive. enter checks the activity again, then builds the dialog, whose
 * button actions wrap a ContinueAction bound to this node and the flow. When nothing is shown, the
 * node hands control to CommonUtils.startNode instead. The callback must be a MainActivity at
 * runtime, because both branches cast it to that type.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.pelsavel.android.me.repository.localcache.AdLocalCache;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;
import com.ralterix.android.word.ui.MainActivity;
import com.whxm.officewords.R;

import dialogs.DismissClickListener;
import app.dialogs.PrivacyDialog;
import dialogs.VipDialog;
import dialogs.VipDialogFactory;

import dispatch.CancelDispatcher;

import handler.CallbackAction;

import log.AdLogger;

import repo.UserSource;

import app.ui.ActionDispatcher;
import ui.VipConfirmAction;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class DialogNode implements FlowNode {
    // 0 runs the privacy dialog step, any other value the VIP dialog step
    public final int mode;
    public final Activity activity;
    public final NodeCallback callback;

    /**
     * Both arguments must be non-null, or checkNotNullParameter throws before any field but mode
     * is set.
     */
    public DialogNode(Activity activity, final NodeCallback callback, int mode) {
        this.mode = mode;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void forward(WorkFlow workFlow, Object obj) {
        // Passes the flow and the value straight to CommonUtils.runNextNode; this node adds no
        // logic of its own here.
        CommonUtils.runNextNode(workFlow, obj);
    }

    @Override
    public final boolean canEnter() {
        // True only while the step's cache flag is unset and the activity is neither finishing nor
        // destroyed. For example, mode 0 after the user agreed to privacy returns false, and so
        // does mode 1 once the VIP dialog has been recorded as shown.
        switch (mode) {
            case 0:
                return !AdLocalCache.INSTANCE.isPrivacyAgree()
                        && !this.activity.isFinishing()
                        && !this.activity.isDestroyed();
            default:
                return !AdLocalCache.INSTANCE.getVipDialogShowed()
                        && !this.activity.isFinishing()
                        && !this.activity.isDestroyed();
        }
    }

    @Override
    public final void enter(final WorkFlow workFlow, Object result) {
        Intrinsics.checkNotNullParameter(workFlow, "workFlow");
        switch (mode) {
            case 0:
                // The activity can die between canEnter and enter, so the check is repeated here
                // to avoid showing a dialog on a dead window.
                if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                    AdLogger.log("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, but activity is destroyed, skip.");
                    CommonUtils.startNode(this, workFlow);
                    return;
                }
                // A missing input, a non-Integer input or an Integer of zero or less shows the
                // full privacy dialog, and its two button actions continue the flow. A positive
                // Integer shows the confirm form (agree only once its box is ticked), which goes on
                // the same way.
                if (!(result instanceof Integer) || ((Number) result).intValue() <= 0) {
                    NodeCallback callback = this.callback;
                    final ContinueAction continueAction = new ContinueAction(this, workFlow);
                    MainActivity mainActivity = (MainActivity) callback;
                    // The discarded getClass() call throws a NullPointerException right here if
                    // the cast value is null.
                    mainActivity.getClass();

                    // Both dispatchers wrap the same ContinueAction and differ only in the integer
                    // code, 2 or 3. The false argument to PrivacyDialog selects the full form,
                    // while the confirm branch below passes true.
                    ActionDispatcher dispatchPrimary = new ActionDispatcher(continueAction, 2);
                    ActionDispatcher onRetry = new ActionDispatcher(continueAction, 3);

                    PrivacyDialog dialog = new PrivacyDialog(mainActivity, false, dispatchPrimary, onRetry);
                    dialog.dialog.show();
                    // The result parameter is reused to carry the log message, so the original
                    // input is no longer available after this point.
                    result = "PrivacyDialogNode enter, show privacy dialog.";
                } else {
                    final ContinueAction confirmAction = new ContinueAction(this, workFlow);
                    new PrivacyDialog((MainActivity) this.callback, true, new ActionDispatcher(confirmAction, 2),
                            new ActionDispatcher(confirmAction, 3)).dialog.show();
                    result = "PrivacyDialogNode enter, show privacy confirm dialog.";
                }
                AdLogger.log("CJAdSdk.WorkFlow", (String) result);
                return;
            default:
                if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                    AdLogger.log("CJAdSdk.WorkFlow", "VipDialogNode enter, but activity is destroyed, skip.");
                    CommonUtils.startNode(this, workFlow);
                    return;
                }
                ContinueAction continueAction = new ContinueAction(this, workFlow);
                MainActivity mainActivity = (MainActivity) this.callback;
                mainActivity.getClass();
                // A null user info leaves isGive null, which skips the dialog and goes to
                // startNode.
                UserInfoResponse userInfo = ((UserSource) mainActivity.userDataStore.getValue()).getUserInfo();
                Integer isGive = userInfo != null ? userInfo.is_give() : null;
                // The labeled block lets a successfully shown dialog jump past the startNode
                // fallback at its end; every other path falls through to it.
                shown:
                {
                    // Only an is_give of exactly 0 shows the dialog. Null, 1 or any other value
                    // proceeds without it.
                    if (isGive != null && isGive.intValue() == 0) {
                        VipDialogFactory vipDialogFactory = (VipDialogFactory) mainActivity.vipViewModel.getValue();
                        VipConfirmAction confirmAction = new VipConfirmAction(0, mainActivity, continueAction);
                        CancelDispatcher cancelAction = new CancelDispatcher(continueAction, 7);
                        vipDialogFactory.getClass();
                        VipDialog vipDialog = new VipDialog(mainActivity);
                        View view = mainActivity.getLayoutInflater().inflate(R.layout.layout_vip_dialog, null, false);
                        // missingId always names the view currently being looked up and advances
                        // after each successful find, so a failure reports the first absent view.
                        // For example, if btn_cancel is found but btn_close is not, the exception
                        // names btn_close.
                        int missingId = R.id.btn_cancel;
                        AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.btn_cancel);
                        if (cancelButton != null) {
                            missingId = R.id.btn_close;
                            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    R.id.btn_close);
                            if (closeButton != null) {
                                missingId = R.id.btn_confirm;
                                ShapeLinearLayout confirmButton = (ShapeLinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.btn_confirm);
                                if (confirmButton != null) {
                                    missingId = R.id.content_layout;
                                    // content_layout is only checked for presence; it is not kept
                                    // or used.
                                    if (ViewBindings.findChildViewById(view, R.id.content_layout) != null) {
                                        vipDialog.setContentView((ConstraintLayout) view);
                                        // With cancel and outside-touch dismissal off, the dialog
                                        // can be closed only through its three buttons.
                                        vipDialog.setCancelable(false);
                                        vipDialog.setCanceledOnTouchOutside(false);
                                        // Close and cancel both go through DismissClickListener
                                        // with the same cancel action (code 7), told apart by 0
                                        // and 1. Confirm goes through CallbackAction with the
                                        // VipConfirmAction.
                                        CommonUtils.setOnClick(closeButton, new DismissClickListener(vipDialog, cancelAction, 0));
                                        CommonUtils.setOnClick(cancelButton, new DismissClickListener(vipDialog, cancelAction, 1));
                                        CommonUtils.setOnClick(confirmButton, new CallbackAction(2, confirmAction, vipDialog));
                                        vipDialog.show();
                                        break shown;
                                    }
                                }
                            }
                        }
                        // Reached only when a required view is missing from the inflated layout;
                        // the thrown exception names that view's resource.
                        String resourceName = view.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    CommonUtils.startNode(this, workFlow);
                }
                // This log line runs after either path out of the labeled block.
                AdLogger.log("CJAdSdk.WorkFlow", "VipDialogNode enter, show vip dialog.");
                return;
        }
    }
}
