/*
 * Builds the Compose paywall screen. PaywallContent stacks a close button and a label that
 * receives timerMillis above a full-size column. The column holds the period headline, the product
 * cards, the purchase button and its note. ProductList measures every product's texts first, so
 * that ProductCard draws each of its three columns in one font size shared by all cards. Taps
 * report an SKU through onSelectProduct, and the caller must pass the new selectedProduct back for
 * the highlight to move. createIntroductoryScreen builds the follow-up offer screen from the
 * details of a finished purchase.
 */
package diet.dietai.dbilling.ui.paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import app.billing.IsoPeriod

import cafe.adriel.voyager.core.registry.screenModule

import diet.dietai.core.common.models.PROColors
import diet.dietai.core.common.utils.ProColorsSetting
import diet.dietai.core.ui.base.ChartComposables
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.common.CommonComposables
import diet.dietai.dbilling.R
import diet.dietai.dbilling.core.GPProDialogContentModel
import diet.dietai.dbilling.core.GPProDialogProductData
import diet.dietai.dbilling.core.GPProDialogProductDataContainer
import diet.dietai.dbilling.core.PeriodUnit
import diet.dietai.dbilling.ui.introductory.IntroductoryOfferScreen
import diet.dietai.domain.model.IntroductoryScreenParams

import java.util.Locale

import app.navigation.IntroductoryOfferScreen as IntroductoryOfferScreen2
import app.navigation.PaywallScreen

import pricing.periodSuffix

val screenModelRegistry = screenModule {
}

/**
 * Holds no state of its own: selection, timer, page and prices all come from the caller, so the
 * screen changes only when the caller recomposes it with new arguments.
 */
