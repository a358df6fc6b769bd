// Hand-on layer (log food part): members of f8.c_2 (kotlin.collections' holder, into which the
// shrinker also merged an icon getter) the logged meal screen calls.
@file:JvmName("HandOnF8ListAndIcon")
@file:Suppress("unused")

package f8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** listOf(element) */
fun <T> c_2.V(element: T): List<T> = listOf(element)

/** Icons.Filled.KeyboardArrowDown (the meal type title's drop-down mark). */
fun c_2.N(): ImageVector = Icons.Filled.KeyboardArrowDown
