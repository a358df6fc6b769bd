package topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.tab.Tab
import diet.dietai.R

/**
 * The home page's top bar over [currentTab]: its title; on the dietitian tab (index 0) a button
 * that clears the chat ([onClearChatClick]); for a user without premium the payment help
 * ([onPaymentHelpClick]) and the paywall button ([onProClick]), offering the free trial where
 * [hasFreeTrial].
 */
@Composable
fun HomeTopBar(
    isPremium: Boolean,
    hasFreeTrial: Boolean,
    currentTab: Tab,
    onProClick: () -> Unit,
    onClearChatClick: () -> Unit,
    onPaymentHelpClick: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            currentTab.options.title,
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.weight(1f),
        )
        if (currentTab.options.index.toInt() == 0) {
            IconButton(onClick = onClearChatClick) {
                Icon(Icons.Outlined.Delete, contentDescription = null)
            }
        }
        if (!isPremium) {
            IconButton(onClick = onPaymentHelpClick) {
                Icon(Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = null)
            }
            Spacer(Modifier.padding(start = 4.dp))
            Button(onClick = onProClick) {
                Text(stringResource(if (hasFreeTrial) R.string.home_pro_free_trial else R.string.home_pro))
            }
        }
    }
}
