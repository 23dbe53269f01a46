/*
 * A coroutine body that hands a PayResponse to the free-ad dialog's VipViewModel. The dialog and
 * the response are kept at construction and copied into each instance that create makes. invoke
 * creates that instance, runs invokeSuspend once and returns Unit.
 */
package app.dialogs;

import com.ralterix.android.repository.network.api.model.PayResponse;
import com.ralterix.android.word.dialog.FreeAdDialog;
import com.ralterix.android.word.viewmodel.VipViewModel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.util.CommonUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class VipUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayResponse response;
    public final FreeAdDialog dialog;

    public VipUpdateLambda(FreeAdDialog freeAdDialog, PayResponse payResponse, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = freeAdDialog;
        this.response = payResponse;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VipUpdateLambda(this.dialog, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VipUpdateLambda vipUpdateLambda = (VipUpdateLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value of invokeSuspend is dropped, so callers always receive Unit.
        vipUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CommonUtils.throwOnFailure(result);
        int state = FreeAdDialog.DEFAULT_STATE;
        ((VipViewModel) this.dialog.vipViewModelLazy.getValue()).handlePayResponse(this.response);
        return Unit.INSTANCE;
    }
}
