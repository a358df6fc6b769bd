// Hand-on bridge for the shrunk holder N4.a_2 (a_2.java): ImageVector.vectorResource as a lowered composable.
@file:JvmName("HandOnN4Kt")

package N4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
fun HandOnVectorResource(id: Int): ImageVector = ImageVector.vectorResource(id)
