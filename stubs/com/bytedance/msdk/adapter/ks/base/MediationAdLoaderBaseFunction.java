// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.ks.base;

import android.util.SparseArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Base of an adapter loader: built with its placement id and the mediation bridge, it records the
 * last load result it is told and reports it on the bridge: event 60000 with the ads under 50015,
 * or 60001 (code and message stay readable here); the event id goes under -99999987.
 */
public class MediationAdLoaderBaseFunction {
    private final String adnId;
    private final Function<SparseArray<Object>, Object> gmBridge;
    /** Ads from the last notifyAdSuccess, or null. */
    public List<Object> loadedAds;
    /** What the last single-ad notifyAdSuccess was told along with the ad. */
    public Object loadedWith;
    /** Code and message from the last notifyAdFailed; errorMessage is null until then. */
    public int errorCode;
    public String errorMessage;

    public MediationAdLoaderBaseFunction(String adnId, Function<SparseArray<Object>, Object> gmBridge) {
        this.adnId = adnId;
        this.gmBridge = gmBridge;
    }

    public String getAdnId() {
        return adnId;
    }

    public Function<SparseArray<Object>, Object> getGMBridge() {
        return gmBridge;
    }

    /**
     * Runs a method of the network's adapter, a class the mediation SDK finds by its name and builds
     * with this loader. An adapter that is missing or fails ends the load as failed (80001).
     */
    protected void runAdapter(String className, String methodName, Object... args) {
        try {
            Object adapter = null;
            for (Constructor<?> constructor : Class.forName(className).getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0].isInstance(this)) adapter = constructor.newInstance(this);
            }
            if (adapter == null) throw new NoSuchMethodException(className + "(" + getClass().getName() + ")");
            for (Method method : adapter.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                    method.invoke(adapter, args);
                    return;
                }
            }
            throw new NoSuchMethodException(className + "." + methodName);
        } catch (InvocationTargetException e) {
            notifyAdFailed(80001, "adapter failed: " + e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            notifyAdFailed(80001, "adapter unavailable: " + e);
        }
    }

    public void notifyAdSuccess(List<Object> ads) {
        loadedAds = ads;
        SparseArray<Object> event = new SparseArray<>();
        event.put(-99999987, 60000);
        event.put(50015, ads);
        if (gmBridge != null) gmBridge.apply(event);
    }

    /** One ad, told with the bridge or slot values that go with it; recorded as the only loaded ad. */
    public void notifyAdSuccess(Object ad, Object with) {
        notifyAdSuccess(Collections.singletonList(ad));
        loadedWith = with;
    }

    public void notifyAdFailed(int code, String message) {
        errorCode = code;
        errorMessage = message;
        SparseArray<Object> event = new SparseArray<>();
        event.put(-99999987, 60001);
        if (gmBridge != null) gmBridge.apply(event);
    }
}
