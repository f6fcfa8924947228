// Stand-in for CameraX's early (alpha) API, which no registry serves and a device provides.
package androidx.camera.core;

public class UseCase {
}
