// Hand-on layer: the shrunk holder D2.c_2 as diet.dietai.feature.steps.content.ComposableContentLambda uses it:
// field c caches the AutoMirrored.Filled.Send vector the caller builds on first use (material icons keep
// the same lazily built cache behind Icons.AutoMirrored.Filled.Send).
@file:JvmName("HandOnD2")
@file:Suppress("ClassName")

package D2

import androidx.compose.ui.graphics.vector.ImageVector

class c_2 private constructor() {
    companion object {
        @JvmField
        var c: ImageVector? = null
    }
}
