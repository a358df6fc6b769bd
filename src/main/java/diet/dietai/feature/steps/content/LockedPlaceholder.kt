package diet.dietai.feature.steps.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import diet.dietai.feature.steps.R

// The steps' content lambdas (diet.dietai.feature.steps.main.StepsLambdaDispatcher kind 0, a step's
// animated content that captures nothing) call it with an explicit composer (LockedPlaceholderBridge.kt).

/** A step's content while it has none of its own: the steps' placeholder picture, centred. */
@Composable
fun LockedPlaceholder() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.dietai_step_placeholder), contentDescription = null)
    }
}
