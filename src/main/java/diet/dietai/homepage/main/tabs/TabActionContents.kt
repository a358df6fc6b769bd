package diet.dietai.homepage.main.tabs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The icon buttons' contents of the food text field's decoration (FoodImageTextField), the compiler's singletons
 * of capture-free composable lambdas: the button over the attached picture closes (removes) it, the two trailing
 * buttons add a picture and edit, as the message field of the GPT screen (MessageInputSection) shows the same
 * three actions.
 */
object TabActionContents {
    /** The button over the picture: Close. */
    @JvmField
    val imageActionContent: ComposableLambda = closeIcon as ComposableLambda

    /** The first trailing button: Add (a picture). */
    @JvmField
    val secondaryActionContent: ComposableLambda = addIcon as ComposableLambda

    /** The second trailing button: Edit. */
    @JvmField
    val tertiaryActionContent: ComposableLambda = editIcon as ComposableLambda
}

private val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }
private val addIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = null) }
private val editIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
