/*
 * Composable callback that calls CommonComposables.LoggedMealTitle with a captured logged meal,
 * color and text style, plus two stored change masks.
 */
package diet.dietai.core.ui.common;

import diet.dietai.domain.model.UserLoggedMeal;

public final class LoggedMealLambda implements kotlin.jvm.functions.Function2 {

    public final UserLoggedMeal meal;
    public final long color;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final int changed;
    public final int changed1;

    public LoggedMealLambda(UserLoggedMeal meal, long color, androidx.compose.ui.text.TextStyle textStyle, int changed, int changed1) {
        this.meal = meal;
        this.color = color;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // Only the first mask gets bit 0 set and goes through C; for example, a stored 4 becomes
        // 5. changed1 is passed as the last argument exactly as stored.
        int changed = this.changed | 1;
        int i = androidx.compose.runtime.b_2.C(changed);

        CommonComposables.LoggedMealTitle(this.meal, this.color, this.textStyle, composer, i, this.changed1);
        return kotlin.Unit.INSTANCE;
    }

}
