package mediation;

import android.util.SparseArray;

import java.util.function.Function;

/** The GDT adapter's start: the config the mediation started it with, whose init callback hears the app-dialog button clicks. */
public final class InitHolder {
    public Config config;

    public InitHolder(Config config) {
        this.config = config;
    }

    public static final class Config {
        private final Function<SparseArray<Object>, Object> initCallback;

        public Config(Function<SparseArray<Object>, Object> initCallback) {
            this.initCallback = initCallback;
        }

        public Function<SparseArray<Object>, Object> getInitCallback() {
            return initCallback;
        }
    }
}
