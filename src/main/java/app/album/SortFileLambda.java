/*
 * Three-argument suspend lambda with two uses chosen by mode. Mode 0 takes a SortConfig and
 * returns a new SortConfig with the same field and direction, and any other mode takes a File and
 * returns it unchanged. In both, the second argument must be a Number, whose int value is read and
 * dropped. invoke never reuses the receiver: it builds a new instance with the same mode, stores
 * the first argument in input, and runs the body at once.
 */
package app.album;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sort.SortConfig;
import sort.SortDirection;
import sort.SortField;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.jvm.functions.Function3;

public final class SortFileLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Written by invoke just before invokeSuspend, which is why it is not final.
     */
    public Object input;
    public final int mode;

    public SortFileLambda(int mode, Continuation continuation) {
        super(3, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0:
                SortConfig sortConfig = (SortConfig) obj;
                ((Number) obj2).intValue();
                Continuation continuation = (Continuation) obj3;
                SortFileLambda sortFileLambda = new SortFileLambda(0, continuation);
                sortFileLambda.input = sortConfig;
                return sortFileLambda.invokeSuspend(Unit.INSTANCE);
            default:
                File file = (File) obj;
                ((Number) obj2).intValue();
                Continuation continuation2 = (Continuation) obj3;
                SortFileLambda sortFileLambda2 = new SortFileLambda(1, continuation2);
                sortFileLambda2.input = file;
                return sortFileLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0:
                CommonUtils.throwOnFailure(obj);
                SortConfig sortConfig = (SortConfig) this.input;
                SortField sortField = sortConfig.field;
                // Fails if the config's field is null, and the next check does the same for
                // direction, before any copy is made.
                Intrinsics.checkNotNullParameter(sortField, "orderBy");
                SortDirection sortDirection = sortConfig.direction;
                Intrinsics.checkNotNullParameter(sortDirection, "orderType");
                return new SortConfig(sortField, sortDirection);
            default:
                CommonUtils.throwOnFailure(obj);
                return (File) this.input;
        }
    }
}
