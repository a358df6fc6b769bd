package diet.dietai.core.common.enums

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector

// ExerciseModel's composable texts and icon as the decompiled dialogs call them, with their
// composer: each runs the composable of that name and hands back its result.

private val exerciseModelBridge: @Composable (ExerciseModel, Int, Array<Any?>) -> Unit = { model, part, out ->
    out[0] = when (part) {
        0 -> model.getTitle()
        1 -> model.getVector()
        2 -> model.getDescription()
        else -> model.getBulletedDescription()
    }
}

private fun ExerciseModel.part(part: Int, composer: Composer): Any? {
    val out = arrayOfNulls<Any?>(1)
    (exerciseModelBridge as ComposableLambda).invoke(this, part, out, composer, 0)
    return out[0]
}

fun ExerciseModel.getTitle(composer: Composer, changed: Int): String = part(0, composer) as String

fun ExerciseModel.getVector(composer: Composer, changed: Int): ImageVector = part(1, composer) as ImageVector

fun ExerciseModel.getDescription(composer: Composer, changed: Int): String = part(2, composer) as String

@Suppress("UNCHECKED_CAST")
fun ExerciseModel.getBulletedDescription(composer: Composer, changed: Int): List<String> =
    part(3, composer) as List<String>
