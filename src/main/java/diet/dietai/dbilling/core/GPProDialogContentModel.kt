/*
 * Holds content for one dialog entry; isForFreeTrial is mutable, and actionIds defaults to an
 * empty list.
 */
package diet.dietai.dbilling.core

import androidx.annotation.Keep

@Keep
data class GPProDialogContentModel(
    val title : String,
    val url : String,
    val defImageAsset : String,
    val defLottieAsset : String,
    val defLottieScale : Float,
    var isForFreeTrial : Int,
    val actionIds: List<String> = emptyList()
)
