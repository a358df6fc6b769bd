// Hand-on layer (steps part): X.g, the shapes file class of foundation's RoundedCornerShape; a is
// CircleShape (the pill and circle backgrounds the steps and the icon field draw).
@file:JvmName("HandOnShapesSteps")

package X

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object g {
    @JvmField val a: RoundedCornerShape = CircleShape
}
