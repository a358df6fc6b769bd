package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.UserAuthModel
import diet.dietai.domain.model.UserMeasurementModel
import java.time.LocalDate

/** One weight record of the account tab's history. */
typealias Measurement = UserMeasurementModel

/**
 * What the account tab shows for the signed-in user: the user and the weight history by day,
 * keyed by formatted day (newest first) and by date (in the repository's order).
 */
data class CustomizeSharingProfile(
    val userAuth: UserAuthModel,
    val fetchMeasurementsByDate: Map<String, List<Measurement>>,
    val reversedMeasurementsByDate: Map<LocalDate, List<Measurement>>,
    val mealLogsByDate: Map<String, List<Any>>,
) {
    /** The weight history as one list, newest day first. */
    val measurements: List<Measurement>
        get() = fetchMeasurementsByDate.values.flatten()
}

/** The account tab's state is the [CustomizeSharingProfile] built for the current user. */
typealias AuthModel = CustomizeSharingProfile

/** Day keys of the account tab's history. */
object LocalDateUtil {
    fun formatDate(date: LocalDate): String = date.format(TimeUtils.dateKeyFormatter())
}
