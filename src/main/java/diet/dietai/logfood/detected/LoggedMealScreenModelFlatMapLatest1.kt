/*
 * Turns the latest logged meal into a profile stream. With a meal, it observes the signed-in
 * user's profile for that meal's calendar day. With no meal, it falls back to the repository's
 * current profile state. emitAll forwards every value of the chosen flow until that flow ends.
 */
package diet.dietai.logfood.detected

import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.utils.AppUtils

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoggedMealScreenModelFlatMapLatest1(private val viewModel: LoggedMealScreenModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, m: LoggedMealInternal?) {
        // The meal's epoch-millisecond date is read in the device time zone, so the day key
        // follows local midnight and has eight digits, year first.
        collector.emitAll(m?.let {
            viewModel.profileRepository.observeProfile(
                (viewModel.userAuthRepository as AuthStateHolder).userAuth.value.userId,
                Instant.ofEpochMilli(it.date).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    .format(
                        DateTimeFormatter.ofPattern(
                            "yyyyMMdd",
                            AppUtils.getLocale()
                        )
                    )
            )
        } ?: viewModel.profileRepository.profileState)
    }
}
