@file:JvmName("PaywallParts")

package androidx.work.impl.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.diet.DietPagerItem
import coil.ImageLoader
import coil.compose.AsyncImage
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.dbilling.R
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.dbilling.core.GPProDialogContentModel

// The paywall's and the introductory offer's own parts, which the shrunk build keeps under this
// package's short names: the call-to-action button (a), the features pager (c) and the footer
// links (f).

/** The wide call-to-action button: [text] on [color], in [textStyle] (titleMedium when null). */
@Composable
fun a(text: String, color: Color, modifier: Modifier?, textStyle: TextStyle?, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = (modifier ?: Modifier).fillMaxWidth().height(52.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White),
    ) {
        Text(
            text = text,
            style = textStyle ?: MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The pro features, one page each, drawn by the shrunk build's own page (app.ui.diet.DietPagerItem): the
 * feature's illustration (its Lottie, the built-in def1/deff1 picture, its .mp4 video, its drawable by name, else
 * the picture at its address) 200 high, an 8 gap and its title 56 high, with a dot per page below.
 * [hasFreeTrial] is what the paywall knows of the selected offer; the page itself draws every feature alike.
 */
@Composable
fun c(hasFreeTrial: Boolean, features: List<GPProDialogContentModel>, pagerState: PagerState) {
    val titleStyle = MaterialTheme.typography.titleMedium
    val pageContent = remember(features, titleStyle) {
        DietPagerItem(features, 200f, 8f, 56f, true, FontSizeRange(12.sp, titleStyle.fontSize), titleStyle)
    }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        pageContent.invoke(this, page, currentComposer, 0)
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        repeat(features.size) { index ->
            val selected = index == pagerState.currentPage
            Box(
                Modifier
                    .padding(horizontal = 3.dp)
                    .size(if (selected) 8.dp else 6.dp)
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                        CircleShape,
                    )
            )
        }
    }
}

/**
 * The footer's three links, in the order PaywallScreen passes their actions: restore purchases, manage
 * subscriptions, and the payment-not-recognized help (its connection / contact-us dialog).
 */
@Composable
fun f(onRestore: () -> Unit, onManage: () -> Unit, onPaymentHelp: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        FooterLink(stringResource(R.string.restore_purchases), onRestore)
        FooterLink(stringResource(R.string.settings_item_manage_subs), onManage)
        FooterLink(stringResource(R.string.settings_item_payment_not_recognized), onPaymentHelp)
    }
}

@Composable
private fun FooterLink(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
