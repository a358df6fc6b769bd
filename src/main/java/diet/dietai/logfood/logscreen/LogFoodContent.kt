/*
 * Lays out the log food screen from state held elsewhere: every flag, camera object and food list
 * arrives as a parameter, and every user action leaves through a callback. The only thing
 * remembered here is CameraPreview's PreviewView. LogFoodContent shows either the search page,
 * built by FoodResultsSection around FoodSearchContent, or the camera page with the text field and
 * the action panel. CameraPreview binds a Preview use case to the current lifecycle owner and
 * unbinds it when its keys change or it leaves composition.
 */
package diet.dietai.logfood.logscreen

import android.graphics.Bitmap
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import diet.dietai.R
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.logfood.ui.FoodSearchContent

/**
 * The log food screen: a top bar (close, the logged foods and favourites when opened on its own,
 * a custom food), then either the food search (search expanded) or the camera with the meal's text
 * field and the photo, gallery, barcode and search buttons. onMainAction(0) detects the meal from
 * the photo or text, onMainAction(1) logs the foods picked in the search.
 */
@Composable
fun LogFoodContent(
    isLoading: Boolean,
    isSearchLoading: Boolean,
    textFieldValue: TextFieldValue,
    isCapturing: Boolean,
    isCameraReady: Boolean,
    cameraProvider: ProcessCameraProvider?,
    imageCapture: ImageCapture?,
    camera: Camera?,
    capturedBitmap: Bitmap?,
    panelHeight: Dp,
    isSearchExpanded: Boolean,
    isListening: Boolean,
    isBarcodeScanning: Boolean,
    showLoggedFoods: Boolean,
    barcodeText: String?,
    rmsLevel: Float,
    onClose: () -> Unit,
    onSearchExpandedChange: (Boolean) -> Unit,
    onSendText: () -> Unit,
    onTextChange: (TextFieldValue) -> Unit,
    onOpenSettings: () -> Unit,
    onPickImage: () -> Unit,
    onMainAction: (Int) -> Unit,
    onOpenLoggedFoods: () -> Unit,
    onOpenFavorites: () -> Unit,
    onCreateCustomFood: () -> Unit,
    onToggleBarcode: () -> Unit,
    onToggleMic: () -> Unit,
    onClearImage: () -> Unit,
    metricSystem: MetricSystem,
    searchQuery: String,
    searchResults: List<FoodSearchResult>,
    selectedFoods: List<FoodSearchResult>,
    recentFoods: List<FoodSearchResult>,
    frequentFoods: List<FoodSearchResult>,
    unitUpdates: List<UnitUpdateDialogDataV2>,
    onQueryChange: (String) -> Unit,
    onIngredientDetail: (MealIngredientWithNutrients, String) -> Unit,
    onToggleFood: (FoodSearchResult) -> Unit,
    onEditFood: (FoodSearchResult) -> Unit,
    onClearRecents: () -> Unit,
) {
    // A column: the top bar, then either the search page or the camera page, which takes the
    // remaining height.
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // While the search is expanded, close only collapses it back to the camera page;
            // otherwise it closes the screen.
            IconButton(onClick = { if (isSearchExpanded) onSearchExpandedChange(false) else onClose() }) {
                Icon(Icons.Filled.Close, "close")
            }
            Box(Modifier.weight(1f))
            // The logged foods and favourites buttons appear only when showLoggedFoods is true.
            if (showLoggedFoods) {
                TextButton(onClick = onOpenLoggedFoods) { Text(stringResource(R.string.log_food_logged_foods)) }
                TextButton(onClick = onOpenFavorites) { Text(stringResource(R.string.log_food_favorites)) }
            }
            IconButton(onClick = onCreateCustomFood) { Icon(Icons.Filled.Add, "custom food") }
        }
        // The search page replaces the whole camera page, including the text field and the action
        // panel.
        if (isSearchExpanded) {
            Box(Modifier.weight(1f)) {
                // The search's log button sends onMainAction(1). Passing !isLoading as logEnabled
                // disables it while the screen is loading.
                FoodResultsSection(
                    searchQuery, metricSystem, isSearchLoading, searchResults, selectedFoods, recentFoods, frequentFoods,
                    unitUpdates, onQueryChange, onIngredientDetail, onToggleFood, onEditFood, { onMainAction(1) },
                    onClearRecents, !isLoading,
                )
            }
        } else {
            Box(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
                // The branches are checked in order. A captured photo wins over the live preview,
                // even when a provider exists. With no photo and a provider, the preview shows.
                // When the camera is ready but has no provider, the box stays empty. In every
                // other case, the settings prompt shows.
                when {
                    capturedBitmap != null -> {
                        Image(capturedBitmap.asImageBitmap(), "meal photo", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                        // The clear button sits at the photo's top end. Once onClearImage leads to
                        // a null bitmap, the preview branch takes over.
                        IconButton(onClick = onClearImage, modifier = Modifier.align(Alignment.TopEnd)) {
                            Icon(Icons.Filled.Close, "clear photo")
                        }
                    }
                    // The camera is passed on as a key, so a new camera rebinds the preview.
                    cameraProvider != null -> CameraPreview(cameraProvider, camera)
                    isCameraReady -> Unit
                    else -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(stringResource(R.string.log_food_camera_off), style = MaterialTheme.typography.bodyMedium)
                        TextButton(onClick = onOpenSettings) { Text(stringResource(R.string.log_food_open_settings)) }
                    }
                }
                // The barcode text lies over the bottom of whatever the box is showing.
                if (barcodeText != null) {
                    Text(
                        stringResource(R.string.log_food_barcode, barcodeText),
                        Modifier.align(Alignment.BottomCenter).padding(8.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // The spinner is centred by the box and drawn over the photo or the preview while
                // loading or capturing.
                if (isLoading || isCapturing) CircularProgressIndicator()
            }
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The field takes the width left after the mic and send buttons, and grows to at
                // most three lines.
                OutlinedTextField(
                    value = textFieldValue,
                    onValueChange = onTextChange,
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(stringResource(R.string.log_food_describe_meal)) },
                    maxLines = 3,
                )
                // The mic's ring grows with the voice level while listening.
                IconButton(onClick = onToggleMic) {
                    // The icon is 24dp plus the voice level, clamped to 0 to 10, while listening.
                    // An rmsLevel of 6.5 gives 30.5dp, -2 gives 24dp and 15 gives 34dp; when not
                    // listening it is always 24dp.
                    Icon(
                        Icons.Filled.Mic, "voice",
                        Modifier.size((24 + if (isListening) rmsLevel.coerceIn(0f, 10f) else 0f).dp),
                        tint = if (isListening) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    )
                }
                // Send stays disabled for empty or whitespace-only text and while loading.
                IconButton(onClick = onSendText, enabled = textFieldValue.text.isNotBlank() && !isLoading) {
                    Icon(Icons.Filled.Send, "send")
                }
            }
            // The caller sets the panel's height; its four buttons are spread evenly across it.
            Row(
                Modifier.fillMaxWidth().height(panelHeight).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onPickImage) { Icon(Icons.Filled.PhotoLibrary, "gallery") }
                // The shutter sends onMainAction(0). It is disabled while loading or capturing, so
                // a second detection cannot start over a running one.
                FilledIconButton(
                    onClick = { onMainAction(0) },
                    enabled = !isLoading && !isCapturing,
                    modifier = Modifier.size(72.dp),
                ) { Icon(Icons.Filled.CameraAlt, "take photo") }
                // While barcode scanning is on, the button switches to the filled colours to show
                // that mode.
                IconButton(
                    onClick = onToggleBarcode,
                    colors = if (isBarcodeScanning) IconButtonDefaults.filledIconButtonColors() else IconButtonDefaults.iconButtonColors(),
                ) { Icon(Icons.Filled.QrCodeScanner, "barcode") }
                // This button only expands the search; collapsing it goes through the close
                // button.
                IconButton(onClick = { onSearchExpandedChange(true) }) {
                    Icon(Icons.Filled.Search, stringResource(R.string.log_food_search_foods))
                }
            }
        }
    }
}

