package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.domain.model.GPTMessageModel
import diet.dietai.logfood.exercise.ExerciseItemData

// What TabListItemContent (the tab lists' decompiled item content) calls by the
// names and forms it uses: ChatMessageRow with its composer, the row models' fields under the names
// it reads, and the stability word it passes with the message model.

private val chatMessageRowBridge: @Composable (GPTMessageModel, (String) -> Boolean, (String) -> Unit) -> Unit =
    { message, shouldAnimate, onFinishedTyping -> ChatMessageRow(shouldAnimate, onFinishedTyping, message) }

/** ChatMessageRow as the decompiled list calls it, with its composer: hands on to the composable. */
@Suppress("UNCHECKED_CAST")
fun ChatMessageRow(
    shouldAnimate: (Any?) -> Any?,
    onFinishedTyping: (Any?) -> Unit,
    message: GPTMessageModel,
    composer: Composer,
    changed: Int,
) {
    (chatMessageRowBridge as ComposableLambda).invoke(
        message, shouldAnimate as (String) -> Boolean, onFinishedTyping as (String) -> Unit, composer, 0,
    )
}

/** The Compose stability word of GPTMessageModel (the compiler plugin's $stable): 0, rows compare the model. */
val GPTMessageModel.Companion.`$stable`: Int
    get() = 0

/** ExerciseItemData's fields under the names the list reads. */
val ExerciseItemData.isSelected: Boolean
    get() = selected
val ExerciseItemData.calories: Double
    get() = calorie
val ExerciseItemData.duration: Int
    get() = minute

/** An exercise level's label resource under the name the list reads. */
val ExerciseLevelEnums.title: Int
    get() = text
