/*
 * Composable callback that calls DietComponents.MealImagePlaceholder with a captured modifier and
 * four captured boolean flags, plus a mask built from the captured count.
 */
package diet.dietai.core.ui.base;

public final class ToggleGroupLambda implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final boolean checked;
    public final boolean selected;
    public final boolean enabled;
    public final boolean visible;
    public final int count;

    public ToggleGroupLambda(androidx.compose.ui.Modifier modifier, boolean checked, boolean selected, boolean enabled, boolean visible, int count) {
        this.modifier = modifier;
        this.checked = checked;
        this.selected = selected;
        this.enabled = enabled;
        this.visible = visible;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // The mask is count with bit 0 set. For example, count 4 gives 5 and count 5 stays 5. The
        // result then goes through C.
        int changed = count | 1;
        int i = androidx.compose.runtime.b_2.C(changed);

        // The composer from invoke's first argument is handed straight to the placeholder along
        // with the five captured values.
        DietComponents.MealImagePlaceholder(this.modifier, this.checked, this.selected, this.enabled, this.visible, composer, i);
        return kotlin.Unit.INSTANCE;
    }

}
