/*
 * Maps any string key to the same fixed i_2.a value, ignoring the key.
 */
package diet.dietai.logfood.logscreen

import cafe.adriel.voyager.core.model.i_2
import cafe.adriel.voyager.core.model.a

private val ContentScreenModelProvider2: (String) -> i_2 = { i_2.a }
