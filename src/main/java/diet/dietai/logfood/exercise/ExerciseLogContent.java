package diet.dietai.logfood.exercise;

import androidx.compose.foundation.lazy.E_2;

import diet.dietai.domain.model.ProfileDataModel;

import h9.w_2;

import java.time.LocalDateTime;
import java.util.List;

// Restart lambda that recomposes the exercise log screen with the captured arguments.
public final class ExerciseLogContent implements t9.n_2 {
    public final E_2 $listState;
    public final LocalDateTime $selectedDate;
    public final List $exercises;
    public final ProfileDataModel $profileData;
    public final boolean $isSelectionEnabled;
    public final boolean $isLoading;
    public final t9.a_2 $onAddExercise;
    public final t9.a_2 $onMoveExercise;
    public final t9.a_2 $onDeleteExercise;
    public final t9.k_2 $onExerciseUpdated;
    public final t9.k_2 $onDateChanged;
    public final t9.a_2 $onBackClick;
    public final int $$changed;

    /**
     * The parameter order differs from the field order: isSelectionEnabled comes third and
     * profileData fourth, matching the LogFoodScreen call. Callers must pass arguments in this
     * order, not the field order.
     */
    public ExerciseLogContent(
        E_2 listState, 
        LocalDateTime selectedDate, 
        boolean isSelectionEnabled, 
        ProfileDataModel profileData, 
        List exercises, 
        boolean isLoading,
        t9.a_2 onAddExercise, 
        t9.a_2 onMoveExercise, 
        t9.a_2 onDeleteExercise, 
        t9.k_2 onExerciseUpdated, 
        t9.k_2 onDateChanged, 
        t9.a_2 onBackClick, 
        int changed
    ) {
        this.$listState = listState;
        this.$selectedDate = selectedDate;
        this.$isSelectionEnabled = isSelectionEnabled;
        this.$profileData = profileData;
        this.$exercises = exercises;
        this.$isLoading = isLoading;
        this.$onAddExercise = onAddExercise;
        this.$onMoveExercise = onMoveExercise;
        this.$onDeleteExercise = onDeleteExercise;
        this.$onExerciseUpdated = onExerciseUpdated;
        this.$onDateChanged = onDateChanged;
        this.$onBackClick = onBackClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArgument;
        // The lowest bit is set on the captured flags before they are handed on, so the original
        // value is never passed through as is.
        int CErrorStyle = androidx.compose.runtime.b_2.C(this.$$changed | 1);
        // Arguments are forwarded in the same order the constructor took them. Reordering either
        // side silently swaps values of the same type, such as the two booleans or the t9.a_2
        // actions.
        LogFoodSummary.LogFoodScreen(this.$listState, this.$selectedDate, this.$isSelectionEnabled, this.$profileData, this.$exercises, this.$isLoading, this.$onAddExercise, this.$onMoveExercise, this.$onDeleteExercise, this.$onExerciseUpdated, this.$onDateChanged, this.$onBackClick, composer, CErrorStyle);
        return w_2.a;
    }
}
