@file:JvmName("LoggedMealDaoCalls")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package diet.dietai.data.room.dao

import diet.dietai.core.common.enums.MealTypeEnum
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// LoggedMealDaoBase.copyLoggedMeal in its compiled form, the continuation as last argument, as the decompiled
// ConsumptionDaoContinuation calls it when resumed. The written suspend function keeps its own state machine, so
// the call runs it and hands its outcome to the resumed call's caller (the continuation's completion).

/** copyLoggedMeal(randomId, mealType, date) with its continuation. */
@Suppress("UNCHECKED_CAST")
fun LoggedMealDaoBase.copyLoggedMeal(
    randomId: String?, mealType: MealTypeEnum?, date: LocalDateTime?, continuation: Continuation<*>,
): Any? {
    val target = ((continuation as? ConsumptionDaoContinuation)?.completion ?: continuation) as Continuation<Any?>
    val call: suspend () -> Any? = { copyLoggedMeal(randomId, mealType, date) }
    return call.startCoroutineUninterceptedOrReturn(target)
}
