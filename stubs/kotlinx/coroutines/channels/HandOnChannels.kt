// Hand-on layer: shrunk names of kotlinx.coroutines.channels (k_2 = Channel, j = trySend; s_2.a = Channel(...)).
@file:JvmName("HandOnChannels")
package kotlinx.coroutines.channels

typealias k_2 = Channel<Any?>

fun <E> Channel<E>.j(element: E): ChannelResult<Unit> = trySend(element)

object s_2 {
    /** Channel$default: mask bit 2 = onBufferOverflow defaulted, bit 4 = onUndeliveredElement defaulted. */
    @JvmStatic
    fun <E> a(capacity: Int, mask: Int, onUndeliveredElement: ((E) -> Unit)?): Channel<E> =
        Channel(capacity, BufferOverflow.SUSPEND, if (mask and 4 != 0) null else onUndeliveredElement)
}
