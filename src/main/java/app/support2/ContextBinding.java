package app.support2;

import android.content.Context;

/** The context a kind-0 MultiAdapter is bound to. */
public class ContextBinding {
    public final Context context;

    public ContextBinding(Context context) {
        this.context = context;
    }
}
