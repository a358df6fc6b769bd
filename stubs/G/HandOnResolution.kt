// Hand-on layer for CameraX's resolution selector (camera-core 1.5, androidx.camera.core.resolutionselector)
// under its shrunk package G: c_2 is ResolutionStrategy, b_2 builds a ResolutionSelector from an aspect ratio
// strategy and a resolution strategy, a_2.a is AspectRatioStrategy's first constant (4:3, falling back to auto).
@file:JvmName("HandOnResolutionKt")
@file:Suppress("ClassName", "FunctionName")

package G

import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy

typealias c_2 = ResolutionStrategy

/** A ResolutionSelector of [aspectRatio] and [resolution] (ResolutionSelector.Builder). */
fun b_2(aspectRatio: AspectRatioStrategy, resolution: ResolutionStrategy): ResolutionSelector =
    ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatio).setResolutionStrategy(resolution).build()

object a_2 {
    /** AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY */
    @JvmField val a: AspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
}
