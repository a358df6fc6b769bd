package diet.dietai.feature.steps.main

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The steps' slide offsets (the enter and exit lambdas of [StepMainScreen]'s step transitions, which the shrunk
 * build merged into FunctionDispatcher): a forward move brings the new step in from the right (one full width) and
 * pushes the old one out to the left; going back mirrors both.
 */
fun StepMainScreen.Companion.horizontalOffset(isNavigatingBack: Boolean, size: IntSize): IntOffset =
    IntOffset(size.width * (if (isNavigatingBack) -1 else 1), 0)

/** The exit side of [horizontalOffset]: the opposite direction. */
fun StepMainScreen.Companion.horizontalOffsetReverse(isNavigatingBack: Boolean, size: IntSize): IntOffset =
    IntOffset(-size.width * (if (isNavigatingBack) -1 else 1), 0)