@Composable
fun PaywallContent(
    iconEnabled: Boolean,
    onBackClick: () -> Unit,
    onPurchaseClick: () -> Unit,
    timerMillis: Long,
    currentPage: Int?,
    billingPeriod: IsoPeriod?,
    priceList: List<GPProDialogContentModel>,
    pagerState: PagerState,
    productDataContainer: GPProDialogProductDataContainer,
    selectedProduct: String,
    onSelectProduct: (String) -> Unit,
    onRetryClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onIntroTipClick: () -> Unit,
) {
    // Children of a Box draw in declaration order, so the opaque Column declared last would cover
    // the close button and the label; their zIndex of 100 lifts them above it.
    Box(modifier = Modifier.fillMaxSize()) {
        if (iconEnabled) {
            IconButton(
                onClick = { onBackClick() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 4.dp)
                    .zIndex(100f),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 56.dp)
                .zIndex(100f)
        ) {
            // A null page gives an empty label and -1 picks the per-product text. Any other value,
            // for example 2, is formatted into the numbered subscription string.
            val labelText = when {
                currentPage == null -> ""
                currentPage == -1 -> stringResource(R.string.per_product)
                else -> stringResource(R.string.subscription_number, currentPage)
            }
            // The badge color is stored as a hex string and parsed in base 16, so "FF4CAF50"
            // becomes the opaque ARGB value 0xFF4CAF50. A non-hex string throws
            // NumberFormatException, and the cast throws if the stored setting is not PROColors.
            CommonComposables.AnimatedLabel(
                labelText,
                timerMillis,
                Color((ProColorsSetting.setting.read() as PROColors).paywallBadgeColor.toULong(16).toLong()),
            ) {
                onIntroTipClick()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            PeriodLabel(billingPeriod)

            Spacer(modifier = Modifier.height(8.dp))

            Column(modifier = Modifier.fillMaxWidth()) {
                androidx.work.impl.model.c(billingPeriod != null, priceList, pagerState)
            }

            ProductList(productDataContainer, selectedProduct, onSelectProduct)

            // The selected SKU is looked up among the loaded products. When nothing matches,
            // productData is null and the regular buy wording is used for both the button and the
            // note.
            val productData = productDataContainer.priceData.firstOrNull { productData ->
                productData.sku == selectedProduct
            }

            // Locale.ROOT keeps the uppercasing independent of the device language, so a Turkish
            // locale, for example, does not turn 'i' into a dotted capital.
            val buttonText = stringResource(
                if (productData?.freeTrialPeriod != null) R.string.paywall_free_trial_button
                else R.string.paywall_buy_button
            ).uppercase(Locale.ROOT)
            androidx.work.impl.model.a(
                buttonText,
                Color((ProColorsSetting.setting.read() as PROColors).paywallButtonColor.toULong(16).toLong()),
                null,
                null,
                onPurchaseClick,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The note uses the same free-trial test as the button above, so the two texts always
            // describe the same kind of offer.
            DietComponents.StyledText(
                text = stringResource(
                    if (productData?.freeTrialPeriod != null) R.string.paywall_free_trial_note
                    else R.string.paywall_buy_note
                ),
                textColor = MaterialTheme.colorScheme.onBackground,
                maxLines = 1,
                textStyle = MaterialTheme.typography.bodySmall,
            )

            androidx.work.impl.model.f(onRetryClick, onPrivacyClick, onTermsClick)
        }
    }
}

/**
 * Draws one plan row: a fixed 66dp card pinned to the bottom of its box, with an optional badge
 * centred over the card's top edge. The font sizes come from ProductList so that columns line up
 * across cards. A null productData still draws an empty, clickable card whose tap does nothing.
 */
@Composable
fun ProductCard(
    isBestOffer: Boolean,
    descriptionFontSize: TextUnit,
    priceFontSize: TextUnit,
    totalFontSize: TextUnit,
    productData: GPProDialogProductData?,
    isChecked: Boolean,
    onProductClick: (String) -> Unit,
) {
    val density = LocalDensity.current
    // Holds the badge's measured height in pixels. It starts at 0 and is set by onSizeChanged, so
    // the first frame reserves no room and a later recomposition grows the box. Because the state
    // is remembered, the last measured height stays after the badge is hidden.
    val badgeHeight = remember { mutableIntStateOf(0) }
    // The badge overlaps the top edge of the card by half of its height.
    val badgeOffset = with(density) { (badgeHeight.value / 2).toDp() }
    val cardHeight = 66.dp

    // Example: a badge measured at 56px on a screen with density 2.0 gives a 14dp offset. The box
    // is then at least 80dp tall, and the bottom-aligned card leaves 14dp above it for the upper
    // half of the badge.
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = badgeOffset + cardHeight)
            .fillMaxWidth()
    ) {
        if (productData != null) {
            // The badge appears only on the checked card, and only when the card is marked as best
            // offer. ProductList marks every card that way once there are two or more products.
            if (isBestOffer && isChecked) {
                Box(
                    modifier = Modifier
                        .zIndex(10f)
                        .fillMaxWidth(0.5f)
                        .align(Alignment.TopCenter),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 28.dp)
                            .onSizeChanged { badgeHeight.intValue = it.height }
                            .background(MaterialTheme.colorScheme.secondary, CircleShape)
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        DietComponents.StyledText(
                            text = stringResource(R.string.paywall_popular),
                            textColor = MaterialTheme.colorScheme.onPrimary,
                            maxLines = 1,
                            fontRange = FontSizeRange(8.sp, MaterialTheme.typography.titleSmall.fontSize),
                            textStyle = MaterialTheme.typography.titleSmall,
                        )
                    }
                }
            }
        }

        val shadowModifier = if (!isChecked) {
            Modifier.shadow(2.dp, MaterialTheme.shapes.medium)
        } else {
            Modifier.shadow(2.dp, MaterialTheme.shapes.medium)
        }
        val borderModifier = if (isChecked) {
            Modifier.border(BorderStroke(2.dp, MaterialTheme.colorScheme.secondary), MaterialTheme.shapes.medium)
        } else {
            Modifier
        }

        // Modifier order matters here. The shadow comes before the background so that it follows
        // the card shape. clip comes before clickable so that the ripple stays inside the rounded
        // corners. The border comes last so it draws over the tinted row.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .then(shadowModifier)
                .height(cardHeight)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .clickable { productData?.sku?.let(onProductClick) }
                .then(borderModifier)
        ) {
            if (productData != null) {
                // The checked card gets a faint 10% alpha tint, and unchecked cards show only the
                // plain background set on the outer box.
                val rowColor = if (isChecked) {
                    MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.1f)
                } else {
                    Color.Transparent
                }

                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(rowColor)
                ) {
                    // Unchecked cards dim their texts to half alpha. The save line below keeps the
                    // secondary color whether or not the card is checked.
                    val priceTextColor = if (isChecked) {
                        MaterialTheme.colorScheme.onBackground
                    } else {
                        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
                    }

                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        DietComponents.StyledText(
                            text = productData.description,
                            textColor = priceTextColor,
                            fontSize = descriptionFontSize,
                            maxLines = 1,
                            textStyle = MaterialTheme.typography.titleMedium,
                        )
                    }

                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The text is built as the main price plus the period suffix. It must stay
                        // identical to the string ProductList measures for this column, or the
                        // shared font size may not fit it.
                        DietComponents.StyledText(
                            text = productData.mainPriceText + periodSuffix(productData.pricePeriodUnit),
                            textColor = priceTextColor,
                            fontSize = priceFontSize,
                            maxLines = 1,
                            textStyle = MaterialTheme.typography.titleMedium,
                        )
                    }

                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The save line appears above the total only for best offers.
                            // ProductList measures the totals and the save texts as one list, so
                            // both lines get the same size.
                            if (isBestOffer) {
                                DietComponents.StyledText(
                                    text = stringResource(
                                        R.string.paywall_plan_item_price_percent,
                                        productData.save
                                    ),
                                    textColor = MaterialTheme.colorScheme.secondary,
                                    fontSize = totalFontSize,
                                    maxLines = 1,
                                    textStyle = MaterialTheme.typography.titleMedium,
                                )
                            }

                            DietComponents.StyledText(
                                text = productData.totalPriceText,
                                textColor = priceTextColor,
                                fontSize = totalFontSize,
                                maxLines = 1,
                                textStyle = MaterialTheme.typography.titleMedium,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fits each card column to one font size across all products by nesting three TextChartLayout
 * calls, then draws one ProductCard for each entry of priceData.
 */
@Composable
fun ProductList(
    productDataContainer: GPProDialogProductDataContainer,
    selectedProduct: String,
    onSelectProduct: (String) -> Unit,
) {
    val descriptionMaxFontSize = MaterialTheme.typography.titleMedium.fontSize
    val priceMinFontSize = 15.sp
    val priceMaxFontSize = MaterialTheme.typography.titleMedium.fontSize
    val productCount = productDataContainer.priceData.size
    // 33dp is the minimum reserved per product. At density 2.75, for example, it rounds to 91px,
    // so three products ask for at least 273px, about 99dp.
    val cardHeightPx = with(LocalDensity.current) { 33.dp.roundToPx() }

    // mapNotNull drops null entries, so only real products are measured, while the card loop below
    // still iterates every entry, including nulls.
    val descriptions = productDataContainer.priceData.mapNotNull { it?.description }
    val pricePeriodTexts = productDataContainer.priceData.mapNotNull { productData ->
        if (productData == null) {
            null
        } else {
            productData.mainPriceText + periodSuffix(productData.pricePeriodUnit)
        }
    }
    val saveTexts = productDataContainer.priceData.mapNotNull { productData ->
        if (productData == null) {
            null
        } else {
            stringResource(R.string.paywall_plan_item_price_percent, productData.save)
        }
    }
    val totalPriceTexts = productDataContainer.priceData.mapNotNull { it?.totalPriceText }
    // Totals and save texts share one list because ProductCard draws both with the same
    // totalFontSize.
    val totalAndSaveTexts = totalPriceTexts + saveTexts

    // Each layer passes its size into the next layer's content, so the innermost block holds all
    // three sizes. The onFontSizeCalculated callbacks are empty, so the sizes reach the cards only
    // through these lambdas.
    ChartComposables.TextChartLayout(
        descriptions,
        FontSizeRange(10.sp, descriptionMaxFontSize),
        MaterialTheme.typography.titleMedium,
        onFontSizeCalculated = {},
    ) { descriptionFontSize ->
        ChartComposables.TextChartLayout(
            pricePeriodTexts,
            FontSizeRange(priceMinFontSize, priceMaxFontSize),
            MaterialTheme.typography.titleMedium,
            onFontSizeCalculated = {},
        ) { priceFontSize ->
            ChartComposables.TextChartLayout(
                totalAndSaveTexts,
                FontSizeRange(priceMinFontSize, priceMaxFontSize),
                MaterialTheme.typography.titleMedium,
                onFontSizeCalculated = {},
            ) { totalFontSize ->
                Column(
                    modifier = Modifier.heightIn(
                        min = with(LocalDensity.current) { (cardHeightPx * productCount).toDp() }
                    )
                ) {
                    // isChecked compares SKUs, so a null entry is never checked, and two entries
                    // sharing the selected SKU would both be highlighted.
                    productDataContainer.priceData.forEach { productData ->
                        ProductCard(
                            isBestOffer = productCount > 1,
                            descriptionFontSize = descriptionFontSize,
                            priceFontSize = priceFontSize,
                            totalFontSize = totalFontSize,
                            productData = productData,
                            isChecked = productData?.sku == selectedProduct,
                            onProductClick = onSelectProduct,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a headline built from the period. For example, count 12 with MONTH passes "12-" followed
 * by the month string into best_value_subscription. A null period shows a placeholder instead.
 */
@Composable
fun PeriodLabel(
    billingPeriod: IsoPeriod?
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The elvis operator applies to the result of let, which is the Unit returned by
        // StyledText, so the placeholder appears only when billingPeriod itself is null.
        billingPeriod?.let {
            // This when has no else branch, so it must cover every PeriodUnit value. Adding a unit
            // requires a new branch here.
            val periodText = when (it.unit) {
                PeriodUnit.DAY -> stringResource(R.string.subscription_day)
                PeriodUnit.WEEK -> stringResource(R.string.subscription_week)
                PeriodUnit.MONTH -> stringResource(R.string.subscription_month)
                PeriodUnit.YEAR -> stringResource(R.string.subscription_year)
            }
            DietComponents.StyledText(
                text = stringResource(R.string.best_value_subscription, "${it.count}-$periodText"),
                textColor = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                fontRange = FontSizeRange(12.sp, MaterialTheme.typography.titleLarge.fontSize),
                textStyle = MaterialTheme.typography.titleLarge,
            )
        } ?: DietComponents.TextPlaceholder(null)
    }
}

/**
 * Wraps navigation params in the introductory offer screen. It carries the paywall's from value,
 * the purchase's orderId and purchaseToken, and false as the fourth argument.
 */
fun createIntroductoryScreen(screen: PaywallScreen, orderId: String, purchaseToken: String): IntroductoryOfferScreen {
    return IntroductoryOfferScreen(
        IntroductoryOfferScreen2(
            IntroductoryScreenParams(screen.paywallParams.from, orderId, purchaseToken, false)
        )
    )
}
