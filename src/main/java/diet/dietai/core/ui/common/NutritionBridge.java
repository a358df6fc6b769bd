package diet.dietai.core.ui.common;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import diet.dietai.core.common.enums.NutrientCategory;
import diet.dietai.domain.model.ProfileDataModel;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Java trampoline to the nutrient category section in its compiled form (explicit composer). */
public final class NutritionBridge {
    private NutritionBridge() {}

    /** onItemEdit null (bit 8 of defaults) leaves the section's own default, no long press. */
    public static void nutrientCategorySection(LazyListState listState, NutrientCategory category, ProfileDataModel profile,
                                               List meals, double burnedCalories, boolean isPremium,
                                               Function0 onUpgradeClick, Function1 onItemClick, Function1 onItemEdit,
                                               Composer composer, int defaults) {
        NutrientCategorySectionKt.NutrientCategorySection(listState, category, profile, meals, burnedCalories, isPremium,
                onUpgradeClick, onItemClick, onItemEdit, composer, 0, onItemEdit == null ? (defaults | 256) : defaults);
    }
}
