/*
 * Captures the arguments of one StepContentKt.PhotoLogContent call so that Compose can replay it.
 * When invoked with a Composer and an int, it forwards the stored bitmap, three flags, CameraX
 * provider and use cases, text and three actions in constructor order. It then passes two values
 * built from changed and changed1 through b_2.C, with bit 0 of changed set first.
 */
package diet.dietai.feature.steps.content;

import android.graphics.Bitmap;

public final class BitmapContentLambda implements kotlin.jvm.functions.Function2 {
    public final Bitmap bitmap;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The CameraX provider is forwarded as given; this class neither binds nor unbinds it.
     */
    public final androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;
    /**
     * Holds a CameraX ImageCapture use case, forwarded in the fifth argument position.
     */
    public final androidx.camera.core.ImageCapture previewSurface;
    /**
     * Holds a CameraX ImageAnalysis use case, forwarded in the sixth argument position.
     */
    public final androidx.camera.core.ImageAnalysis previewBinding;
    public final boolean thirdFlag;
    public final String text;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final int changed;
    public final int changed1;

    public BitmapContentLambda(Bitmap bitmap, boolean firstFlag, boolean secondFlag, androidx.camera.lifecycle.ProcessCameraProvider cameraProvider, androidx.camera.core.ImageCapture previewSurface, androidx.camera.core.ImageAnalysis previewBinding, boolean thirdFlag, String str, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, int changed, int changed1) {
        this.bitmap = bitmap;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.cameraProvider = cameraProvider;
        this.previewSurface = previewSurface;
        this.previewBinding = previewBinding;
        this.thirdFlag = thirdFlag;
        this.text = str;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 forces the lowest bit on whatever the caller stored: changed = 6 reaches
        // b_2.C as 7, and changed = 7 stays 7. changed1 is passed through b_2.C unchanged.
        StepContentKt.PhotoLogContent(this.bitmap, this.firstFlag, this.secondFlag, this.cameraProvider, this.previewSurface, this.previewBinding, this.thirdFlag, this.text, this.firstAction, this.secondAction, this.thirdAction, composer, androidx.compose.runtime.b_2.C(this.changed | 1), androidx.compose.runtime.b_2.C(this.changed1));
        return kotlin.Unit.INSTANCE;
    }
}
