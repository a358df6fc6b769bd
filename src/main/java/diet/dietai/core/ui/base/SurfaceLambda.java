/*
 * Builds a clickable surface through J2_2.b when the composer decides the body must run, and
 * otherwise skips the group. A Function0 made by z_2 from selected and onClick is remembered and
 * rebuilt only when either value changes or the slot is empty. A Function1 from o_2 is remembered
 * once and fed to o_2.a on the stored modifier, and f0_2.a then wraps the result. The surface
 * content is a composable lambda with a fixed key holding a TopBarContentLambda, which carries
 * contentColor, selected, both paddings, colors, density, spacing, the two int states and the
 * inner content.
 */
package diet.dietai.core.ui.base;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.material3.J2_2;

public final class SurfaceLambda implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final androidx.compose.foundation.BorderStroke border;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final androidx.compose.foundation.layout.PaddingValues arrangement;
    public final androidx.compose.foundation.layout.PaddingValues contentPadding;
    public final androidx.compose.material3.ButtonColors colors;
    public final androidx.compose.ui.unit.Density density;
    public final float spacing;
    /**
     * Both states are handed through to TopBarContentLambda untouched; this class neither reads
     * nor writes them.
     */
    public final androidx.compose.runtime.MutableIntState firstState;
    public final androidx.compose.runtime.MutableIntState secondState;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public SurfaceLambda(boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape, long containerColor, long contentColor, float tonalElevation, androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.foundation.layout.PaddingValues arrangement, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.material3.ButtonColors colors, androidx.compose.ui.unit.Density density, float spacing, androidx.compose.runtime.MutableIntState firstState, androidx.compose.runtime.MutableIntState secondState, androidx.compose.runtime.internal.ComposableLambda content) {
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.arrangement = arrangement;
        this.contentPadding = contentPadding;
        this.colors = colors;
        this.density = density;
        this.spacing = spacing;
        this.firstState = firstState;
        this.secondState = secondState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Bits 0 and 1 equal to 2 allow a skip; shouldExecute also looks at bit 0 before the body
        // runs.
        boolean notSkipped = (intValue & 3) != 2;
        int forceBit = intValue & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(notSkipped, forceBit)) {
            boolean isSelected = this.selected;
            boolean selectedChanged = composerImpl.changed(isSelected);
            kotlin.jvm.functions.Function0 clickHandler = this.onClick;
            // Bitwise | rather than || makes sure changed is also called for onClick when selected
            // already differs, so the composer records both values on every pass.
            boolean invalid = selectedChanged | composerImpl.changed(clickHandler);
            // The two rememberedValue reads use consecutive slots in a fixed order; reordering
            // them or making either read conditional would make each read return the other's
            // stored object.
            Object remembered = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.l_2.a;
            if (invalid || remembered == empty) {
                remembered = new androidx.compose.foundation.text.z_2(isSelected, clickHandler, 3);
                composerImpl.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onToggle = (kotlin.jvm.functions.Function0) remembered;
            Object rememberedSemantics = composerImpl.rememberedValue();
            // Created once and never rebuilt, because this slot is checked only against the empty
            // marker.
            if (rememberedSemantics == empty) {
                rememberedSemantics = new com.google.firebase.sessions.o_2(11);
                composerImpl.updateRememberedValue(rememberedSemantics);
            }
            kotlin.jvm.functions.Function1 semanticsBlock = (kotlin.jvm.functions.Function1) rememberedSemantics;
            // o_2.a is applied to the stored modifier first, so f0_2.a wraps a modifier that
            // already carries the semantics block.
            androidx.compose.ui.Modifier surfaceModifier = f0_2.a(androidx.compose.ui.semantics.o_2.a(this.modifier, false, semanticsBlock), Float.NaN, Float.NaN);
            long color = this.contentColor;
            androidx.compose.runtime.internal.ComposableLambda body = m0.c_2.e(2086788300, composerImpl, new TopBarContentLambda(color, isSelected, this.arrangement, this.contentPadding, this.colors, this.density, this.spacing, this.firstState, this.secondState, this.content));
            // contentColor is passed both here and into the content lambda; the final two ints are
            // fixed at 0 and 64.
            J2_2.b(onToggle, surfaceModifier, this.enabled, this.shape, this.containerColor, color, this.tonalElevation, this.border, this.interactionSource, body, composerImpl, 0, 64);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
