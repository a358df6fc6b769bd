/*
 * Captures the inputs of LogFoodSummary.SummaryContent so that the whole call can be run again
 * later. The constructor stores seven values and a changed flag. Each invoke passes them back in
 * the same order, together with the composer it receives. The int that invoke receives as its
 * second argument is never read; the stored flag is used instead.
 */
package diet.dietai.logfood.exercise;

import diet.dietai.domain.model.ProfileDataModel;

import kotlin.Unit;

import java.time.LocalDateTime;
import java.util.List;

// Restart lambda that recomposes the exercise summary content with the captured arguments.
public final class ExerciseLogBody implements kotlin.jvm.functions.Function2 {
    public final ProfileDataModel $profileData;
    public final List $exercises;
    public final boolean $isMetric;
    public final boolean $isToday;
    public final LocalDateTime $selectedDate;
    public final kotlin.jvm.functions.Function0 $onAddExercise;
    public final kotlin.jvm.functions.Function0 $onEditLogs;
    public final int $$changed;

    public ExerciseLogBody(
        ProfileDataModel profileData, 
        List exercises, 
        boolean isMetric, 
        boolean isToday, 
        LocalDateTime selectedDate, 
        kotlin.jvm.functions.Function0 onAddExercise, 
        kotlin.jvm.functions.Function0 onEditLogs, 
        int changed
    ) {
        this.$profileData = profileData;
        this.$exercises = exercises;
        this.$isMetric = isMetric;
        this.$isToday = isToday;
        this.$selectedDate = selectedDate;
        this.$onAddExercise = onAddExercise;
        this.$onEditLogs = onEditLogs;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        // If the first argument is not a Composer, the cast throws ClassCastException before
        // anything is composed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArgument;
        // Bit 0 of the stored flag is forced on before the value goes through b_2.C. For example,
        // a stored 6 (binary 110) is passed as 7 (binary 111).
        int CErrorStyle = androidx.compose.runtime.b_2.C(this.$$changed | 1);
        LogFoodSummary.SummaryContent(this.$profileData, this.$exercises, this.$isMetric, this.$isToday, this.$selectedDate, this.$onAddExercise, this.$onEditLogs, composer, CErrorStyle);
        return Unit.INSTANCE;
    }
}
