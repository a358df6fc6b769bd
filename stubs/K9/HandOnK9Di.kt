// Hand-on layer: kotlinx.coroutines.scheduling under its shrunk names (K9): d_2 is the IO
// scheduler, whose instance (c) is Dispatchers.IO.
@file:JvmName("HandOnK9Di")
package K9

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    /** Dispatchers.IO */
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
