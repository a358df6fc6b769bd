package diet.dietai.logfood.loggedfoods;

import androidx.compose.foundation.lazy.E_2;

import h9.w_2;

import java.util.List;
import java.util.Set;

// Restart lambda that recomposes the logged foods content with the captured arguments.
public final class LoggedMealsContent implements t9.n_2 {
    public final E_2 listState;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean isSelectionMode;
    public final boolean showEmptyState;
    public final List loggedItems;
    public final List favoriteItems;
    public final Set selectedIds;
    public final t9.a_2 onAddClick;
    public final t9.k_2 onFilterSelected;
    public final t9.a_2 onAccountClick;
    public final t9.k_2 onMealClick;
    public final t9.k_2 onMealDelete;
    public final t9.k_2 onMealFavorite;
    public final t9.k_2 onMealRetry;
    public final t9.k_2 onMealEdit;
    public final t9.k_2 onExerciseClick;
    public final t9.k_2 onExerciseDelete;
    public final t9.k_2 onExerciseEdit;
    public final t9.k_2 onSearch;
    public final t9.n_2 itemContent;
    public final int $changed;
    public final int $changed1;

    /**
     * The parameter order must match the loggedFoodsContent call exactly. Several neighbours share
     * a type, such as four booleans and many t9.k_2 callbacks, so a swap compiles and silently
     * misroutes a handler.
     */
    public LoggedMealsContent(E_2 listState, boolean isLoading, boolean isRefreshing, boolean isSelectionMode, boolean showEmptyState, List loggedItems, List favoriteItems, Set selectedIds, t9.a_2 onAddClick, t9.k_2 onFilterSelected, t9.a_2 onAccountClick, t9.k_2 onMealClick, t9.k_2 onMealDelete, t9.k_2 onMealFavorite, t9.k_2 onMealRetry, t9.k_2 onMealEdit, t9.k_2 onExerciseClick, t9.k_2 onExerciseDelete, t9.k_2 onExerciseEdit, t9.k_2 onSearch, t9.n_2 itemContent, int changed, int changed1) {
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
        // changedArgument is ignored. Both flag words come from construction.
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArgument;
        // Only the first flag word gets its lowest bit set.
        int CErrorStyle0 = androidx.compose.runtime.b_2.C(this.$changed | 1);
        // The second flag word is passed through C without that bit set.
        int CErrorStyle1 = androidx.compose.runtime.b_2.C(this.$changed1);
        LoggedFoodsScreenKt.loggedFoodsContent(this.listState, this.isLoading, this.isRefreshing, this.isSelectionMode, this.showEmptyState, this.loggedItems, this.favoriteItems, this.selectedIds, this.onAddClick, this.onFilterSelected, this.onAccountClick, this.onMealClick, this.onMealDelete, this.onMealFavorite, this.onMealRetry, this.onMealEdit, this.onExerciseClick, this.onExerciseDelete, this.onExerciseEdit, this.onSearch, this.itemContent, composer, CErrorStyle0, CErrorStyle1);
        return w_2.a;
    }
}
