/*
 * Pairs the product ids an entry applies to with its content models.
 */
package diet.dietai.dbilling.core

import androidx.annotation.Keep

@Keep
data class GPDialogContentParams(
    val productList:  List<String>,
    val list:  List<GPProDialogContentModel>,
)
