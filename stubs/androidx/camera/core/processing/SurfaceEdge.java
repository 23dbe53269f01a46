// Stand-in for CameraX (androidx.camera, not served): a surface connection between use cases; the app only names the type.
package androidx.camera.core.processing;

public final class SurfaceEdge {}
