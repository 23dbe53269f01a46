package clicks;

import android.view.View;

import click.SafeClickListener;
import kotlin.jvm.functions.Function1;

/** Click wiring of the date tools: the same debounced click as app.util.CommonUtils.setOnClick. */
public final class ClickUtils {
    private ClickUtils() {
    }

    public static void setOnClick(View view, Function1<? super View, ?> block) {
        view.setOnClickListener(new SafeClickListener(200L, block));
    }
}
