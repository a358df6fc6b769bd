/*
 * Opts into Voyager's internal API and supplies a function that ignores its string argument and
 * returns one fixed constant.
 */
@file:OptIn(cafe.adriel.voyager.core.annotation.InternalVoyagerApi::class)

package diet.dietai.logfood.detected

import cafe.adriel.voyager.core.model.a

object LoggedMealScreenContentNavigatorScreenModel : (String) -> cafe.adriel.voyager.core.model.a_2 {
    override fun invoke(it: String) = cafe.adriel.voyager.core.model.a_2.a
}
