/*
 * Draws one of two header layouts when invoked with a Composer. The constructor that built the
 * object fixes kind, and kind decides whether value is read as a StepViewEnum or as an
 * ImageVector. Both paths use the same title, color and flags, and invoke always returns
 * Unit.INSTANCE.
 */
package diet.dietai.feature.dietresult.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import diet.dietai.core.common.enums.StepViewEnum;
import diet.dietai.logfood.nutrientdetail.HeaderWithIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.EllipsisLayoutUtilsKt;

public final class DietResultStepContent2 implements Function2 {
    public final Object value;
    /**
     * Only the constructors set this: 0 when value holds a StepViewEnum and 1 when it holds an
     * ImageVector. invoke casts value according to it.
     */
    public final int kind;
    public final String title;
    public final long color;
    public final int flags;
    public DietResultStepContent2(StepViewEnum value, String title, long color, int flags) {
        this.kind = 0;
        this.value = value;
        this.title = title;
        this.color = color;
        this.flags = flags;
    }

    public DietResultStepContent2(String title, ImageVector value, long color, int flags) {
        this.kind = 1;
        this.value = value;
        this.title = title;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Only kind 1 takes the icon path. Kind 0 and any other value fall to ellipsizeLayout, so
        // value must be a StepViewEnum there or the cast throws ClassCastException.
        switch (kind) {
            case 1:
                HeaderWithIconKt.headerWithIcon(
                        title,
                        (ImageVector) value,
                        color,
                        (Composer) p0,
                        androidx.compose.runtime.b_2.C(flags | 1)
                );
                break;
            case 0:
            default:
                EllipsisLayoutUtilsKt.ellipsizeLayout(
                        (StepViewEnum) value,
                        title,
                        color,
                        (Composer) p0,
                        androidx.compose.runtime.b_2.C(flags | 1)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
