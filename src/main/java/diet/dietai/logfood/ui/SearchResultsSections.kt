package diet.dietai.logfood.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import diet.dietai.R

// The section rows of the food search list (SearchResultsContent): the recent foods come first under
// a title with a button that clears them, then the results or suggestions.

/** The recent foods' title, with the button that clears the recent-food list. */
@Composable
fun RecentFoodsHeader(onClearRecents: () -> Any?) {
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.log_food_recent_foods),
            Modifier.weight(1f),
            style = MaterialTheme.typography.titleSmall,
        )
        TextButton(onClick = { onClearRecents() }) { Text(stringResource(R.string.log_food_clear_recent_foods)) }
    }
}

/** The recent foods among the search results: the same title and clear button. */
@Composable
fun SelectedFoodsHeader(onClearRecents: () -> Any?) = RecentFoodsHeader(onClearRecents)

/** Separates the recent foods from the search results below them. */
@Composable
fun SelectedFoodsFooter(onClearRecents: () -> Any?) = HorizontalDivider(Modifier.padding(vertical = 8.dp))

/** The suggested (top-scored) foods' title. */
@Composable
fun SuggestedFoodsHeader(onClearRecents: () -> Any?) = Text(
    stringResource(R.string.log_food_suggested_foods),
    Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp),
    style = MaterialTheme.typography.titleSmall,
)

/** Room under the last search result, so it can scroll clear of the screen's bottom panel. */
@Composable
fun ResultsListFooter() = Spacer(Modifier.height(80.dp))

/** Room under the last suggestion, as under the search results. */
@Composable
fun SuggestionsListFooter() = ResultsListFooter()
