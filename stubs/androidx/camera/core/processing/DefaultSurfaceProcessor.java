// Stand-in for CameraX (androidx.camera, not served): the GL surface processor; only the step the app's dispatch hub calls.
package androidx.camera.core.processing;

public final class DefaultSurfaceProcessor {
    /** Runs the task; the fallback is for a released processor, which the stand-in never is. */
    public static void j(DefaultSurfaceProcessor processor, Runnable task, Runnable fallback) {
        task.run();
    }
}
