package diet.dietai.feature.dietresult.summary

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

/** The summary list's scroll state, held by the model (ComposeStateHolder.rememberScrollState). */
@Composable
internal fun DietSummaryScreenModel.rememberSummaryScrollState(): ScrollState = rememberScrollState()
