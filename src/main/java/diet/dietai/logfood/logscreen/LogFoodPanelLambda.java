/*
 * Holds the arguments of LogScreenComposables.PhotoAnalysisContent and repeats that call when
 * invoked as Function2 with a Composer. The constructor used fixes mode. The one taking
 * nestedContent as a Function0 sets 0, and that callback is handed on directly. The one taking a
 * Function1 sets 1, and during composition it is turned into a remembered Function0 first. The
 * other 26 fields are stored once and never change.
 */
package diet.dietai.logfood.logscreen;

import android.graphics.Bitmap;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Function;
import kotlin.Unit;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Camera;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LogFoodPanelLambda implements Function2 {
   // 0: nestedContent is passed on as is; 1: it is wrapped in a remembered action
   public final int mode;
   public final boolean enabled;
   public final TextFieldValue inputState;
   public final boolean showHint;
   public final boolean expanded;
   public final ProcessCameraProvider cameraProvider;
   public final ImageCapture cameraSelector;
   public final Camera cameraState;
   public final Bitmap preview;
   public final float zoom;
   public final boolean flashOn;
   public final boolean showCamera;
   public final boolean showGallery;
   public final String title;
   public final float scale;
   public final Function0 onBack;
   public final Function1 onSearch;
   public final Function0 onCapture;
   public final Function1 onSelect;
   public final Function0 onSave;
   public final Function0 onClear;
   public final Function0 onRetry;
   public final Function0 onToggle;
   public final Function0 onDismiss;
   public final Function0 onConfirm;
   public final Function0 onEdit;
   public final Function0 onPick;
   /**
    * Typed as kotlin.Function because it holds a Function0 in mode 0 and a Function1 in mode 1.
    * invoke casts it according to mode.
    */
   public final Function nestedContent;

   /**
    * Builds a mode 0 instance, in which nestedContent is the last callback parameter, after
    * onPick.
    */
   public LogFoodPanelLambda(boolean enabled, TextFieldValue inputState, boolean showHint, boolean expanded, ProcessCameraProvider cameraProvider, ImageCapture cameraSelector, Camera cameraState, Bitmap preview, float zoom, boolean flashOn, boolean showCamera, boolean showGallery, String title, float scale, Function0 onBack, Function1 onSearch, Function0 onCapture, Function1 onSelect, Function0 onSave, Function0 onClear, Function0 onRetry, Function0 onToggle, Function0 onDismiss, Function0 onConfirm, Function0 onEdit, Function0 onPick, Function0 nestedContent, int mode) {
      this.mode = 0;

      this.enabled = enabled;
      this.inputState = inputState;
      this.showHint = showHint;
      this.expanded = expanded;
      this.cameraProvider = cameraProvider;
      this.cameraSelector = cameraSelector;
      this.cameraState = cameraState;
      this.preview = preview;
      this.zoom = zoom;
      this.flashOn = flashOn;
      this.showCamera = showCamera;
      this.showGallery = showGallery;
      this.title = title;
      this.scale = scale;
      this.onBack = onBack;
      this.onSearch = onSearch;
      this.onCapture = onCapture;
      this.onSelect = onSelect;
      this.onSave = onSave;
      this.onClear = onClear;
      this.onRetry = onRetry;
      this.onToggle = onToggle;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onEdit = onEdit;
      this.onPick = onPick;
      this.nestedContent = nestedContent;
   }

   /**
    * Builds a mode 1 instance, in which nestedContent sits between onClear and onRetry.
    */
   public LogFoodPanelLambda(boolean enabled, TextFieldValue inputState, boolean showHint, boolean expanded, ProcessCameraProvider cameraProvider, ImageCapture cameraSelector, Camera cameraState, Bitmap preview, float zoom, boolean flashOn, boolean showCamera, boolean showGallery, String title, float scale, Function0 onBack, Function1 onSearch, Function0 onCapture, Function1 onSelect, Function0 onSave, Function0 onClear, Function1 nestedContent, Function0 onRetry, Function0 onToggle, Function0 onDismiss, Function0 onConfirm, Function0 onEdit, Function0 onPick) {
      this.mode = 1;

      this.enabled = enabled;
      this.inputState = inputState;
      this.showHint = showHint;
      this.expanded = expanded;
      this.cameraProvider = cameraProvider;
      this.cameraSelector = cameraSelector;
      this.cameraState = cameraState;
      this.preview = preview;
      this.zoom = zoom;
      this.flashOn = flashOn;
      this.showCamera = showCamera;
      this.showGallery = showGallery;
      this.title = title;
      this.scale = scale;
      this.onBack = onBack;
      this.onSearch = onSearch;
      this.onCapture = onCapture;
      this.onSelect = onSelect;
      this.onSave = onSave;
      this.onClear = onClear;
      this.nestedContent = nestedContent;
      this.onRetry = onRetry;
      this.onToggle = onToggle;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onEdit = onEdit;
      this.onPick = onPick;
   }

   public Object invoke(Object composerArg, Object flagsArg) {
      switch (mode) {
         case 0: {
            Function0 nestedAction = (Function0) nestedContent;
            Composer composer = (Composer)composerArg;
            // Mode 0 ignores flagsArg and always calls PhotoAnalysisContent, passing b_2.C(1) as
            // its flags.
            int flags = androidx.compose.runtime.b_2.C(1);
            LogScreenComposables.PhotoAnalysisContent(this.enabled, this.inputState, this.showHint, this.expanded, this.cameraProvider, this.cameraSelector, this.cameraState, this.preview, this.zoom, this.flashOn, this.showCamera, this.showGallery, this.title, this.scale, this.onBack, this.onSearch, this.onCapture, this.onSelect, this.onSave, this.onClear, this.onRetry, this.onToggle, this.onDismiss, this.onConfirm, this.onEdit, this.onPick, nestedAction, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            Function1 nestedSelection = (Function1) nestedContent;
            Composer composer = (Composer) composerArg;
            // flagsArg must be a boxed Integer here; null or any other type throws.
            int flags = (Integer) flagsArg;
            // The low two bits decide the work. Flags 2 gives changed false and forceFlag 0, so
            // the body may be skipped. Flags 3 gives changed true with forceFlag 1, and flags 0
            // gives changed true with forceFlag 0.
            boolean changed = (flags & 3) != 2;
            int forceFlag = flags & 1;
            Composer composerImpl = (Composer) composer;
            // When shouldExecute returns false, the else branch calls skipToGroupEnd instead of
            // running the body.
            if (composerImpl.shouldExecute(changed, forceFlag)) {
               // Reports whether nestedSelection differs from the value the composer recorded here
               // on the previous execution.
               boolean selectionChanged = composerImpl.changed(nestedSelection);
               Object remembered = composerImpl.rememberedValue();
               // A new x_2 is built only when the selection changed or the stored value is l_2.a.
               // Otherwise the object from an earlier execution is reused, so PhotoAnalysisContent
               // receives the same Function0 instance each time.
               if (selectionChanged || remembered == androidx.compose.runtime.l_2.a) {
                  remembered = new com.patrykandpatrick.vico.compose.cartesian.x_2(nestedSelection, 17);
                  composerImpl.updateRememberedValue(remembered);
               }

               // The cached value is cast to Function0, so whatever is stored in this slot has to
               // be one.
               Function0 nestedAction = (Function0)remembered;
               // The flags argument is 0 here, and the remembered action goes right after onClear.
               LogScreenComposables.PhotoAnalysisContent(this.enabled, this.inputState, this.showHint, this.expanded, this.cameraProvider, this.cameraSelector, this.cameraState, this.preview, this.zoom, this.flashOn, this.showCamera, this.showGallery, this.title, this.scale, this.onBack, this.onSearch, this.onCapture, this.onSelect, this.onSave, this.onClear, nestedAction, this.onRetry, this.onToggle, this.onDismiss, this.onConfirm, this.onEdit, this.onPick, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
             }
            return Unit.INSTANCE;
         }
      }
   }
}
