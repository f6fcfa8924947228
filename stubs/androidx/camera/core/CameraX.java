// Stand-in for CameraX's early (alpha) entry point (the camera is the device's part): binding a
// preview hands it a fresh surface texture; the bound use cases are kept until unbindAll.
package androidx.camera.core;

import android.graphics.SurfaceTexture;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class CameraX {
    public enum LensFacing { FRONT, BACK }

    private static final List<UseCase> bound = new ArrayList<>();

    public static void unbindAll() {
        bound.clear();
    }

    /**
     * The owner is ignored here, unlike CameraX, where the binding follows its lifecycle.
     */
    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            if (useCase instanceof Preview && ((Preview) useCase).listener != null) {
                ((Preview) useCase).listener.onUpdated(new Preview.PreviewOutput(new SurfaceTexture(0)));
            }
        }
    }
}
