/*
 * A coroutine body that starts an Alipay payment for the free-ad dialog and gives back the SDK's
 * result. It keeps the dialog, for its host context, and a Result that must be a FetchSuccess
 * wrapping a PaymentTcBean. invoke builds a fresh copy through create and runs invokeSuspend once.
 */
package app.dialogs;

import com.alipay.sdk.app.PayTask;
import com.ralterix.android.repository.network.api.model.PaymentTcBean;
import com.ralterix.android.word.dialog.FreeAdDialog;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import result.FetchSuccess;
import result.Result;
import app.util.CommonUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class AliPayLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FreeAdDialog dialog;
    public final Result payInfo;

    public AliPayLambda(FreeAdDialog freeAdDialog, Result result, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = freeAdDialog;
        this.payInfo = result;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AliPayLambda(this.dialog, this.payInfo, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Whatever invokeSuspend returns is passed straight back, so the caller receives the payV2
        // result, not Unit.
        return ((AliPayLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CommonUtils.throwOnFailure(result);
        PayTask payTask = new PayTask(this.dialog.getHostContext());
        // The casts are unchecked: any other Result or data type throws ClassCastException. A bean
        // without PayData sends null as the order string.
        PaymentTcBean.PayData payData = ((PaymentTcBean) ((FetchSuccess) this.payInfo).data).getPayData();
        return payTask.payV2(payData != null ? payData.getApplyPayStr() : null, true);
    }
}
