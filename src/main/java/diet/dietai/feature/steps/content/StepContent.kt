/*
 * Renders the start-step screen, picking one of several layouts from the mode stored in
 * StartStepModeSetting. It first reads the stored StartStepData and registers a lifecycle observer
 * that calls onHCPermissionCheck whenever the host resumes. It also builds hcText from
 * hasHealthConnect and hcMessage. The when on startStep.mode then picks the layout: mode 0 shows a
 * welcome block with that text and an optional chip, 1 shows one text between two images, 2 shows
 * a pager of HTML pages, 3 shows an image with text, 4 and 5 show a video with text, and any other
 * mode leaves the column empty.
 */
@file:JvmName("StepContentScreenKt")

package diet.dietai.feature.steps.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.displayMediumEmphasized
import androidx.compose.material3.displaySmallEmphasized
import androidx.compose.material3.headlineLargeEmphasized
import androidx.compose.material3.headlineMediumEmphasized
import androidx.compose.material3.titleLargeEmphasized
import androidx.compose.material3.titleMediumEmphasized
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import diet.dietai.core.common.models.StartStepData
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.StartStepModeSetting
import diet.dietai.core.ui.base.ResponsiveTextStyle
import diet.dietai.core.ui.base.RichText
import diet.dietai.core.ui.base.SelectableChip
import diet.dietai.core.ui.base.StyledText
import diet.dietai.core.ui.common.HorizontalPagerIndicator
import diet.dietai.core.ui.common.video.VideoFromUri
import diet.dietai.feature.steps.R
import kotlin.math.min

/**
 * hcMessage matters only when hasHealthConnect is true, stepType only decides whether the chip is
 * shown, and onClickHCPermission is wired only to that chip in mode 0.
 */
