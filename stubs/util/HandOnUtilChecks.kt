// Hand-on layer: androidx.core's Preconditions under the name the code calls it by.
@file:JvmName("HandOnUtilChecks")

package util

import androidx.core.util.Preconditions

object Checks {
    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?, errorMessage: Any): T = Preconditions.checkNotNull(reference, errorMessage)
}
