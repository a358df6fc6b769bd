package comparators

import diet.dietai.domain.model.GPTMessageModel

/**
 * The app's comparators, keyed by [id]: 24 orders chat messages oldest first, 25 newest first (by
 * creation time). The settings list's order (lambdas.ItemHost(28)) is another case of this holder.
 */
class ItemHost(private val id: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (id) {
        24 -> (a as GPTMessageModel).creationTime.compareTo((b as GPTMessageModel).creationTime)
        25 -> (b as GPTMessageModel).creationTime.compareTo((a as GPTMessageModel).creationTime)
        else -> throw IllegalStateException("ItemHost case $id")
    }
}