@Composable
fun StepContent(
    hasHealthConnect: Boolean,
    hcMessage :String?,
    onClickHCPermission: () -> Unit,
    onHCPermissionCheck: () -> Unit,
    stepType: Int
) {
    // Any nonzero showHCButton counts as true, so 2 shows the chip and 0 hides it; the cast throws
    // ClassCastException if the setting holds another type.
    val showHCButton = (StartStepModeSetting.setting.read() as StartStepData).showHCButton != 0
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on lifecycleOwner means a new owner disposes the old effect, removing its observer,
    // before a fresh one is added; without onDispose the observer would stay on the lifecycle
    // after this composable leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Runs on every ON_RESUME, so coming back from another screen re-runs the check;
                // addObserver also replays events up to the current state, so an already resumed
                // owner triggers one call at once.
                onHCPermissionCheck()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }


    // Three cases: connected with a non-blank message gives the formatted text containing
    // hcMessage, connected with a null or blank message gives the plain connected text, and not
    // connected gives the generic message whatever hcMessage holds; the value is built for every
    // mode but used only in mode 0.
    val hcText = when {

        hasHealthConnect ->
            if (!hcMessage.isNullOrBlank()) {
                stringResource(R.string.steps_hc_connected_format, hcMessage)
            } else {
                stringResource(R.string.steps_hc_connected)
            }
        else -> stringResource(R.string.steps_hc_message)
    }

    // The setting is read again here, and every branch below takes its mode, texts and images from
    // this value.
    val startStep = (StartStepModeSetting.setting.read() as StartStepData)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modes are plain integers; a value outside 0 to 5 falls to the else branch and draws
        // nothing.
        when (startStep.mode) {
            0 -> {
                // weight(1f) makes this block take all height left in the outer column, and
                // Arrangement.Center centres the image and text group within it.
                Column(
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter=painterResource(R.drawable.dietai_gem_v2),
                        contentDescription = "app icon",
                        modifier = Modifier.height(175.dp)
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.weight(0.5f))
                        StyledText(
                            text = stringResource(R.string.onboarding_welcome_title),
                            style = MaterialTheme.typography.titleLargeEmphasized,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            responsiveTextStyle = ResponsiveTextStyle(
                                MaterialTheme.typography.displayMediumEmphasized.fontSize,
                                MaterialTheme.typography.titleLargeEmphasized.fontSize
                            )
                        )
                        Spacer(Modifier.height(16.dp))

                        // hcText, chosen above, reaches RichText only after passing through these
                        // two calls, and is drawn in the same emphasized title style as the
                        // heading.
                        RichText(
                            q8.a_2.r0(q8.a_2.f0(hcText)),
                            modifier = Modifier.wrapContentWidth(Alignment.Start),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLargeEmphasized
                        )

                        Spacer(Modifier.height(4.dp))
                        // The Box keeps its weight even when the chip is hidden, so the layout
                        // above stays in the same place whether or not the chip appears.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth().weight(1f),
                            contentAlignment = Alignment.Center,
                            propagateMinConstraints = false
                        ) {
                            // For example stepType 0 with showHCButton true shows the chip, while
                            // stepType 1 hides it whatever the setting says.
                            if (stepType != 1 && showHCButton) {
                                Spacer(Modifier.height(8.dp))
                                SelectableChip(
                                    text = stringResource(R.string.hc_start_check),
                                    selected = false,
                                    icon = R.drawable.calculator,
                                    enabled = true,
                                    iconSize = 40,
                                    textStyle = MaterialTheme.typography.titleMediumEmphasized,
                                    onClick = onClickHCPermission
                                )
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }

            1 -> {
                val messages = startStep.getTexts(context)
                // Only the first message is used; an empty list or a blank first entry falls back
                // to the empty-data string, and later entries are ignored.
                val txt = if (messages.isEmpty() || messages[0].isBlank()) {
                    stringResource(R.string.empty_data)
                }else {
                    messages[0]
                }
                // This image and the bottom one both carry weight(1f), so they split the height
                // left by the text equally above and below it.
                Image(
                    painterResource(R.drawable.bot_top),
                    contentDescription = "step top",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
                // responsiveTextStyle ranges from 32.sp to 44.sp, and up to five lines are allowed
                // before ellipsis.
                StyledText(
                    text = txt,
                    style = MaterialTheme.typography.headlineLargeEmphasized.copy(
                        fontWeight = FontWeight.Bold,
                        fontSize = 44.sp
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines=5,
                    responsiveTextStyle = ResponsiveTextStyle(from = 32.sp, to = 44.sp)

                )
                Image(
                    painterResource(R.drawable.bot_bottom),
                    contentDescription = "step bot",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
            }
            2 -> {
                val messages = startStep.getTexts(context)
                val images = startStep.images
                // Taking the minimum keeps messages[index] in range: with 3 messages and 2 images
                // the pager has 2 pages and the third message is never shown; images only set the
                // count here, and if either list is empty the pager has no pages.
                val contentSize = min(messages.size,images.size)
                // pageCount is a lambda over the captured contentSize, so the count matches the
                // lists read in this composition.
                val pagerState = rememberPagerState(pageCount = { contentSize })
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f),

                    ) { index ->
                    CenteredBox <RichTextData>(
                        data = RichTextData.html(messages[index]),
                        textStyle = MaterialTheme.typography.headlineMediumEmphasized,
                        modifier = Modifier.fillMaxSize().padding(16.dp),
                        imagePainter = {it->
                            val emotionImage =
                                AppUtils.getDrawableResId(context,it)
                            if (emotionImage==null) { null }
                            else {
                                // Drawable names inside the HTML are resolved through
                                // AppUtils.getDrawableResId; a name that does not resolve yields a
                                // null painter rather than a resource lookup.
                                imageResource(emotionImage)
                            }
                        }
                    ){
                        // The inner RichText gets its own resolver with the same logic as the
                        // CenteredBox one above, so both resolve image names the same way.
                        RichText(
                            data = it,
                            textAlign = TextAlign.Center,
                            imagePainter = { it->
                                val emotionImage =
                                    AppUtils.getDrawableResId(context,it)
                                if (emotionImage==null) { null }
                                else {
                                    imageResource(emotionImage)
                                }
                            }
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
                // Reading pagerState.currentPage here recomposes the indicator as the user swipes,
                // and pageCount matches the pager's contentSize.
                HorizontalPagerIndicator(
                    pageCount = contentSize,
                    currentPage = pagerState.currentPage
                )
                Spacer(Modifier.height(8.dp))
            }

            3 -> {
                val messages = startStep.getTexts(context)
                val text = if (messages.isEmpty() || messages[0].isBlank()) {
                    stringResource(R.string.empty_data)
                }else {
                    messages[0]
                }
                val images = startStep.images
                // An empty image list or a blank first name falls back to the name dietai1; only
                // the first image is used.
                val image = if (images.isEmpty() || images[0].isBlank()) {
                    "dietai1"
                }else {
                    images[0]
                }
                // getDrawableResId may return null for an unknown name, and the painter then falls
                // back to the placeholder drawable.
                val image2 = AppUtils.getDrawableResId(context, image)
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = false
                ) {
                    Image(
                        painter = painterResource(image2 ?: R.drawable.dietai_step_placeholder),
                        contentDescription = "step",
                        contentScale = ContentScale.Crop,
                        modifier =
                            Modifier.clip(MaterialTheme.shapes.large)
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Text is capped at three lines with ellipsis and sized between 20.sp and 32.sp,
                // the same as in modes 4 and 5.
                StyledText(
                    text = text,
                    style = MaterialTheme.typography.displaySmallEmphasized.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    responsiveTextStyle = ResponsiveTextStyle(from = 20.sp, to = 32.sp)
                )
                Spacer(Modifier.height(8.dp))
            }
            4 ,5-> {
                val messages = startStep.getTexts(context)
                val text = if (messages.isEmpty() || messages[0].isBlank()) {
                    stringResource(R.string.empty_data)
                }else {
                    messages[0]
                }
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth().weight(1f).padding(vertical=12.dp),
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = false
                ) {
                  // Both modes play the same file name; mode 4 passes isAsset true and mode 5
                  // false, which is the only difference between them.
                  VideoFromUri(
                      modifier =
                          Modifier.clip(MaterialTheme.shapes.large),
                      fileName = "dietai.mp4",
                      isAsset = startStep.mode==4,
                      aspectRatio = 0f
                  )
                }
                Spacer(Modifier.height(8.dp))
                StyledText(
                    text = text,
                    style = MaterialTheme.typography.displaySmallEmphasized.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    responsiveTextStyle = ResponsiveTextStyle(from = 20.sp, to = 32.sp)
                )
                Spacer(Modifier.height(8.dp))
            }
            else -> {
                // An unknown mode adds nothing, so the screen shows only the full-size surface
                // background.
                Unit }
        }

    }
}
