package colors

import androidx.compose.ui.graphics.Color

/** The top border gradients' colour of the navigation bar and the summary card. */
val NavigationBarBorderColor = Color(0x1F000000)
val SummaryBorderColor = Color(0x1F000000)
