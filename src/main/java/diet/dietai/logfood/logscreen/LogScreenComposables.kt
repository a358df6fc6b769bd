package diet.dietai.logfood.logscreen

import android.graphics.Bitmap
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.feature.steps.content.ImageStepContent
import diet.dietai.feature.steps.content.cameraPreviewBridge
import diet.dietai.feature.steps.content.proceedStep

/**
 * The log screen's composables in the compiled call form the shrunk build's holders use
 * (LogFoodContentLambda, LogFoodPanelLambda, LogFoodSectionLambda, PagerContent, ImagePreviewContent): the parameters,
 * then the composer and the changed words. Each hands on to the written composable: the log food
 * screen's in LogFoodContent.kt, the photo panel's in the onboarding photo step (StepContentKt.kt).
 */
object LogScreenComposables {
    /**
     * LogFoodContent's call form: its 41 parameters in the order LogFoodScreen passes them (the
     * panel height as a raw dp value), the composer, five changed words and the default mask
     * (LogFoodContent has no defaults).
     */
    @JvmStatic
    fun LogFoodContent(
        isLoading: Boolean, isSearchLoading: Boolean, textFieldValue: TextFieldValue, isCapturing: Boolean,
        isCameraReady: Boolean, cameraProvider: ProcessCameraProvider?, imageCapture: ImageCapture?, camera: Camera?,
        capturedBitmap: Bitmap?, panelHeight: Float, isSearchExpanded: Boolean, isListening: Boolean,
        isBarcodeScanning: Boolean, showLoggedFoods: Boolean, barcodeText: String?, rmsLevel: Float,
        onClose: Function0<*>, onSearchExpandedChange: (Any?) -> Any?, onSendText: Function0<*>,
        onTextChange: (Any?) -> Any?, onOpenSettings: Function0<*>, onPickImage: Function0<*>, onMainAction: (Any?) -> Any?,
        onOpenLoggedFoods: Function0<*>, onOpenFavorites: Function0<*>, onCreateCustomFood: Function0<*>,
        onToggleBarcode: Function0<*>, onToggleMic: Function0<*>, onClearImage: Function0<*>, metricSystem: MetricSystem,
        searchQuery: String, searchResults: List<*>, selectedFoods: List<*>, recentFoods: List<*>, frequentFoods: List<*>,
        unitUpdates: List<*>, onQueryChange: (Any?) -> Any?, onIngredientDetail: (Any?, Any?) -> Any?,
        onToggleFood: (Any?) -> Any?, onEditFood: (Any?) -> Any?, onClearRecents: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, changed4: Int, default: Int,
    ) = (logFoodContentBridge as ComposableLambda).invoke(
        arrayOf(
            isLoading, isSearchLoading, textFieldValue, isCapturing, isCameraReady, cameraProvider, imageCapture, camera,
            capturedBitmap, panelHeight, isSearchExpanded, isListening, isBarcodeScanning, showLoggedFoods, barcodeText,
            rmsLevel, onClose, onSearchExpandedChange, onSendText, onTextChange, onOpenSettings, onPickImage, onMainAction,
            onOpenLoggedFoods, onOpenFavorites, onCreateCustomFood, onToggleBarcode, onToggleMic, onClearImage,
            metricSystem, searchQuery, searchResults, selectedFoods, recentFoods, frequentFoods, unitUpdates,
            onQueryChange, onIngredientDetail, onToggleFood, onEditFood, onClearRecents,
        ),
        composer, 0,
    )

    /**
     * FoodResultsSection's call form (the search page): the query, the metric system, whether the
     * search is loading, the search results, picked, recent and frequent foods, the unit changes,
     * then onQueryChange, onIngredientDetail, onToggleFood, onEditFood, the action logging the picked
     * foods (onTap) and onClearRecents (onDismiss). The names are the ones PagerContent calls by.
     */
    @JvmStatic
    fun FoodResultsSection(
        label: String, metricSystem: MetricSystem, showHints: Boolean, entries: List<*>, items: List<*>, tags: List<*>,
        foods: List<*>, filters: List<*>, onSelect: (Any?) -> Any?, pageMeta: (Any?, Any?) -> Any?,
        onDelete: (Any?) -> Any?, onSave: (Any?) -> Any?, onTap: Function0<*>, onDismiss: Function0<*>,
        composer: Composer, changed: Int,
    ) = (foodResultsBridge as ComposableLambda).invoke(
        arrayOf(label, metricSystem, showHints, entries, items, tags, foods, filters, onSelect, pageMeta, onDelete, onSave,
            onTap, onDismiss),
        composer, 0,
    )

