// Stand-in for androidx.viewbinding (Android Gradle plugin's view binding runtime, not served on Maven Central).
package androidx.viewbinding;

import android.view.View;

/** A generated binding: the root view of the layout it binds. */
public interface ViewBinding {
    View getRoot();
}
