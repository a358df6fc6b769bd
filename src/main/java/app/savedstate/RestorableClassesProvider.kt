/*
 * Registers itself with the saved state registry under "androidx.savedstate.Restarter" when it is
 * constructed. On each save, it writes the collected class names into a bundle under
 * "classes_to_restore", in insertion order.
 */
package app.savedstate

import android.os.Bundle
import androidx.camera.core.impl.utils.o_2

class RestorableClassesProvider(savedStateRegistry: SavedStateRegistry) : SavedStateProvider {

    val classesToRestore = LinkedHashSet<String>()

    init {
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        val initialState = emptyMap<String, Any?>()
        val pairs = if (initialState.isEmpty()) {
            arrayOf<Pair<String, Any?>>()
        } else {
            initialState.map { (key, value) -> Pair(key, value) }.toTypedArray()
        }
        val bundle = o_2.l(*pairs)
        val classes = classesToRestore.toList()
        // toList takes a snapshot, so names added after this save do not change the bundle.
        bundle.putStringArrayList("classes_to_restore", if (classes is ArrayList) classes else ArrayList(classes))
        return bundle
    }
}