    /**
     * PhotoAnalysisContent's call form: the log screen's camera page (its first page, the search
     * being the other), i.e. LogFoodContent's parameters less the search's and isSearchExpanded, in
     * LogFoodContent's order, with onMainAction(0) (detect the meal) as onDetect. It is LogFoodContent
     * with the search closed: the top bar, the camera or photo, the text field and the buttons.
     */
    @JvmStatic
    fun PhotoAnalysisContent(
        isLoading: Boolean, textFieldValue: TextFieldValue, isCapturing: Boolean, isCameraReady: Boolean,
        cameraProvider: ProcessCameraProvider?, imageCapture: ImageCapture?, camera: Camera?, capturedBitmap: Bitmap?,
        panelHeight: Float, isListening: Boolean, isBarcodeScanning: Boolean, showLoggedFoods: Boolean,
        barcodeText: String?, rmsLevel: Float, onClose: Function0<*>, onSearchExpandedChange: (Any?) -> Any?,
        onSendText: Function0<*>, onTextChange: (Any?) -> Any?, onOpenSettings: Function0<*>, onPickImage: Function0<*>,
        onDetect: Function0<*>, onOpenLoggedFoods: Function0<*>, onOpenFavorites: Function0<*>,
        onCreateCustomFood: Function0<*>, onToggleBarcode: Function0<*>, onToggleMic: Function0<*>,
        onClearImage: Function0<*>, composer: Composer, changed: Int,
    ) = (photoAnalysisBridge as ComposableLambda).invoke(
        arrayOf(
            isLoading, textFieldValue, isCapturing, isCameraReady, cameraProvider, imageCapture, camera, capturedBitmap,
            panelHeight, isListening, isBarcodeScanning, showLoggedFoods, barcodeText, rmsLevel, onClose,
            onSearchExpandedChange, onSendText, onTextChange, onOpenSettings, onPickImage, onDetect, onOpenLoggedFoods,
            onOpenFavorites, onCreateCustomFood, onToggleBarcode, onToggleMic, onClearImage,
        ),
        composer, 0,
    )

    /**
     * The captured photo with its close button and hint, as ImagePreviewContent calls it: the
     * onboarding photo step's ImageStepContent (bitmap, hint, the close button's action).
     */
    @JvmStatic
    fun FoodPhotoCard(bitmap: Bitmap, caption: String?, onChangePhoto: Function0<*>, composer: Composer, changed: Int) =
        (photoCardBridge as ComposableLambda).invoke(arrayOf(bitmap, caption, onChangePhoto), composer, 0)

    /**
     * The live camera box, as ImagePreviewContent calls it: the photo step's CameraLifecycleScope
     * (frame guides shown, processing overlay, the provider, the capture and analysis use cases).
     */
    @JvmStatic
    fun CameraPreview(
        isExpanded: Boolean, isLoading: Boolean, cameraHandle: ProcessCameraProvider, scannerState: ImageCapture,
        cameraConfig: ImageAnalysis?, composer: Composer, changed: Int,
    ) = (cameraPreviewBridge as ComposableLambda)
        .invoke(arrayOf(isExpanded, isLoading, cameraHandle, scannerState, cameraConfig), composer, 0)

    /** The camera-permission prompt with its button (emptyHint), the photo step's proceedStep. */
    @JvmStatic
    fun PermissionDeniedContent(emptyHint: Function0<*>, composer: Composer, changed: Int) =
        (permissionBridge as ComposableLambda).invoke(emptyHint, composer, 0)
}

private val photoCardBridge: @Composable (Array<Any?>) -> Unit = { a ->
    ImageStepContent(a[0] as Bitmap, a[1] as String?, { (a[2] as Function0<*>)() })
}

private val permissionBridge: @Composable (Function0<*>) -> Unit = { action -> proceedStep { action() } }