/**
 * The food search page: the search (query field, picked foods, then the results, or the recent and
 * frequent foods) and, once foods are picked, the button logging them (onLogSelected; logEnabled is
 * false while the screen is busy).
 */
@Composable
fun FoodResultsSection(
    searchQuery: String,
    metricSystem: MetricSystem,
    isSearchLoading: Boolean,
    searchResults: List<FoodSearchResult>,
    selectedFoods: List<FoodSearchResult>,
    recentFoods: List<FoodSearchResult>,
    frequentFoods: List<FoodSearchResult>,
    unitUpdates: List<UnitUpdateDialogDataV2>,
    onQueryChange: (String) -> Unit,
    onIngredientDetail: (MealIngredientWithNutrients, String) -> Unit,
    onToggleFood: (FoodSearchResult) -> Unit,
    onEditFood: (FoodSearchResult) -> Unit,
    onLogSelected: () -> Unit,
    onClearRecents: () -> Unit,
    logEnabled: Boolean = true,
) {
    Column(Modifier.fillMaxSize()) {
        // weight(1f) leaves room under the search for the log button.
        Box(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            // frequentFoods goes before recentFoods here, which is not this function's own
            // parameter order; keep that order when changing the call. The untyped lambdas cast
            // their arguments back, so a value of another type would throw ClassCastException.
            FoodSearchContent(
                isSearchLoading, metricSystem, searchQuery, searchResults, selectedFoods, frequentFoods, recentFoods,
                unitUpdates,
                { query: Any? -> onQueryChange(query as String) },
                { ingredient: Any?, listId: Any? -> onIngredientDetail(ingredient as MealIngredientWithNutrients, listId as String) },
                { food: Any? -> onToggleFood(food as FoodSearchResult) },
                { food: Any? -> onEditFood(food as FoodSearchResult) },
                { onClearRecents() },
                currentComposer, 0, 0,
            )
        }
        // The log button appears only once at least one food is picked; its label formats the
        // count, so 3 picked foods pass 3 to the string resource.
        if (selectedFoods.isNotEmpty()) {
            Button(
                onClick = onLogSelected,
                enabled = logEnabled,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text(stringResource(R.string.log_food_log_selected, selectedFoods.size)) }
        }
    }
}

/** The camera's picture, bound to the screen's lifecycle next to the capture and barcode use cases. */
@Composable
private fun CameraPreview(cameraProvider: ProcessCameraProvider, camera: Camera?) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The PreviewView is remembered, so recompositions keep the same Android view; a new one is
    // created only when this composable enters composition again.
    val previewView = remember { PreviewView(context) }
    AndroidView({ previewView }, Modifier.fillMaxSize())
    // The effect is keyed on the provider and the camera. A change to either disposes the old
    // binding before the new one is made.
    DisposableEffect(cameraProvider, camera) {
        // Each run builds a fresh Preview use case and points it at the remembered view's surface.
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // runCatching absorbs a failed bind, such as a device with no back camera, so the view
        // stays blank instead of crashing the screen.
        runCatching { cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview) }
        // Only this Preview is unbound; other use cases bound on the provider stay bound.
        onDispose { cameraProvider.unbind(preview) }
    }
}
