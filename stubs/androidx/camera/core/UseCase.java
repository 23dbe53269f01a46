// Stand-in for CameraX (androidx.camera, not served): what a camera is bound for (a preview, a still capture).
package androidx.camera.core;

public abstract class UseCase {
}
