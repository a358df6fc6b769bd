// Hand-on layer: TabOptions' constructor as Java can call it (its UShort index makes the real one
// private to Java; the decompiled tabs pass the index as a short).
@file:JvmName("HandOnTabOptions")
package cafe.adriel.voyager.navigator.tab

import androidx.compose.ui.graphics.painter.Painter

fun tabOptions(index: Short, title: String, icon: Painter?): TabOptions = TabOptions(index.toUShort(), title, icon)
