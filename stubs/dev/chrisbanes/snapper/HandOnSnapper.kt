// Hand-on layer for dev.chrisbanes.snapper (snapper 0.3.0): the library's lambda singletons under their
// obfuscated names, each handing on to the real one (SnapperFlingBehaviorDefaults, SnapOffsets).
@file:JvmName("HandOnSnapperKt")
@file:Suppress("ClassName", "unused")
@file:OptIn(ExperimentalSnapperApi::class)

package dev.chrisbanes.snapper

/** SnapOffsets.Start */
object e_2 : (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int by SnapOffsets.Start

/** SnapperFlingBehaviorDefaults.MaximumFlingDistance */
object m_2 : (SnapperLayoutInfo) -> Float by SnapperFlingBehaviorDefaults.MaximumFlingDistance

/** SnapperFlingBehaviorDefaults.SnapIndex */
object n_2 : (SnapperLayoutInfo, Int, Int) -> Int by SnapperFlingBehaviorDefaults.SnapIndex
