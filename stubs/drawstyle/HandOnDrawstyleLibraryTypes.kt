// Hand-on layer: library types the code imports under the invented package drawstyle; each is the real one.
@file:JvmName("HandOnDrawstyleLibraryTypes")
package drawstyle

typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias Fill = androidx.compose.ui.graphics.drawscope.Fill
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