@Suppress("UNCHECKED_CAST")
private val logFoodContentBridge: @Composable (Array<Any?>) -> Unit = { a ->
    LogFoodContent(
        a[0] as Boolean, a[1] as Boolean, a[2] as TextFieldValue, a[3] as Boolean, a[4] as Boolean,
        a[5] as ProcessCameraProvider?, a[6] as ImageCapture?, a[7] as Camera?, a[8] as Bitmap?, Dp(a[9] as Float),
        a[10] as Boolean, a[11] as Boolean, a[12] as Boolean, a[13] as Boolean, a[14] as String?, a[15] as Float,
        { (a[16] as Function0<*>)() }, { (a[17] as (Any?) -> Any?)(it) }, { (a[18] as Function0<*>)() },
        { (a[19] as (Any?) -> Any?)(it) }, { (a[20] as Function0<*>)() }, { (a[21] as Function0<*>)() },
        { (a[22] as (Any?) -> Any?)(it) }, { (a[23] as Function0<*>)() }, { (a[24] as Function0<*>)() },
        { (a[25] as Function0<*>)() }, { (a[26] as Function0<*>)() }, { (a[27] as Function0<*>)() },
        { (a[28] as Function0<*>)() }, a[29] as MetricSystem, a[30] as String, a[31] as List<FoodSearchResult>,
        a[32] as List<FoodSearchResult>, a[33] as List<FoodSearchResult>, a[34] as List<FoodSearchResult>,
        a[35] as List<UnitUpdateDialogDataV2>, { (a[36] as (Any?) -> Any?)(it) },
        { ingredient: MealIngredientWithNutrients, listId: String -> (a[37] as (Any?, Any?) -> Any?)(ingredient, listId) },
        { (a[38] as (Any?) -> Any?)(it) }, { (a[39] as (Any?) -> Any?)(it) }, { (a[40] as Function0<*>)() },
    )
}

// With the search closed LogFoodContent draws none of the search's parameters, and calls
// onMainAction with 0 only (the photo button).
@Suppress("UNCHECKED_CAST")
private val photoAnalysisBridge: @Composable (Array<Any?>) -> Unit = { a ->
    LogFoodContent(
        a[0] as Boolean, false, a[1] as TextFieldValue, a[2] as Boolean, a[3] as Boolean,
        a[4] as ProcessCameraProvider?, a[5] as ImageCapture?, a[6] as Camera?, a[7] as Bitmap?, Dp(a[8] as Float),
        false, a[9] as Boolean, a[10] as Boolean, a[11] as Boolean, a[12] as String?, a[13] as Float,
        { (a[14] as Function0<*>)() }, { (a[15] as (Any?) -> Any?)(it) }, { (a[16] as Function0<*>)() },
        { (a[17] as (Any?) -> Any?)(it) }, { (a[18] as Function0<*>)() }, { (a[19] as Function0<*>)() },
        { _: Int -> (a[20] as Function0<*>)() }, { (a[21] as Function0<*>)() }, { (a[22] as Function0<*>)() },
        { (a[23] as Function0<*>)() }, { (a[24] as Function0<*>)() }, { (a[25] as Function0<*>)() },
        { (a[26] as Function0<*>)() }, MetricSystem.KGCM, "", emptyList(), emptyList(), emptyList(), emptyList(),
        emptyList(), {}, { _, _ -> }, {}, {}, {},
    )
}

@Suppress("UNCHECKED_CAST")
private val foodResultsBridge: @Composable (Array<Any?>) -> Unit = { a ->
    FoodResultsSection(
        a[0] as String, a[1] as MetricSystem, a[2] as Boolean, a[3] as List<FoodSearchResult>,
        a[4] as List<FoodSearchResult>, a[5] as List<FoodSearchResult>, a[6] as List<FoodSearchResult>,
        a[7] as List<UnitUpdateDialogDataV2>, { (a[8] as (Any?) -> Any?)(it) },
        { ingredient: MealIngredientWithNutrients, listId: String -> (a[9] as (Any?, Any?) -> Any?)(ingredient, listId) },
        { (a[10] as (Any?) -> Any?)(it) }, { (a[11] as (Any?) -> Any?)(it) }, { (a[12] as Function0<*>)() },
        { (a[13] as Function0<*>)() },
    )
}
