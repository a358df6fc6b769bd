package diet.dietai.logfood.loggedfoods

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** The logged foods header's button contents (LoggedFoodsHeaderContent's icon buttons). */
object LoggedFoodsComposables {
    /** The water button's icon: it opens the water log confirmation. */
    val waterButtonIcon: ComposableLambda
        get() = waterIcon as ComposableLambda

    /** The filter button's icon: it opens the filter menu. */
    val filterButtonIcon: ComposableLambda
        get() = filterIcon as ComposableLambda
}

private val waterIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Check, contentDescription = "water", tint = MaterialTheme.colorScheme.primary)
}

private val filterIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.List, contentDescription = "filter", tint = MaterialTheme.colorScheme.onBackground)
}
