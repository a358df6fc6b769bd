// Hand-on layer for voyager's tabs: a tab's composable options read with an explicit composer, and TabOptions' fields by their shrunk names.
@file:JvmName("HandOnVoyagerTab")
@file:Suppress("unused")

package cafe.adriel.voyager.navigator.tab

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Tab.options (a composable getter) with an explicit composer. */
fun Tab.getOptions(composer: Composer, changed: Int): TabOptions = HandOnVoyagerTabBridge.options(this, composer, changed)

/** TabOptions.title (field b; a is the index). */
val TabOptions.b: String get() = title

/** TabOptions.icon (field c). */
val TabOptions.c: Painter? get() = icon
