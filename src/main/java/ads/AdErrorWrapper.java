package ads;

import com.qq.e.comm.util.AdError;

/** A GDT error as the mediation reads it (under 50006): its code and message, -1 and "" without an error. */
public final class AdErrorWrapper {
    public final int code;
    public final String message;

    public AdErrorWrapper(AdError adError) {
        this.code = adError != null ? adError.getErrorCode() : -1;
        this.message = adError != null ? adError.getErrorMsg() : "";
    }
}
