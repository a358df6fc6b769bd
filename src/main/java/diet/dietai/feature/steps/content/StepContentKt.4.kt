package diet.dietai.feature.steps.content

import L.i_2
import android.graphics.Bitmap
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.LocalLifecycleOwner
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.ui.common.WheelPicker
import diet.dietai.core.ui.common.indexOfValue
import diet.dietai.feature.steps.components.StepHeader
import theme.OverlayColor
import theme.PlaceholderColor
import v.E_2
import v.O_2

@Composable
fun AgeStepContent(
    age: Int,
    onSelected: (Int) -> Unit
) {
    // Seeded from age only on first composition; later changes to age are not picked up.
    val ageState = remember { mutableIntStateOf(age) }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val step = StepViewEnum.AGE
        StepHeader(step.stepBigIcon, step.title)

        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // Selectable ages run from 12 to 99; the list starts at the current one
            val listState = rememberLazyListState(
                initialFirstVisibleItemIndex = indexOfValue((12..99).toList(), ageState.value)
            )

            WheelPicker(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                listState
            ) { selected: Int ->
                LaunchedEffect(selected) {
                    // Keyed on the selected value, so the state update and callback run once per
                    // new selection, not on every recomposition.
                    ageState.intValue = selected
                    onSelected(selected)
                }
            }
        }
    }
}

@Composable
private fun ImageSection(
    imageBitmap: Bitmap?,
    processing: Boolean,
    showProceedAfterImage: Boolean,
    cameraProvider: ProcessCameraProvider?,
    previewView: O_2?,
    onCameraStateChange: E_2,
    isCameraReady: Boolean,
    proceedLabel: String?,
    onCaptureImage: () -> Unit,
    onRetakeImage: () -> Unit,
    onProceed: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp

        val screenWidth = configuration.screenWidthDp

        // Leaves 450dp of the screen height for the rest of the page. For example, an 800dp by
        // 400dp screen gives 350dp.
        val availableHeight = screenHeight - 450

        // When that height is below the width minus 32dp, the image is capped at it. With 350 <
        // 368 the cap is 350dp; otherwise it takes the full width.
        val maxHeight = if (availableHeight < screenWidth - 32) {
            Modifier.heightIn(max = availableHeight.dp)
        } else {
            Modifier.fillMaxWidth()
        }

        Column(
            modifier = maxHeight
        ) {
            // A captured image takes precedence over the camera. The proceed label is only passed
            // once the camera is ready.
            imageBitmap?.let {
                ImageStepContent(it, if (isCameraReady) proceedLabel else null, onProceed)
            } ?: run {
                if (!showProceedAfterImage) {
                    // Camera placeholder
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .background(PlaceholderColor, MaterialTheme.shapes.medium),
                        contentAlignment = Alignment.Center
                    ) {
                    }
                } else {
                    // Both preview and provider are required; otherwise the capture step is shown
                    // instead.
                    if (previewView != null && cameraProvider != null) {
                        // Camera ready
                        CameraLifecycleScope(
                            isCameraReady,
                            processing,
                            cameraProvider,
                            previewView,
                            onCameraStateChange
                        )
                    } else {
                        proceedStep(onCaptureImage)
                    }
                }
            }
        }
    }
}

@Composable
private fun CameraLifecycleScope(
    showFrameGuides: Boolean,
    processing: Boolean,
    cameraProvider: ProcessCameraProvider,
    preview: O_2,
    cameraSelector: E_2
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same view survives recomposition; it is the one AndroidView hosts and the
    // surface provider comes from.
    val cameraView = remember { i_2(context) }

    // Keyed on the provider, so it runs again when a new one arrives. Unbinding first releases
    // every use case already bound to this provider; the surface provider is attached after
    // binding.
    LaunchedEffect(cameraProvider) {
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview)
        preview.setSurfaceProvider(cameraView.surfaceProvider)
    }

    // Keyed on Unit, so it only unbinds when this leaves composition, not when the provider
    // changes.
    DisposableEffect(Unit) {
        onDispose {
            cameraProvider.unbindAll()
        }
    }

    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(Color.Black, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        if (processing) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(100f)
                    .background(Color.White.copy(alpha = 0.8f))
            )
        }

        // Top and bottom bands each cover 20% of the height, leaving the middle 60% uncovered.
        if (showFrameGuides) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(100f)
                    .fillMaxWidth()
                    .fillMaxHeight(0.2f)
                    .background(OverlayColor.copy(alpha = 0.5f))
            )
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(100f)
                    .fillMaxWidth()
                    .fillMaxHeight(0.2f)
                    .background(OverlayColor.copy(alpha = 0.5f))
            )
        }

        // Declared last, but the zIndex of 100 keeps both overlays drawn above it. matchParentSize
        // keeps the square box from being sized by this view.
        AndroidView(
            factory = { cameraView },
            modifier = Modifier.matchParentSize()
        )
    }
}
