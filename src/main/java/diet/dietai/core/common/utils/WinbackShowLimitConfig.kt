package diet.dietai.core.common.utils

/** How many times the cancellation winback offer is shown (`showDontShowCancellationCount`). */
object WinbackShowLimitConfig {
    val entry = ConfigEntry<Int>(ShowDontShowCancellationCountSetting.setting)
}
