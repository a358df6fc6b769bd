/*
 * Captures every argument of one StepContentKt.INSTANCE.LogChoiceSection call so Compose can
 * replay it. These include the chosen StepLogChoice, CameraX provider and use cases, a bitmap, a
 * TextFieldValue, a progress float, a value-change callback and four actions. Invoking it with a
 * Composer forwards the seventeen captured values in constructor order, followed by two flag ints
 * derived from changed and changed1.
 */
package diet.dietai.feature.steps.content;

import android.graphics.Bitmap;

import diet.dietai.core.common.enums.StepLogChoice;

public final class LogFoodContentLambda implements kotlin.jvm.functions.Function2 {
    public final StepLogChoice choice;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;
    /**
     * Holds a CameraX ImageCapture use case, forwarded in the fifth position.
     */
    public final androidx.camera.core.ImageCapture previewSurface;
    /**
     * Holds a CameraX ImageAnalysis use case, forwarded in the sixth position.
     */
    public final androidx.camera.core.ImageAnalysis previewBinding;
    public final boolean thirdFlag;
    public final String text;
    public final Bitmap bitmap;
    /**
     * Holds the text field value as it was when this lambda was built; every replay passes this
     * same instance rather than a fresh read.
     */
    public final androidx.compose.ui.text.input.TextFieldValue textValue;
    public final boolean fourthFlag;
    public final float progress;
    /**
     * Receives field edits inside LogChoiceSection; this class only forwards it and never calls
     * it.
     */
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final kotlin.jvm.functions.Function0 fourthAction;
    public final int changed;
    public final int changed1;

    public LogFoodContentLambda(StepLogChoice stepLogChoice, boolean firstFlag, boolean secondFlag, androidx.camera.lifecycle.ProcessCameraProvider cameraProvider, androidx.camera.core.ImageCapture previewSurface, androidx.camera.core.ImageAnalysis previewBinding, boolean thirdFlag, String str, Bitmap bitmap, androidx.compose.ui.text.input.TextFieldValue textValue, boolean fourthFlag, float progress, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, int changed, int changed1) {
        this.choice = stepLogChoice;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.cameraProvider = cameraProvider;
        this.previewSurface = previewSurface;
        this.previewBinding = previewBinding;
        this.thirdFlag = thirdFlag;
        this.text = str;
        this.bitmap = bitmap;
        this.textValue = textValue;
        this.fourthFlag = fourthFlag;
        this.progress = progress;
        this.onValueChange = onValueChange;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets bit 0 forced on before b_2.C, while changed1 goes through b_2.C as
        // stored. With changed = 4 and changed1 = 0, the call receives b_2.C(5) and b_2.C(0).
        StepContentKt.INSTANCE.LogChoiceSection(this.choice, this.firstFlag, this.secondFlag, this.cameraProvider, this.previewSurface, this.previewBinding, this.thirdFlag, this.text, this.bitmap, this.textValue, this.fourthFlag, this.progress, this.onValueChange, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, composer, androidx.compose.runtime.b_2.C(this.changed | 1), androidx.compose.runtime.b_2.C(this.changed1));
        return kotlin.Unit.INSTANCE;
    }
}
