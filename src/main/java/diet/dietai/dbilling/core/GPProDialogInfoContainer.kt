/*
 * Holds dialog content models and looks up which one lists a given action ID, returning -1 when
 * none does.
 */
package diet.dietai.dbilling.core

import androidx.annotation.Keep

@Keep
data class GPProDialogInfoContainer (val list: List<GPProDialogContentModel>) {
    fun getIndexForActionId(actionId: String): Int {
        // The return inside the lambda leaves the whole method at the first match, so a duplicate
        // ID resolves to the earliest index.
        list.mapIndexed { index, model ->
            if (model.actionIds.contains(actionId)) return index
        }

        return -1
    }

    companion object
}
