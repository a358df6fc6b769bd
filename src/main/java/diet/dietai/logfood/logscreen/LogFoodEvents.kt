/*
 * Defines the log food screen's events; its only event carries the meal's type, date, text, image
 * and barcode.
 */
package diet.dietai.logfood.logscreen

import diet.dietai.core.common.enums.MealTypeEnum
import java.time.LocalDateTime

sealed class LogFoodEvents {
	/**
	 * Detection skips this event when text and image are blank and barcode is null or 0.
	 */
	data class DETECT_MEAL(
		val type: MealTypeEnum, val date: LocalDateTime, val text: String?, val image: String?,
		val barcode: Long? = null,
	) : LogFoodEvents()
}
