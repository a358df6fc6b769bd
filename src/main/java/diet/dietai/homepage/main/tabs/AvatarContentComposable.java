/*
 * Stores the full argument list of one GptMessageScreens.MessageInputSection call so that the call
 * can be repeated later with a new Composer. The fields are kept as given and handed back in the
 * same order: enabled, text, bitmap, the five callbacks and the changed flags.
 */
package diet.dietai.homepage.main.tabs;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-runs GptMessageScreens.MessageInputSection with the captured arguments when its scope recomposes.
public final class AvatarContentComposable implements Function2 {
    public final boolean enabled;
    public final String text;
    public final Bitmap bitmap;
    public final Function1 onTextChange;
    public final Function0 onSend;
    public final Function0 onAttach;
    public final Function0 onRemoveImage;
    public final Function0 onDismiss;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored flags is forced on before they go through b_2.C. In the tab Content
        // methods of this package, that bit is what makes shouldExecute run the body instead of
        // skipping it.
        int flags = androidx.compose.runtime.b_2.C(this.changed | 1);
        GptMessageScreens.MessageInputSection(this.enabled, this.text, this.bitmap, this.onTextChange, this.onSend, this.onAttach, this.onRemoveImage, this.onDismiss, composer, flags);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The changed argument is the flag word of the original call and is replayed on every invoke.
     */
    public AvatarContentComposable(boolean enabled, String text, Bitmap bitmap, Function1 onTextChange, Function0 onSend, Function0 onAttach, Function0 onRemoveImage, Function0 onDismiss, int changed) {
        this.enabled = enabled;
        this.text = text;
        this.bitmap = bitmap;
        this.onTextChange = onTextChange;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onRemoveImage = onRemoveImage;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }
}
