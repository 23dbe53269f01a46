/*
 * Coroutine body that copies a fetch result into the view model's vipStatus holder. A FetchSuccess
 * publishes its data, and every other Result publishes null. It runs straight through on invoke
 * and returns Unit.
 */
package app.album;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import result.FetchSuccess;
import result.Result;
import kotlinx.coroutines.CoroutineScope;
import app.util.CommonUtils;

import com.ralterix.android.word.viewmodel.VipViewModel;

import kotlin.jvm.functions.Function2;

public final class VipStatusUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Result state;
    public final VipViewModel viewModel;

    public VipStatusUpdater(Result result, VipViewModel vipViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = result;
        this.viewModel = vipViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VipStatusUpdater(this.state, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VipStatusUpdater vipStatusUpdater = (VipStatusUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vipStatusUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        Result result = this.state;
        // Any non-success result clears the status instead of keeping the previous value.
        boolean z = result instanceof FetchSuccess;
        VipViewModel vipViewModel = this.viewModel;
        if (z) {
            // data is passed unchanged, so a success that carries null data also leaves vipStatus
            // null.
            vipViewModel.vipStatus.setValue(((FetchSuccess) result).data);
        } else {
            vipViewModel.vipStatus.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
