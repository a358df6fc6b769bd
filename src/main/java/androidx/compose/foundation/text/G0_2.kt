@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")  // LegacyTextFieldState, TextFieldSelectionManager and HandleState are internal to foundation
package androidx.compose.foundation.text
import androidx.compose.runtime.*

/** Coroutine body that runs the link state observer's collection. */
class G0_2(private val linkStateObserver: d0) : suspend (kotlinx.coroutines.B_2) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.B_2) {
        // A fresh collection is made on each run and handed to the collector together with the
        // observer.
        val collected = androidx.collection.M_2()
        linkStateObserver.a.a().a(androidx.compose.foundation.interaction.f(1, collected, linkStateObserver))
    }
}
