/*
 * Draws the introductory-offer paywall as a full-width box: a close button layered over a
 * bottom-aligned column. The column holds a trial note, an animation, a title, price lines, an
 * optional countdown, an optional caption and checkbox, and the subscribe and footer controls.
 * Every value shown arrives as a parameter and every user action leaves through a callback, so the
 * screen keeps no state of its own. The caller must recompose with new timeRemaining or hasCamera
 * values for the timer or the checkbox to change. TitleText picks one of three title fields,
 * TrialNote picks the line above the animation, and showBanner trades the countdown block for
 * larger price text.
 */
package diet.dietai.dbilling.ui.introductory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.work.impl.model.a
import androidx.work.impl.model.f
import animation.RawAnimation
import cafe.adriel.voyager.core.registry.a_2
import com.google.firebase.sessions.o_2
import diet.dietai.core.common.models.PROColors
import diet.dietai.core.common.utils.ProColorsSetting
import diet.dietai.core.ui.base.DefaultTitleText
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.StyledAnnotatedText
import diet.dietai.core.ui.base.StyledText
import diet.dietai.dbilling.R
import diet.dietai.dbilling.ui.common.IntroductoryDataProcessed

val introductoryCallback = a_2(o_2(28))

@Composable
fun IntroductoryContent(
    isYearly: Boolean,
    isTrial: Boolean,
    timeRemaining: Long,
    hasCamera: Boolean?,
    introductoryData: IntroductoryDataProcessed,
    showBanner: Boolean,
    title: String?,
    onClose: () -> Unit,
    onPurchase: () -> Unit,
    onRestore: () -> Unit,
    onLinkClick: () -> Unit,
    onDismiss: () -> Unit,
    offerState: (Boolean) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth(1f)) {
        // Later Box children draw above earlier ones, so without zIndex(100f) the column, declared
        // after this button, would cover it and take its taps.
        IconButton(
            onClick = { onClose() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 4.dp)
                .zIndex(100f),
        ) {
            // contentDescription is null, so accessibility services get no label for this button.
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }

        // spacedBy with a zero gap adds no spacing of its own, leaving all gaps to the explicit
        // Spacers. Alignment.Bottom pushes the items down when the column gets more height than
        // they need.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(8.dp))
            TrialNote(isYearly = isYearly, hasTrial = isTrial)

            // scale(1.35f) enlarges only the drawing, so the animation paints at about 216dp (160
            // × 1.35) while still taking a 160dp slot, and it spills over its neighbours.
            RawAnimation(
                R.raw.premium_animation,
                modifier = Modifier
                    .size(160.dp)
                    .scale(1.35f, 1.35f),
            )

            // Shared 12sp lower bound for the font size ranges of the price texts.
            val fp = 12.sp
            Spacer(modifier = Modifier.size(8.dp))
            TitleText(introductoryData = introductoryData)
            Spacer(modifier = Modifier.height(5.dp))

            // Each optional text below is skipped when null or blank. The spacers between them sit
            // outside these checks, so the gaps stay even when a text is missing.
            if (!introductoryData.discountText.isNullOrBlank()) {
                StyledText(
                    text = introductoryData.discountText,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSizeRange = FontSizeRange(24.sp, 42.sp),
                    style = MaterialTheme.typography.displayMedium.copy(fontSize = 42.sp),
                )
            }

            Spacer(modifier = Modifier.height(5.dp))
            // Drawn with a line-through, so the undiscounted price reads as crossed out.
            if (!introductoryData.fullPriceText.isNullOrBlank()) {
                StyledText(
                    text = introductoryData.fullPriceText,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSizeRange = FontSizeRange(fp, MaterialTheme.typography.titleLarge.fontSize),
                    style = MaterialTheme.typography.titleLarge.copy(
                        textDecoration = TextDecoration.LineThrough
                    ),
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            if (!introductoryData.unitPrice.isNullOrBlank()) {
                // With the banner the unit price gets a fixed 32sp; otherwise it is 12sp above the
                // theme's titleLarge, e.g. 22sp + 12 = 34sp. The same value serves as both the
                // range top and the style size.
                val us = if (showBanner) 32.sp else (MaterialTheme.typography.titleLarge.fontSize.value + 12).sp

                StyledText(
                    text = introductoryData.unitPrice,
                    color = MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSizeRange = FontSizeRange(fp, us),
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = us),
                )
            }
            if (!introductoryData.priceDesc.isNullOrBlank()) {
                // Banner mode uses a fixed 24sp; otherwise it uses the theme's titleMedium size.
                val speccay = if (showBanner) 24.sp else MaterialTheme.typography.titleMedium.fontSize

                StyledText(
                    text = introductoryData.priceDesc,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSizeRange = FontSizeRange(fp, speccay),
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = speccay),
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The limited-time label and the countdown appear only when the banner is off.
            if (!showBanner) {
                StyledText(
                    text = stringResource(R.string.limited_time),
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSizeRange = FontSizeRange(8.sp, MaterialTheme.typography.bodyLarge.fontSize),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Remaining time formatted as mm:ss
                val secondsRemaining = timeRemaining / 1000
                // Minutes are not wrapped at 60, and single digits get a leading zero. For
                // example, 125400 ms gives 125 s, so 2 and 5, shown as 02:05, while 3600000 ms
                // shows 60:00.
                val visibleMinutes = secondsRemaining / 60
                val visibleSeconds = secondsRemaining % 60
                val resMinutes = if (visibleMinutes < 10) "0$visibleMinutes" else visibleMinutes.toString()
                val resSeconds = if (visibleSeconds < 10) "0$visibleSeconds" else visibleSeconds.toString()
                val visibleResult = "$resMinutes:$resSeconds"

                val ds = 42.sp
                // The countdown gets no maxLines or size range, only a fixed 42sp style.
                StyledText(
                    text = visibleResult,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.displayMedium.copy(fontSize = ds),
                )
            }

            // Optional caption in a 75% alpha colour, centred over up to two lines; its spacers
            // appear only when it does.
            if (!title.isNullOrBlank()) {
                Spacer(modifier = Modifier.size(4.dp))
                StyledText(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    fontSizeRange = FontSizeRange(8.sp, 12.sp),
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(modifier = Modifier.size(4.dp))
            }
            // A null hasCamera hides the checkbox row entirely; true or false shows it checked or
            // unchecked.
            if (hasCamera != null) {
                // Tapping anywhere on the row sends the inverted current value, the same result
                // the checkbox reports. Both paths therefore go through offerState, and the caller
                // owns the checked state.
                Row(
                    modifier = Modifier
                        .height(24.dp)
                        .clickable { offerState(!hasCamera) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // checked reads the parameter directly, so the box only changes once the
                    // caller recomposes with the new value.
                    Checkbox(
                        checked = hasCamera,
                        onCheckedChange = { offerState(it) },
                        modifier = Modifier.scale(0.75f, 0.75f),
                    )
                    StyledText(
                        text = stringResource(R.string.only_active_offer_first_month),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        fontSizeRange = FontSizeRange(8.sp, 12.sp),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
            }
            // The label is the subscribe string in upper case, and the purchase tap is forwarded
            // through a lambda to onPurchase.
            a(
                stringResource(R.string.subscribe).uppercase(),
                Color((ProColorsSetting.getCurrent() as PROColors).promoButtonColor.toULong(16).toLong()),
                null,
                null,
                { onPurchase() },
            )
            Spacer(modifier = Modifier.size(4.dp))
            StyledText(
                text = stringResource(R.string.introductory_offer_complete_info),
                color = MaterialTheme.colorScheme.onBackground,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            // The restore, link and dismiss callbacks are passed through unchanged.
            f(
                onRestore,
                onLinkClick,
                onDismiss,
            )
        }
    }
}

/**
 * Shows the first available title in this order: the annotated fitAITitle over up to three lines,
 * then the annotated limitedTitleAnnotated, then the plain limitedTitle. The last two are limited
 * to two lines.
 */
@Composable
fun TitleText(introductoryData: IntroductoryDataProcessed) {
    introductoryData.fitAITitle?.let { fitAITitle ->
        StyledAnnotatedText(
            text = fitAITitle,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.titleLarge.fontSize),
            style = MaterialTheme.typography.titleLarge,
        )
    } ?: run {
        introductoryData.limitedTitleAnnotated?.let { limitedTitleAnnotated ->
            StyledAnnotatedText(
                text = limitedTitleAnnotated,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.titleLarge.fontSize),
                style = MaterialTheme.typography.titleLarge,
            )
        } ?: run {
            // Last fallback: a null limitedTitle becomes an empty string, so a title slot is still
            // composed.
            StyledText(
                text = introductoryData.limitedTitle ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.titleLarge.fontSize),
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}

/**
 * For yearly plans, hasTrial chooses between the trial and no-trial call-to-action strings. Any
 * other plan gets DefaultTitleText with no arguments, and hasTrial is ignored.
 */
@Composable
fun TrialNote(isYearly: Boolean, hasTrial: Boolean) {
    if (isYearly) {
        StyledText(
            text = stringResource(
                if (hasTrial) R.string.introductory_offer_cta_text_yearly else R.string.introductory_offer_cta_text_yearly_without_trial
            ),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            fontSizeRange = FontSizeRange(10.sp, MaterialTheme.typography.titleLarge.fontSize),
            style = MaterialTheme.typography.titleLarge,
        )
    } else {
        DefaultTitleText()
    }
}
