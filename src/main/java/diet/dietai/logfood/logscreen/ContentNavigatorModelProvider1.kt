/*
 * Maps any string key to the same fixed a_2.a value, ignoring the key.
 */
@file:OptIn(cafe.adriel.voyager.core.annotation.InternalVoyagerApi::class)

package diet.dietai.logfood.logscreen

import cafe.adriel.voyager.core.model.a_2
import cafe.adriel.voyager.core.model.a

private val ContentNavigatorModelProvider1: (String) -> a_2 = { a_2.a }
