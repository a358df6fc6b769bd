// Hand-on layer for androidx.compose.ui.draw: drawWithCache's scope and its onDrawBehind under their shrunk names (ui 1.9.4, internal members reached with the suppression).
@file:JvmName("HandOnCacheDrawScope")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.ui.draw

import androidx.compose.ui.graphics.drawscope.DrawScope

/** CacheDrawScope. */
typealias g = CacheDrawScope

/** cacheParams. */
val CacheDrawScope.a: BuildDrawCacheParams get() = cacheParams

/** BuildDrawCacheParams.size (packed). */
fun BuildDrawCacheParams.e(): Long = size.packedValue

/** onDrawBehind's block (R8 inlined onDrawBehind into onDrawWithContent over its lambda `CacheDrawScope$onDrawBehind$1`);
 *  it carries the block to the real onDrawBehind. */
class f(@JvmField val block: Function1<*, *>)

/** onDrawBehind(block), as the inlined onDrawWithContent(onDrawBehind's lambda) does. */
fun CacheDrawScope.b(behind: f): DrawResult = onDrawBehind(behind.block as (DrawScope) -> Unit)
