/*
 * CameraX image analyzer that hands each frame, together with a stored callback, to one of two
 * handlers chosen by variant: StepCameraSetup for 0 and LogFoodScreen.CameraSetupJob for any other
 * value.
 */
package diet.dietai.feature.steps.content;

import diet.dietai.logfood.logscreen.LogFoodScreen.CameraSetupJob;

import androidx.camera.core.ImageProxy;

public final class ContentActionAdapter implements androidx.camera.core.ImageAnalysis.Analyzer {

    // Selects which screen handles the image.
    public final int variant;

    public final kotlin.jvm.functions.Function1 callback;

    public ContentActionAdapter(kotlin.jvm.functions.Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void analyze(ImageProxy image) {
        // The variant is fixed at construction, so every frame this analyzer receives goes to the
        // same handler.
        switch (this.variant) {
            case 0:
                StepCameraSetup.onImageProxyReady(this.callback, image);
                return;
            default:
                CameraSetupJob.onImageProxyReady(this.callback, image);
                return;
        }
    }
}
