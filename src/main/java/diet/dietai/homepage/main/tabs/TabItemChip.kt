package diet.dietai.homepage.main.tabs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.style.TextOverflow
import diet.dietai.domain.model.FoodSearchResult

// The selected foods' row (ItemSelectionAdapter kind 1) shows one chip per item, built here with an
// explicit composer; a tap on the chip reports the item to onItemSelected.

private val selectedChipBridge: @Composable (FoodSearchResult, () -> Unit) -> Unit = { item, onClick ->
    InputChip(
        selected = true,
        onClick = onClick,
        label = { Text(item.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        trailingIcon = { Icon(Icons.Default.Close, contentDescription = null) },
    )
}

/** Item content of a lazy row over [items]: kind 1 is the selected food's chip. */
class TabItemComposable(
    val items: List<Any?>,
    val onItemSelected: (Any?) -> Unit,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index] as FoodSearchResult
        (selectedChipBridge as ComposableLambda).invoke(item, { onItemSelected(item) }, composer, 0)
    }
}
