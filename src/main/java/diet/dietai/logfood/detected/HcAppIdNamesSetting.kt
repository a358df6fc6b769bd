package diet.dietai.logfood.detected

import diet.dietai.core.common.utils.CachedPreference
import diet.dietai.core.common.utils.HcAppIdNamesConfig

/** The "hcAppIdNames" setting as the logged meal reads it: [appIdNameContainer]'s value is read fresh each time. */
internal object HcAppIdNamesSetting {
    val appIdNameContainer = PreferenceValue(HcAppIdNamesConfig.INSTANCE)

    class PreferenceValue(private val preference: CachedPreference) {
        val value: Any?
            get() = preference.read()
    }
}
