/*
 * Captures the full argument list of LoggedFoodsScreenKt.loggedFoodsContent, twenty-one values
 * plus two changed flags, so that the content can be run again later with the same inputs. invoke
 * takes the composer from its first argument and ignores its second. It replays the stored values
 * in constructor order, then returns Unit. Screen state and thirteen function values travel
 * together here. Any change to the target's signature must therefore be mirrored in the fields,
 * the constructor and the call.
 */
package diet.dietai.logfood.loggedfoods;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

// Restart lambda that recomposes the logged foods content with the captured arguments.
public final class LoggedMealsContent implements kotlin.jvm.functions.Function2 {
    public final LazyListState listState;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean isSelectionMode;
    public final boolean showEmptyState;
    public final List loggedItems;
    public final List favoriteItems;
    public final Set selectedIds;
    public final kotlin.jvm.functions.Function0 onAddClick;
    public final kotlin.jvm.functions.Function1 onFilterSelected;
    public final kotlin.jvm.functions.Function0 onAccountClick;
    public final kotlin.jvm.functions.Function1 onMealClick;
    public final kotlin.jvm.functions.Function1 onMealDelete;
    public final kotlin.jvm.functions.Function1 onMealFavorite;
    public final kotlin.jvm.functions.Function1 onMealRetry;
    public final kotlin.jvm.functions.Function1 onMealEdit;
    public final kotlin.jvm.functions.Function1 onExerciseClick;
    public final kotlin.jvm.functions.Function1 onExerciseDelete;
    public final kotlin.jvm.functions.Function1 onExerciseEdit;
    public final kotlin.jvm.functions.Function1 onSearch;
    public final kotlin.jvm.functions.Function2 itemContent;
    /**
     * The changed flags come as two ints, and they are matched to the target's last two int
     * parameters in this order.
     */
    public final int $changed;
    public final int $changed1;

    /**
     * The parameter order here is exactly the order in which invoke passes the values on, so the
     * constructor and the call must change together.
     */
    public LoggedMealsContent(LazyListState listState, boolean isLoading, boolean isRefreshing, boolean isSelectionMode, boolean showEmptyState, List loggedItems, List favoriteItems, Set selectedIds, kotlin.jvm.functions.Function0 onAddClick, kotlin.jvm.functions.Function1 onFilterSelected, kotlin.jvm.functions.Function0 onAccountClick, kotlin.jvm.functions.Function1 onMealClick, kotlin.jvm.functions.Function1 onMealDelete, kotlin.jvm.functions.Function1 onMealFavorite, kotlin.jvm.functions.Function1 onMealRetry, kotlin.jvm.functions.Function1 onMealEdit, kotlin.jvm.functions.Function1 onExerciseClick, kotlin.jvm.functions.Function1 onExerciseDelete, kotlin.jvm.functions.Function1 onExerciseEdit, kotlin.jvm.functions.Function1 onSearch, kotlin.jvm.functions.Function2 itemContent, int changed, int changed1) {
        this.listState = listState;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.isSelectionMode = isSelectionMode;
        this.showEmptyState = showEmptyState;
        this.loggedItems = loggedItems;
        this.favoriteItems = favoriteItems;
        this.selectedIds = selectedIds;
        this.onAddClick = onAddClick;
        this.onFilterSelected = onFilterSelected;
        this.onAccountClick = onAccountClick;
        this.onMealClick = onMealClick;
        this.onMealDelete = onMealDelete;
        this.onMealFavorite = onMealFavorite;
        this.onMealRetry = onMealRetry;
        this.onMealEdit = onMealEdit;
        this.onExerciseClick = onExerciseClick;
        this.onExerciseDelete = onExerciseDelete;
        this.onExerciseEdit = onExerciseEdit;
        this.onSearch = onSearch;
        this.itemContent = itemContent;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArgument;
        // Only the first flag gets bit 0 forced on before b_2.C, so 8 becomes 9. The second flag
        // goes through b_2.C with its value unchanged.
        int CErrorStyle0 = androidx.compose.runtime.b_2.C(this.$changed | 1);
        int CErrorStyle1 = androidx.compose.runtime.b_2.C(this.$changed1);
        // The four booleans sit side by side after listState. Reordering isLoading, isRefreshing,
        // isSelectionMode and showEmptyState would still compile and silently swap their meanings.
        // The same holds for the ten Function1 callbacks.
        LoggedFoodsScreenKt.loggedFoodsContent(this.listState, this.isLoading, this.isRefreshing, this.isSelectionMode, this.showEmptyState, this.loggedItems, this.favoriteItems, this.selectedIds, this.onAddClick, this.onFilterSelected, this.onAccountClick, this.onMealClick, this.onMealDelete, this.onMealFavorite, this.onMealRetry, this.onMealEdit, this.onExerciseClick, this.onExerciseDelete, this.onExerciseEdit, this.onSearch, this.itemContent, composer, CErrorStyle0, CErrorStyle1);
        return Unit.INSTANCE;
    }
}
