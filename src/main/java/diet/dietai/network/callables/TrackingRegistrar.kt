/*
 * Implements CallableAnalyticService by calling named backend functions for analytics event checks
 * and device registration. Both methods add a suffix to the function name through the provider
 * cast to AppInfoProvider. Each builds its input map, passes it to EllipsisLayoutUtils.hashFields
 * with the input's fieldsToHash, and sends it. The response is converted to JSON and parsed into a
 * typed output. Neither method lets an exception escape.
 */
package diet.dietai.network.callables

import diet.dietai.app.di.AppInfoProvider
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.network.input.AnalyticsEventCheckInput
import diet.dietai.network.input.DeviceRegisterInput
import diet.dietai.network.output.AnalyticsEventCheckOutput
import diet.dietai.network.output.DeviceRegisterOutput
import app.prefs.SyncTracker
import input.BaseInputProvider
import network.retry.CallableAnalyticService
import diet.dietai.network.callables.FieldHashing as EllipsisLayoutUtils
import n7.a
import n7.b
import v.e

class TrackingRegistrar(private val functions: n7.e_2, private val baseInputProvider: BaseInputProvider) :
    CallableAnalyticService {

    /**
     * This is the last device input that was sent, held only in memory for this instance.
     */
    private var lastInput: DeviceRegisterInput? = null

    override suspend fun checkAnalyticsEvent(eventName: String?): Boolean {
        return try {
            // A null or blank event name makes no call and counts as saved.
            if (eventName.isNullOrBlank()) return true

            val input = AnalyticsEventCheckInput(eventId = eventName)

            val functionName = (baseInputProvider as AppInfoProvider).appendSuffix("analytics-analyticsEventCheckCallV2")
            val callable = functions.b(functionName)
            val map = input.manualMap()
            EllipsisLayoutUtils.hashFields(map, input.fieldsToHash())
            val response = callable.a(map).e()
            val json = AppUtils.toJson2(response.a)

            // A null parse or a missing eventSaved also counts as saved.
            val data = AppUtils.parseJson(AnalyticsEventCheckOutput::class.java, json) as AnalyticsEventCheckOutput?
            data?.eventSaved ?: true

        } catch (e: Throwable) {
            // Any failure, including a failed cast to AppInfoProvider, reports true.
            true
        }
    }

    override suspend fun registerDevice() {
        try {
            val input = DeviceRegisterInput()

            // Only send if changed
            if (input.isEqual(lastInput)) return
            // The input is stored before the call, so a failed send is not repeated until the
            // input changes.
            lastInput = input

            val functionName = (baseInputProvider as AppInfoProvider).appendSuffix("device-register")
            val map = input.manualMap()
            EllipsisLayoutUtils.hashFields(map, input.fieldsToHash())
            val response = functions.b(functionName).a(map).e()
            val json = AppUtils.toJson2(response.a)

            // This cast is non-null, so a null parse throws and the catch below swallows it.
            val data = AppUtils.parseJson(DeviceRegisterOutput::class.java, json) as DeviceRegisterOutput
            data.fitDiscount?.let {
                // The rounded discount is stored through SyncTracker.repo.putInt with the key
                // "__setFitDiscount".
                val roundoff = AppUtils.roundToNearestFive(it.toDouble())
                SyncTracker.repo.putInt(roundoff, "__setFitDiscount")
            }

        } catch (e: Throwable) {
            // Registration failures are ignored
        }
    }
}
