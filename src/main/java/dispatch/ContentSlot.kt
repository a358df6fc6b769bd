package dispatch

import androidx.compose.ui.text.AnnotatedString

/** The styled text slot the offer data carries (its annotated titles). */
typealias ContentSlot = AnnotatedString
