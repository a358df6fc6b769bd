/*
 * Suspend callback that reads snappedIndex on each call and hands a non-null value to
 * onScrollFinished. A null value does nothing, and the returned Int is dropped.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.State as a1_2

class SnappedIndexCallback(
    val onScrollFinished: (Int) -> Int,
    val snappedIndex: a1_2<*>,
) : suspend (kotlinx.coroutines.B_2) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.B_2) {
        val value = snappedIndex.value as Int?
        if (value != null) {
            onScrollFinished(value)
        }
    }
}
