/*
 * Holds every argument of LogFoodSummary.LogFoodScreen so that the screen can be composed again
 * from the same inputs. The constructor takes the arguments in the call's order. invoke passes
 * them back in that order along with the composer it is given, then returns Unit. The second
 * argument of invoke is not read; the stored flag stands in for it.
 */
package diet.dietai.logfood.exercise;

import androidx.compose.foundation.lazy.LazyListState;

import diet.dietai.domain.model.ProfileDataModel;

import kotlin.Unit;

import java.time.LocalDateTime;
import java.util.List;

// Restart lambda that recomposes the exercise log screen with the captured arguments.
public final class ExerciseLogContent implements kotlin.jvm.functions.Function2 {
    /**
     * The fields are declared in a different order from the constructor parameters: exercises
     * comes before profileData, and isSelectionEnabled comes after both. Only the constructor
     * order has to match the call.
     */
    public final LazyListState $listState;
    public final LocalDateTime $selectedDate;
    public final List $exercises;
    public final ProfileDataModel $profileData;
    public final boolean $isSelectionEnabled;
    public final boolean $isLoading;
    public final kotlin.jvm.functions.Function0 $onAddExercise;
    public final kotlin.jvm.functions.Function0 $onMoveExercise;
    public final kotlin.jvm.functions.Function0 $onDeleteExercise;
    public final kotlin.jvm.functions.Function1 $onExerciseUpdated;
    public final kotlin.jvm.functions.Function1 $onDateChanged;
    public final kotlin.jvm.functions.Function0 $onBackClick;
    public final int $$changed;

    public ExerciseLogContent(
        LazyListState listState, 
        LocalDateTime selectedDate, 
        boolean isSelectionEnabled, 
        ProfileDataModel profileData, 
        List exercises, 
        boolean isLoading,
        kotlin.jvm.functions.Function0 onAddExercise, 
        kotlin.jvm.functions.Function0 onMoveExercise, 
        kotlin.jvm.functions.Function0 onDeleteExercise, 
        kotlin.jvm.functions.Function1 onExerciseUpdated, 
        kotlin.jvm.functions.Function1 onDateChanged, 
        kotlin.jvm.functions.Function0 onBackClick, 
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArgument;
        // The stored flag gets bit 0 set before it goes through b_2.C. A stored 4 becomes 5, and a
        // stored 5 stays 5.
        int CErrorStyle = androidx.compose.runtime.b_2.C(this.$$changed | 1);
        // Arguments are positional. isSelectionEnabled and isLoading are both booleans, so
        // reordering the constructor or this call without the other would still compile and
        // silently swap their meanings.
        LogFoodSummary.LogFoodScreen(this.$listState, this.$selectedDate, this.$isSelectionEnabled, this.$profileData, this.$exercises, this.$isLoading, this.$onAddExercise, this.$onMoveExercise, this.$onDeleteExercise, this.$onExerciseUpdated, this.$onDateChanged, this.$onBackClick, composer, CErrorStyle);
        return Unit.INSTANCE;
    }
}
