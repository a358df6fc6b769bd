/*
 * Captures every argument of LogScreenComposables.LogFoodContent so the call can be repeated later
 * through Function2.invoke with a Composer. The arguments are the screen's text input, camera
 * objects, preview, meal lists and callbacks, plus six int flag words. Construction only stores
 * references. invoke converts five of the flag words through b_2.C, forwards everything along with
 * the supplied Composer, and returns Unit. No field changes after construction, so one instance
 * can be invoked any number of times with the same inputs.
 */
package diet.dietai.logfood.logscreen;

import android.graphics.Bitmap;

import diet.dietai.core.common.enums.MetricSystem;

import java.util.List;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Camera;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields mirror LogFoodContent's parameters in order. invoke passes them by position, so a
 * change to that signature needs the same change here.
 */
public final class LogFoodContentLambda implements Function2 {
   public final boolean enabled;
   public final boolean readOnly;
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
   public final boolean showKeyboard;
   public final String title;
   public final float scale;
   public final Function0 onClose;
   public final Function1 onSearch;
   public final Function0 onCapture;
   public final Function1 onSelect;
   public final Function0 onSave;
   public final Function0 onClear;
   public final Function1 onRetry;
   public final Function0 onToggle;
   public final Function0 onDismiss;
   public final Function0 onConfirm;
   public final Function0 onEdit;
   public final Function0 onPick;
   public final Function0 onOpen;
   public final MetricSystem metricSystem;
   public final String label;
   /**
    * The five lists are stored as the references the caller gave; no copy is made here.
    */
   public final List breakfastItems;
   public final List lunchItems;
   public final List dinnerItems;
   public final List snackItems;
   public final List recentItems;
   public final Function1 onItemClick;
   public final Function2 nestedContent;
   public final Function1 onAddClick;
   public final Function1 onRemoveClick;
   public final Function0 onBackPress;
   /**
    * The flag words travel with the values. The first five pass through b_2.C inside invoke, and
    * changedFlags5 is forwarded exactly as stored.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int changedFlags2;
   public final int changedFlags3;
   public final int changedFlags4;
   public final int changedFlags5;

   /**
    * Parameter order matches the field order. All 47 values are stored as given, with no null
    * checks.
    */
   public LogFoodContentLambda(boolean enabled, boolean readOnly, TextFieldValue inputState, boolean showHint, boolean expanded, ProcessCameraProvider cameraProvider, ImageCapture cameraSelector, Camera cameraState, Bitmap preview, float zoom, boolean flashOn, boolean showCamera, boolean showGallery, boolean showKeyboard, String title, float scale, Function0 onClose, Function1 onSearch, Function0 onCapture, Function1 onSelect, Function0 onSave, Function0 onClear, Function1 onRetry, Function0 onToggle, Function0 onDismiss, Function0 onConfirm, Function0 onEdit, Function0 onPick, Function0 onOpen, MetricSystem metricSystem, String label, List breakfastItems, List lunchItems, List dinnerItems, List snackItems, List recentItems, Function1 onItemClick, Function2 nestedContent, Function1 onAddClick, Function1 onRemoveClick, Function0 onBackPress, int changedFlags, int changedFlags1, int changedFlags2, int changedFlags3, int changedFlags4, int changedFlags5) {
      this.enabled = enabled;
      this.readOnly = readOnly;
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
      this.showKeyboard = showKeyboard;
      this.title = title;
      this.scale = scale;
      this.onClose = onClose;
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
      this.onOpen = onOpen;
      this.metricSystem = metricSystem;
      this.label = label;
      this.breakfastItems = breakfastItems;
      this.lunchItems = lunchItems;
      this.dinnerItems = dinnerItems;
      this.snackItems = snackItems;
      this.recentItems = recentItems;
      this.onItemClick = onItemClick;
      this.nestedContent = nestedContent;
      this.onAddClick = onAddClick;
      this.onRemoveClick = onRemoveClick;
      this.onBackPress = onBackPress;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.changedFlags2 = changedFlags2;
      this.changedFlags3 = changedFlags3;
      this.changedFlags4 = changedFlags4;
      this.changedFlags5 = changedFlags5;
   }

   /**
    * flagsArg is ignored and only the Composer argument is used. A first argument that is not a
    * Composer throws ClassCastException, and the result is always Unit.INSTANCE.
    */
   public Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      // The lowest bit is set before conversion: a stored changedFlags of 6 becomes 6 | 1 = 7,
      // while 5 stays 5. The next four words go through b_2.C without that bit.
      int flags = androidx.compose.runtime.b_2.C(this.changedFlags | 1);
      int flags1 = androidx.compose.runtime.b_2.C(this.changedFlags1);
      int flags2 = androidx.compose.runtime.b_2.C(this.changedFlags2);
      int flags3 = androidx.compose.runtime.b_2.C(this.changedFlags3);
      int flags4 = androidx.compose.runtime.b_2.C(this.changedFlags4);
      // Values are passed by position in field order, followed by the Composer, the four converted
      // words and the raw changedFlags5.
      LogScreenComposables.LogFoodContent(this.enabled, this.readOnly, this.inputState, this.showHint, this.expanded, this.cameraProvider, this.cameraSelector, this.cameraState, this.preview, this.zoom, this.flashOn, this.showCamera, this.showGallery, this.showKeyboard, this.title, this.scale, this.onClose, this.onSearch, this.onCapture, this.onSelect, this.onSave, this.onClear, this.onRetry, this.onToggle, this.onDismiss, this.onConfirm, this.onEdit, this.onPick, this.onOpen, this.metricSystem, this.label, this.breakfastItems, this.lunchItems, this.dinnerItems, this.snackItems, this.recentItems, this.onItemClick, this.nestedContent, this.onAddClick, this.onRemoveClick, this.onBackPress, composer, flags, flags1, flags2, flags3, flags4, this.changedFlags5);
      return Unit.INSTANCE;
   }
}
