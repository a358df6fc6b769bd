/*
 * Maps any string to the same fixed i_2 value and ignores the argument.
 */
package diet.dietai.feature.steps.main

import cafe.adriel.voyager.core.model.i_2
import cafe.adriel.voyager.core.model.a

object AuthScreenModelGetter4 : (String) -> i_2 {
    override fun invoke(it: String): i_2 {
        return i_2.a
    }
}
