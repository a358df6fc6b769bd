package comparators

import diet.dietai.domain.model.GPTMessageModel
import diet.dietai.settings.SettingsSection

/**
 * The app's comparators, keyed by [id]: 24 orders chat messages oldest first, 25 newest first (by
 * creation time); 28 orders the settings sections by their position (lambdas.ItemHost(28)).
 */
class ItemHost(private val id: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (id) {
        24 -> (a as GPTMessageModel).creationTime.compareTo((b as GPTMessageModel).creationTime)
        25 -> (b as GPTMessageModel).creationTime.compareTo((a as GPTMessageModel).creationTime)
        28 -> (a as SettingsSection).position.compareTo((b as SettingsSection).position)
        else -> throw IllegalStateException("ItemHost case $id")
    }
}
