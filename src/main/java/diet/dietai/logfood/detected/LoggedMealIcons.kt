/*
 * The logged meal screen's fixed button contents are kept as composable lambda literals at top
 * level and exposed as ComposableLambda fields, so each button reuses one instance instead of
 * taking a new lambda on every composition. Each lambda captures nothing. The icon lambdas carry
 * fixed English content descriptions, while the save label reads its text from resources only when
 * it composes.
 */
package diet.dietai.logfood.detected

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import diet.dietai.R

/**
 * None of these lambdas captures a value, so each top-level val holds one instance that every
 * composition shares.
 */
private val backIconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "back") }
private val headerActionIconContent: @Composable () -> Unit = { Icon(Icons.Outlined.Info, "meal info") }
private val activityActionIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Share, "share") }
private val menuIconContent: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, "menu") }
private val waterActionIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Edit, "edit") }
/**
 * The RowScope receiver lets this lambda fill a button's content slot; stringResource is read at
 * composition, so the label follows the current configuration.
 */
private val saveButtonContentBody: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.logged_meal_save)) }

/**
 * The logged meal screen's fixed button contents, as composable lambdas the shrunk code hands to
 * its buttons: the back arrow, the info (header action), share (activity action), menu and water
 * edit icons, and the save button's label.
 */
object LoggedMealIcons {
    /**
     * Each cast needs the composable lambda literal to be a ComposableLambda at runtime; if it is
     * not, the first access to LoggedMealIcons fails with ClassCastException.
     */
    @JvmField val backIcon: ComposableLambda = backIconContent as ComposableLambda
    @JvmField val headerActionIcon: ComposableLambda = headerActionIconContent as ComposableLambda
    @JvmField val activityActionIcon: ComposableLambda = activityActionIconContent as ComposableLambda
    @JvmField val menuIcon: ComposableLambda = menuIconContent as ComposableLambda
    @JvmField val waterActionIcon: ComposableLambda = waterActionIconContent as ComposableLambda
    @JvmField val saveButtonContent: ComposableLambda = saveButtonContentBody as ComposableLambda
}
