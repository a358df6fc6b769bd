// Hand-on layer: geometry.PackedSize is Compose's Size (a packed width/height).
@file:JvmName("HandOnGeometryPackedSizeKt")

package geometry

typealias PackedSize = androidx.compose.ui.geometry.Size

/** ShaderBrush.createShader on a packed size. */
fun androidx.compose.ui.graphics.ShaderBrush.createShader(size: Long): android.graphics.Shader =
    createShader(androidx.compose.ui.geometry.Size(size))
