/*
 * A function object that ignores its string argument and returns the same fixed constant.
 */
package diet.dietai.logfood.detected

import cafe.adriel.voyager.core.model.a

object LoggedMealScreenContentScreenModel1 : (String) -> cafe.adriel.voyager.core.model.i_2 {
    override fun invoke(it : String) : cafe.adriel.voyager.core.model.i_2 = cafe.adriel.voyager.core.model.i_2.a
}
