// Hand-on bridge for the shrunk holder E5.g (g.java): painterResource as a lowered composable.
@file:JvmName("HandOnE5Kt")

package E5

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

@Composable
fun HandOnPainterResource(id: Int): Painter = painterResource(id)
