/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The kind field, fixed by which constructor ran, picks the target: kind
 * 0 calls CommonComposables.ActionButton with a slider-style argument set, and kind 1 calls
 * LogScreenComposables.ImagePickerSheet with five callbacks. Both constructors write into the same
 * shared Object fields, so a field's name matches its content only for kind 0. invoke casts each
 * field back to the type its constructor stored there.
 */
package diet.dietai.core.ui.common;

import androidx.compose.material3.SliderColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import diet.dietai.logfood.logscreen.LogScreenComposables;
import kotlin.Function;
import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Invoking it needs a Composer as the first argument and an Integer as the second. A mismatch
 * throws ClassCastException before either composable is called.
 */
public final class ActionButtonContent implements Function2 {
    public final int kind;
    public final float size;
    public final Function content;
    public final Object modifier;
    public final boolean enabled;
    public final Object colors;
    public final Object interactionSource;
    public final Object shape;

    public ActionButtonContent(float size, Function1 content, androidx.compose.ui.Modifier modifier, boolean enabled, SliderColors colors, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, ClosedFloatingPointRange shape, int defaultFlags) {
        this.kind = 0;
        this.size = size;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
    }

    /**
     * Kind 1 reuses the kind 0 fields: onCamera goes into content, onGallery into modifier, onInfo
     * into colors, onEdit into interactionSource and onRemove into shape.
     */
    public ActionButtonContent(float size, boolean enabled, Function0 onCamera, Function0 onGallery, Function0 onInfo, Function0 onEdit, Function0 onRemove, int defaultFlags) {
        this.kind = 1;
        this.size = size;
        this.enabled = enabled;
        this.content = onCamera;
        this.modifier = onGallery;
        this.colors = onInfo;
        this.interactionSource = onEdit;
        this.shape = onRemove;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Function1 content = (Function1) this.content;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                SliderColors colors = (SliderColors) this.colors;
                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) this.interactionSource;
                ClosedFloatingPointRange shape = (ClosedFloatingPointRange) this.shape;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changed value is built from a constant: 12582913 here and 1 in the other
                // branch. The incoming changedArg is never passed to the called composable.
                int changed = androidx.compose.runtime.b_2.C(12582913);
                CommonComposables.ActionButton(this.size, content, modifier, this.enabled, colors, interactionSource, shape, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 comes here; the only other value a constructor sets is 1.
            default: {
                Function0 onCamera = (Function0) this.content;
                Function0 onGallery = (Function0) this.modifier;
                Function0 onInfo = (Function0) this.colors;
                Function0 onEdit = (Function0) this.interactionSource;
                Function0 onRemove = (Function0) this.shape;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = androidx.compose.runtime.b_2.C(1);
                LogScreenComposables.ImagePickerSheet(this.size, this.enabled, onCamera, onGallery, onInfo, onEdit, onRemove, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
