/*
 * Returns the first entry that lists any requested product id, so [p2] matches [p1, p2]; otherwise
 * it returns null.
 */
package diet.dietai.dbilling.core

import androidx.annotation.Keep

@Keep
data class GPDialogParameters(
    val list : List<GPDialogContentParams>
) {
    fun findContentFor(productList : List<String>): GPDialogContentParams? {
        val findContentFor = list.find { pc ->
            productList.any { pid -> pc.productList.contains(pid) }
        }
        return findContentFor
    }
}
