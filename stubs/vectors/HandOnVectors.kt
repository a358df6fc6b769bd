// Hand-on for Compose's vector PathBuilder under the invented name vectors.VectorPath, with the member
// names the decompiled icon builders use (horizontalLineRelative is PathBuilder.horizontalLineToRelative, …).
// The constructor's int is the shrunk constructor's default-argument mask; PathBuilder has no parameters.
@file:JvmName("HandOnVectorsKt")

package vectors

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class VectorPath(@Suppress("UNUSED_PARAMETER") defaults: Int = 0) {
    private val builder = PathBuilder()

    val nodes: List<PathNode> get() = builder.nodes

    fun moveTo(x: Float, y: Float): VectorPath = apply { builder.moveTo(x, y) }
    fun horizontalLineTo(x: Float): VectorPath = apply { builder.horizontalLineTo(x) }
    fun horizontalLineRelative(dx: Float): VectorPath = apply { builder.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float): VectorPath = apply { builder.verticalLineTo(y) }
    fun verticalLineRelative(dy: Float): VectorPath = apply { builder.verticalLineToRelative(dy) }
    fun close(): VectorPath = apply { builder.close() }
}
