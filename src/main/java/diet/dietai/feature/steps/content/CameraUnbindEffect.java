/*
 * Disposal handle for a Compose DisposableEffect that releases the camera: when the effect leaves
 * composition or its keys change, dispose unbinds every use case bound to the captured
 * ProcessCameraProvider.
 */
package diet.dietai.feature.steps.content;

import androidx.compose.runtime.DisposableEffectResult;

public final class CameraUnbindEffect implements DisposableEffectResult {
    public final int index;
    public final androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;

    public CameraUnbindEffect(androidx.camera.lifecycle.ProcessCameraProvider cameraProvider, int index) {
        this.index = index;
        this.cameraProvider = cameraProvider;
    }

    @Override
    public final void dispose() {
        // Both branches call unbindAll, so the index passed in does not change the outcome.
        switch (index) {
            case 0:
                cameraProvider.unbindAll();
                break;
            default:
                cameraProvider.unbindAll();
                break;
        }
    }
}
