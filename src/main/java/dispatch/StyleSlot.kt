package dispatch

import androidx.compose.ui.text.TextStyle

/** The text style slot the decompiled lambdas capture: a typography entry. */
typealias StyleSlot = TextStyle
