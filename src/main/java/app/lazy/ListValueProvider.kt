/*
 * Produces a value picked by mode: modes 0 and 1 create from the first item, mode 2 casts the
 * third item to Int, and other modes return the item count.
 */
package app.lazy

import common.PolicyFactory
import coroutinefunctions.ActionCallback

class ListValueProvider(private val mode: Int, private val items: List<Any?>) :
    ActionCallback {
    override fun invoke(): Any {
        return when (mode) {
            0 -> (items[0] as PolicyFactory).create()
            1 -> (items[0] as PolicyFactory).create()
            2 -> (items[2] as Int)
            else -> items.size
        }
    }
}
