package diet.dietai.logfood.loggedfoods

import androidx.compose.runtime.Stable
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel

@Stable
class LoggedExerciseItem(val userLoggedExercise: UserLoggedExerciseWithInfoModel) :
    LoggedMealItem2() {
    /** The logged exercise under the name the list rows read. */
    val loggedItemModel: UserLoggedExerciseWithInfoModel
        get() = userLoggedExercise

    /** The logged exercise as the shrunk build's row actions read it, a field (LoggedMealsActionRunner). */
    @JvmField
    val loggedExercise: UserLoggedExerciseWithInfoModel = userLoggedExercise


    /**
     * Equality depends only on the wrapped exercise, and a LoggedMealItem is never equal to this
     * item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggedExerciseItem) return false

        if (userLoggedExercise != other.userLoggedExercise) return false

        return true
    }

    override fun hashCode(): Int = userLoggedExercise.hashCode()

    override fun toString(): String = "LoggedExercise(userLoggedExercise=$userLoggedExercise)"
}
