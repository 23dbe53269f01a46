// Stand-in for CameraX (androidx.camera, not served): the surface processing node; only the step the app's dispatch hub calls.
package androidx.camera.core.processing;

import java.util.Map;

public final class SurfaceProcessorNode {
    /** Connects an output edge: nothing to do, the stand-in sends no frames. */
    public static void b(SurfaceProcessorNode node, SurfaceEdge input, Map.Entry<?, ?> output) {}
}
