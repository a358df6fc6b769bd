/*
 * Implements a parcelable Voyager screen where a meal is logged for a given meal type and date.
 * Food can be entered as typed or dictated text, a camera photo, a gallery image, a scanned
 * barcode, or foods picked from search, recent and frequent lists. Content gathers screen-model
 * flows and local Compose state (permissions, camera objects, speech and barcode counters) and
 * passes them, together with one lambda per user action, to LogFoodContent. Most actions go to
 * LogFoodScreenModel as events or direct calls, and the router opens related screens under this
 * screen's key. The companion doubles as the Parcelable creator and holds static helpers that
 * perform the same state changes as Content's lambdas on explicit state holders.
 */
package diet.dietai.logfood.logscreen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.ui.dialogs.UnitUpdateDialog
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.FoodSearchResult
import app.navigation.NavigationScreenModel
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.logfood.detected.DetectedMealScreenModel
import java.time.LocalDateTime
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import speech.SpeechRecognizerScreenModel
import coroutinefunctions.SelectionCallback

/**
 * The five constructor values are all that survives parcelling; callerScreenId decides whether
 * results are also routed back to a DetectedMealScreenModel entry.
 */
class LogFoodScreen(
  val mealTypeEnum: MealTypeEnum,
  val date: LocalDateTime,
  val text: String?,
  val macroNutrients: MacroNutrients?,
  val callerScreenId: String?,
) : BaseScreen, Parcelable {
  /**
   * Created by the property initializer, so a screen rebuilt from a Parcel through the secondary
   * constructor gets a new key rather than the old one.
   */
  override val key: String = AppUtils.randomUuid()

  /**
   * Reads fields in the same order writeToParcel writes them; a missing meal-type string throws on
   * the !! and an unknown name throws in valueOf.
   */
  constructor(parcel: Parcel) : this(
      MealTypeEnum.valueOf(parcel.readString()!!),
          parcel.readSerializable() as LocalDateTime,
      parcel.readString(),
      parcel.readParcelable(MacroNutrients::class.java.classLoader),
      parcel.readString(),
      )

  /**
   * State here lives in remember and is lost when the composable leaves composition; the flows
   * collected from screenModel come from the screen model instead.
   */
  @Composable
  override fun Content() {
    val navigator = LocalNavigator.currentOrThrow
    // The factory receives the initial text, macros and caller id, so the screen model starts from
    // what the screen was opened with.
    val screenModel = getScreenModel<LogFoodScreenModel, LogFoodScreenModelFactory> { factory ->
      factory.create(LogFoodState(text, macroNutrients, callerScreenId))
    }
    // The navigator-scoped model is only fetched when a caller exists; without a caller both
    // lookups below yield null.
    val detectedMealScreenModel = if (callerScreenId == null) {
      null
    } else {
      navigator.getNavigatorScreenModel<DetectedMealScreenModel>()
    }
    // Reassigned on every recomposition, and looked up by callerScreenId in the detected-meal
    // model's callbacks map; null when no entry exists.
    screenModel.callerCallback = callerScreenId?.let { detectedMealScreenModel?.callbacks?.get(it) }
    // The detected or picked meal goes back to the caller screen's add-more request.
    @Suppress("UNCHECKED_CAST")
    screenModel.uiStateStore = callerScreenId?.let { detectedMealScreenModel?.addMoreRequests?.get(it) } as SelectionCallback?
    val screenKey = screenModel.screenKey
    // The router's listeners below and the openMealDetail/openLoggedMealList calls all use
    // screenKey, so results from those screens return to this one.
    val router = screenModel.router
    val lifecycleOwner = LocalLifecycleOwner.current
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val speechRecognizerModel = getScreenModel<SpeechRecognizerScreenModel>()
    val screenWidthDp = configuration.screenWidthDp
    // Whatever height is left for the bottom panel, clamped to 112–132 dp; e.g. an 800×400 dp
    // screen gives 800-48-368-130=254, which becomes 132, and 640×400 gives 94, which becomes 112.
    val panelHeight = (configuration.screenHeightDp - 48 - (screenWidthDp - 32) - 130).coerceIn(112, 132).dp
    router.ListenMealDetailResult(screenKey)
    router.ListenLoggedMealListResult(screenKey)
    // Remembered so one single-thread executor serves both capture callbacks and the bound
    // analyzer across recompositions; it is shut down in the dispose block below.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    var cameraProvider by remember { mutableStateOf<ProcessCameraProvider?>(null) }
    val isLoading by screenModel.isLoading.collectAsState()
    val uploadedImageUrl by screenModel.uploadedImageUrl.collectAsState()
    var isCameraReady by remember { mutableStateOf(false) }
    var isCapturing by remember { mutableStateOf(false) }
    val capturedBitmap by screenModel.capturedBitmap.collectAsState()
    // Seeded from the text argument only on first composition; later edits and speech results
    // replace it through the setter.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(text ?: "")) }

    // The current text is sent with the picked image, so a description typed before picking goes
    // along with it.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
      if (uri != null) {
        try {
          // Any Throwable from processing is swallowed, so a failed pick leaves the screen as it
          // was.
          screenModel.onImageSelected(context, uri, mealTypeEnum, date, textFieldValue.text)
        } catch (e: Throwable) {
          // A picked image that cannot be processed is ignored
        }
      }
    }

    var hasCameraPermission by remember {
      mutableStateOf(
          ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
      )
    }
    var isCameraPermanentlyDenied by remember {
      // Needs an Activity context; the cast throws if the screen is hosted in another kind of
      // context.
      mutableStateOf(!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA))
    }
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
      if (granted) {
        hasCameraPermission = true
      } else {
        hasCameraPermission = false
        // Updated only on denial, because the rationale flag matters only when the permission is
        // missing.
        isCameraPermanentlyDenied =
            !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA)
      }
    }

    var hasAudioPermission by remember {
      mutableStateOf(
          ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
      )
    }
    var rmsLevel by remember { mutableFloatStateOf(0f) }
    var isListening by remember { mutableStateOf(false) }

    // Keyed on isListening, so each toggle disposes the previous run (stopping recognition) before
    // starting or stopping again.
    DisposableEffect(isListening) {
      if (isListening) {
        speechRecognizerModel.startListening(
            context,
            { rms -> rmsLevel = rms },
        ) { fullText: String, prevPartialText: String, partialText: String, isPartial: Boolean ->
          // Replace the previous partial result at the end of the text with the new result
          val currentText = textFieldValue.text
          val newText: String
          if (isPartial) {
            // Removing the previous partial text first keeps results from piling up; e.g. "two
            // eggs apple" with previous partial "apple" and new result "apple pie" becomes "two
            // eggs apple pie".
            val withoutPartial = currentText.removeSuffix(prevPartialText)
            newText = withoutPartial.trim().toString() +
                (if (withoutPartial.trim().toString().length > 0) " " else "") + partialText
          } else {
            val withoutPartial = currentText.removeSuffix(prevPartialText)
            newText = withoutPartial.trim().toString() +
                (if (withoutPartial.trim().toString().length > 0) " " else "") + fullText
          }
          // The cursor is placed at the end so the user keeps typing after the dictated text.
          textFieldValue = TextFieldValue(newText, TextRange(newText.length, newText.length))
        }
      } else {
        speechRecognizerModel.stopListening()
      }
      onDispose {
        speechRecognizerModel.stopListening()
      }
    }

    val audioPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
      if (granted) {
        hasAudioPermission = true
        // A fresh grant starts listening at once, so the user does not have to tap the mic again.
        isListening = true
      } else {
        hasAudioPermission = false
      }
    }

    var imageCapture by remember { mutableStateOf<ImageCapture?>(null) }
    var camera by remember { mutableStateOf<Camera?>(null) }
    // A pending capture is aborted while its executor still runs; the thread then ends.
    DisposableEffect(cameraExecutor) {
      onDispose {
        // Only the capture use case is unbound here; the executor is then shut down so its thread
        // can end.
        imageCapture?.let { cameraProvider?.unbind(it) }
        cameraExecutor.shutdown()
      }
    }
    var isBarcodeScanning by remember { mutableStateOf(false) }
    // These three counters drive the barcode debounce in onBarcodeScanned and are reset together
    // wherever scanning is toggled or the image is cleared.
    var lastBarcode by remember { mutableLongStateOf(0L) }
    var barcodeRepeatCount by remember { mutableIntStateOf(0) }
    var detectedBarcode by remember { mutableLongStateOf(0L) }

    LaunchedEffect(Unit) {
      // Runs once per composition lifetime of this screen; the screen model's effects are handled
      // with this navigator and router.
      screenModel.observeEffects(navigator, router)
    }

    // Re-checks the camera permission whenever the screen is resumed
    DisposableEffect(context, Manifest.permission.CAMERA) {
      // Shared by the first check and the ON_RESUME check, so a permission granted in system
      // settings is noticed when the user comes back.
      val checkCameraPermission = {
        hasCameraPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (!hasCameraPermission) {
          isCameraPermanentlyDenied =
              !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA)
        }
      }
      checkCameraPermission()
      val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
          checkCameraPermission()
        }
      }
      lifecycleOwner.lifecycle.addObserver(observer)
      onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
      }
    }

    var isSearchExpanded by remember { mutableStateOf(false) }

    // Returns null when no camera is bound
    val onCapture: () -> Unit? = {
      imageCapture?.let { capture ->
        isCapturing = true
        // The callback runs on cameraExecutor, not the main thread, so the Compose state flag is
        // reset through the composition's coroutine scope.
        capture.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
          override fun onCaptureSuccess(image: ImageProxy) {
            // The bitmap is taken before close() because the proxy's image buffer is released on
            // close, and an unclosed proxy would block later captures.
            val bitmap = image.toBitmap()
            image.close()
            screenModel.onImageCaptured(bitmap, mealTypeEnum, date, textFieldValue.text)
            scope.launch {
              isCapturing = false
            }
          }

          override fun onError(exception: ImageCaptureException) {
            scope.launch {
              isCapturing = false
            }
          }
        })
      }
    }

    // Called with each barcode read from the camera analyzer; reads are ignored unless barcode
    // scanning is switched on.
    val onBarcodeScanned: (Long) -> Unit = { barcode ->
      if (isBarcodeScanning) {
        if (barcode == lastBarcode) {
          barcodeRepeatCount = barcodeRepeatCount + 1
        } else {
          // A new value restarts the streak at 0, so the first read of a code counts as 0 and the
          // twelfth identical read in a row reaches 11.
          barcodeRepeatCount = 0
        }
        lastBarcode = barcode
        // A barcode counts only after it was read the same way many times in a row
        if (barcodeRepeatCount > 10 && detectedBarcode != lastBarcode) {
          detectedBarcode = lastBarcode
          if (!screenModel.isPremium()) {
            screenModel.billingManager.showPaywall("log_food_barcode")
          } else {
            // Barcode detection passes neither text nor an image URL, only the detected number.
            screenModel.onEvent(LogFoodEvents.DETECT_MEAL(mealTypeEnum, date, null, null, detectedBarcode))
          }
        }
      }
    }

    // Re-runs whenever the permission state changes: a grant binds the camera, and a denial that
    // still allows a rationale asks again.
    LaunchedEffect(hasCameraPermission, isCameraPermanentlyDenied) {
      if (hasCameraPermission) {
        // bindCameraUseCases hands back the provider, capture use case and camera in one triple,
        // and onBarcodeScanned is passed in as the scan handler.
        val (provider, capture, boundCamera) = bindCameraUseCases(context, cameraExecutor, onBarcodeScanned)
        cameraProvider = provider
        imageCapture = capture
        camera = boundCamera
        // Set only after all three camera objects are stored, so the UI never sees ready with a
        // null capture.
        isCameraReady = true
      } else if (!isCameraPermanentlyDenied) {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
      }
    }

    var unitDialogData by remember { mutableStateOf<UnitUpdateDialogDataV2?>(null) }
    val dialogData = unitDialogData
    // The dialog shows while unitDialogData is non-null; dismiss clears it, and confirm sends the
    // chosen amount and unit under the same listId.
    if (dialogData != null) {
      UnitUpdateDialog(
          dialogData.amount,
          dialogData.selectedUnit,
          dialogData.selectableUnits,
          { unitDialogData = null },
      ) { selection ->
        screenModel.onUnitUpdated(
            UnitUpdateDialogDataV2(
                dialogData.listId,
                selection.first.toDouble(),
                selection.second,
                dialogData.selectableUnits,
            )
        )
      }
    }

    val unitUpdates by screenModel.unitUpdates.collectAsState()
    val profile by screenModel.profile.collectAsState()
    val metricSystem = profile.metricSystem
    val isSearchLoading by screenModel.isSearchLoading.collectAsState()
    // 0 means no barcode yet, so the UI gets null instead of "0".
    val barcodeText = if (detectedBarcode > 0L) detectedBarcode.toString() else null
    val searchQuery by screenModel.searchQuery.collectAsState()
    val searchResults by screenModel.searchResults.collectAsState()
    val selectedFoods by screenModel.selectedFoods.collectAsState()
    val recentFoods by screenModel.recentFoods.collectAsState()
    val frequentFoods by screenModel.frequentFoods.collectAsState()

    // Arguments are positional, so their order must match LogFoodContent's parameters exactly;
    // swapping two lambdas of the same type would still compile.
    LogFoodContent(
        isLoading,
        isSearchLoading,
        textFieldValue,
        isCapturing,
        isCameraReady,
        cameraProvider,
        imageCapture,
        camera,
        capturedBitmap,
        panelHeight,
        isSearchExpanded,
        isListening,
        isBarcodeScanning,
        callerScreenId == null,
        barcodeText,
        rmsLevel,
        { navigator.pop() },
        { expanded: Boolean -> isSearchExpanded = expanded },
        {
          // Text detection needs premium; otherwise the paywall opens with this entry's tag.
          if (screenModel.isPremium()) {
            screenModel.onEvent(LogFoodEvents.DETECT_MEAL(mealTypeEnum, date, textFieldValue.text, null))
          } else {
            screenModel.billingManager.showPaywall("log_food_text")
          }
        },
        { value: TextFieldValue -> textFieldValue = value },
        {
          // Opens this app's system settings page, the only way back once the camera permission
          // cannot be requested again.
          val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
          intent.setData(Uri.parse("package:" + context.packageName))
          context.startActivity(intent)
        },
        { galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
        { mode: Int ->
          if (!screenModel.isPremium()) {
            screenModel.billingManager.showPaywall("log_food_camera")
          } else if (mode == 0) {
            // Mode 0 with an uploaded image sends detection with that image URL plus the current
            // text.
            if (uploadedImageUrl != null) {
              screenModel.onEvent(
                  LogFoodEvents.DETECT_MEAL(mealTypeEnum, date, textFieldValue.text, uploadedImageUrl)
              )
            } else if (imageCapture == null || onCapture() == null) {
              if (textFieldValue.text.isNotBlank()) {
                screenModel.onEvent(
                    LogFoodEvents.DETECT_MEAL(mealTypeEnum, date, textFieldValue.text, uploadedImageUrl)
                )
              }
            }
          } else {
            // Any non-zero mode logs the currently selected search foods as one meal; with nothing
            // selected nothing is logged.
            val foods = screenModel.selectedFoods.value
            val meal = if (foods.isEmpty()) {
              null
            } else {
              val firstName = foods[0].name
              val secondName = if (foods.size > 1) foods[1].name else ""
              // The meal is named after the first two foods when both fit
              val mealName = if (secondName.length + firstName.length < 36 && secondName.length > 0) {
                firstName + ", " + secondName
              } else {
                firstName
              }
              val profileMetricSystem = screenModel.profileRepository.profile.value.metricSystem
              // Logged at the date and meal type the screen was opened for.
              val loggedAt = TimeUtils.toEpochMillis(date)
              val ingredients = foods.map { result ->
                val unitUpdate = screenModel.unitUpdates.value.firstOrNull { it.listId == result.id.toString() }
                var amount: Double
                if (unitUpdate != null) {
                  // With an edit, the amount is the edited count times the matching serving's
                  // amount, e.g. 2 of a 50-unit serving gives 100; if no serving matches that
                  // unit, the count is kept as is.
                  amount = unitUpdate.amount
                  val serving = result.getServings(screenModel.profile.value.metricSystem)
                      .firstOrNull { it.unit == unitUpdate.selectedUnit }
                  if (serving != null) {
                    amount *= serving.amount
                  }
                } else {
                  // Without an edit, the amount is the selected serving pair's second value times
                  // its first element's defaultAmount.
                  amount = result.getSelectedServing(profileMetricSystem).second.toDouble()
                  amount *= result.getSelectedServing(profileMetricSystem).first.defaultAmount
                }
                MealIngredientWithNutrients(
                    result.id.toString(),
                    result.name,
                    result.unit,
                    amount,
                    100.0,
                    result.nutrientsCore,
                    result.getServings(screenModel.profile.value.metricSystem),
                    unitUpdate?.selectedUnit ?: result.getSelectedUnit(profileMetricSystem),
                )
              }
              // Every ingredient goes into a single LoggedMeal with quantity 1.0 for the screen's
              // meal type.
              LoggedMeal(mealName, loggedAt, 1.0, mealTypeEnum, ingredients)
            }
            if (meal != null) {
              screenModel.logMeal(meal)
            }
          }
        },
        {
          val params = LoggedMealListScreenParams(FilterOptions.FOODS, true, mealTypeEnum, date)
          // Opened under this screen's key so the result is delivered to
          // ListenLoggedMealListResult above.
          router.openLoggedMealList(params, screenModel.screenKey)
        },
        {
          val params = LoggedMealListScreenParams(FilterOptions.FAVORITE_FOODS, true, mealTypeEnum, date)
          router.openLoggedMealList(params, screenModel.screenKey)
        },
        {
          // A blank custom ingredient with a fresh id, empty name and empty nutrients, for the
          // detail screen to fill in.
          val ingredient = MealIngredientWithNutrients(
              AppUtils.randomUuid(),
              "",
              LogUnits.CUSTOM,
              1.0,
              1.0,
              AllNutrientsCore.empty(),
          )
          val params = MealDetailScreenParams(
              ingredient = ingredient,
              quantity = 1.0,
              loggedMealId = null,
              isCustomFood = true,
              date = date,
              mealTypeEnum = mealTypeEnum,
          )
          router.openMealDetail(params, screenModel.screenKey)
          // Meal detail is opened first and this screen popped afterwards, so the user lands back
          // on the detail screen and not here.
          navigator.pop()
        },
        {
          lastBarcode = 0L
          barcodeRepeatCount = 0
          detectedBarcode = 0L
          // Counters are reset before the flip, so every scanning session starts its debounce from
          // zero.
          isBarcodeScanning = !isBarcodeScanning
        },
        {
          if (!hasAudioPermission) {
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
          } else {
            // Without permission the tap only asks for it; the grant callback then starts
            // listening.
            isListening = !isListening
          }
        },
        {
          // Clearing the image also resets barcode state, so the same code can be detected again
          // afterwards.
          screenModel.clearCapturedImage()
          lastBarcode = 0L
          barcodeRepeatCount = 0
          detectedBarcode = 0L
        },
        metricSystem,
        searchQuery,
        searchResults,
        selectedFoods,
        recentFoods,
        frequentFoods,
        unitUpdates,
        { query: String -> screenModel.onSearchQueryChange(query) },
        { ingredient: MealIngredientWithNutrients, loggedMealId: String ->
          val params = MealDetailScreenParams(
              ingredient = ingredient,
              quantity = 1.0,
              loggedMealId = loggedMealId,
              isEditing = false,
              mealName = "",
              callerScreenId = screenModel.screenKey,
          )
          // The ingredient opens for viewing (isEditing false) with this screen as caller, so the
          // result comes back through ListenMealDetailResult.
          router.openMealDetail(params, screenModel.screenKey)
        },
        { food: FoodSearchResult -> screenModel.toggleSelectedFood(food) },
        { food: FoodSearchResult ->
          val listId = food.id.toString()
          // An existing edit for this food pre-fills the dialog; otherwise its selected serving's
          // default amount is used.
          val existingUpdate = unitUpdates.firstOrNull { it.listId == food.id.toString() }
          val amount = if (existingUpdate != null) {
            existingUpdate.amount
          } else {
            food.getSelectedServing(metricSystem).first.defaultAmount
          }
          val selectedUnit = unitUpdates.firstOrNull { it.listId == food.id.toString() }?.selectedUnit
              ?: food.getSelectedServing(metricSystem).first
          // Each serving becomes a (unit, amount) pair for the dialog's unit choices.
          val selectableUnits = food.getServings(screenModel.profile.value.metricSystem).map { serving ->
            Pair(serving.unit, serving.amount)
          }
          unitDialogData = UnitUpdateDialogDataV2(listId, amount, selectedUnit, selectableUnits)
        },
        { screenModel.clearAndReloadFoods() },
    )
  }

  /**
   * The write order must match the read order in the Parcel constructor; key is not written.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(mealTypeEnum.name)
    parcel.writeSerializable(date)
    parcel.writeString(text)
    parcel.writeParcelable(macroNutrients, flags)
    parcel.writeString(callerScreenId)
  }

  /**
   * 0 because no file descriptors are written to the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The camera setup's analyzer and provider-listener bodies (CameraSetup.kt) in the static form
   * their decompiled holders (ContentActionAdapter, ContentStateRunnable; other kinds than 0) call.
   */
  object CameraSetupJob {
    /** One analyzed frame: its barcodes go to [onBarcodeDetected], then the frame is closed. */
    @JvmStatic
    fun onImageProxyReady(onBarcodeDetected: (List<com.google.mlkit.vision.barcode.common.Barcode>) -> Unit, image: ImageProxy) =
        scanFrameForBarcodes(image, onBarcodeDetected)

    /** The provider future has completed: the provider is kept and the setup marked complete. */
    @JvmStatic
    fun onCameraProviderReady(
        cameraProviderFuture: com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider>,
        cameraProvider: androidx.compose.runtime.MutableState<androidx.camera.lifecycle.ProcessCameraProvider?>,
        isCameraSetupComplete: androidx.compose.runtime.MutableState<Boolean>,
    ) = takeReadyCameraProvider(cameraProviderFuture, cameraProvider, isCameraSetupComplete)
  }

  /**
   * Besides being the Parcelable creator, holds static functions that do the same state changes as
   * Content's lambdas, on state objects passed in.
   */
  companion object CREATOR : Parcelable.Creator<LogFoodScreen> {
    /**
     * The screen's camera-permission effect (the DisposableEffect in Content) for the decompiled
     * holder LifecycleObserverEffect2 (kind 1): the permission is checked now and on every resume
     * of [lifecycleOwner]; while denied, [rationaleHidden] says whether the system would no longer
     * show a rationale ([context] must be an Activity). Disposing removes the observer.
     */
    @JvmStatic
    fun bindCameraPermissionEffect(
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        context: android.content.Context,
        cameraGranted: androidx.compose.runtime.MutableState<Boolean>,
        rationaleHidden: androidx.compose.runtime.MutableState<Boolean>,
        scope: androidx.compose.runtime.DisposableEffectScope,
    ): androidx.compose.runtime.DisposableEffectResult {
      // Same check as in Content: grant status now, plus the rationale flag while denied.
      val checkCameraPermission = {
        cameraGranted.value =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (!cameraGranted.value) {
          rationaleHidden.value =
              !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA)
        }
      }
      checkCameraPermission()
      val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
          checkCameraPermission()
        }
      }
      lifecycleOwner.lifecycle.addObserver(observer)
      // The returned result removes the observer, so no resume callbacks reach a disposed effect.
      return scope.onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
      }
    }

    /**
     * The camera permission result as the screen's own launcher handles it, for the decompiled
     * holder CameraPermissionCallback: a grant sets [cameraGranted]; a denial clears it and sets
     * [rationaleNeeded] when the system says no rationale should be shown ([context] must be an Activity).
     */
    /**
     * The content's record-audio click as the screen's own lambda does it, for the decompiled holder
     * RecordAudioToggleAction: without the permission the tap only asks for it; with it, listening flips.
     */
    @JvmStatic
    fun onRecordAudioClick(
        launcher: androidx.activity.compose.ManagedActivityResultLauncher<String, *>,
        hasAudioPermission: androidx.compose.runtime.MutableState<Boolean>,
        isListening: androidx.compose.runtime.MutableState<Boolean>,
    ): Any {
      // Mirrors Content's mic lambda, with the state holders passed in explicitly; the Unit return
      // is given back as Any.
      if (!hasAudioPermission.value) {
        launcher.launch(Manifest.permission.RECORD_AUDIO)
      } else {
        isListening.value = !isListening.value
      }
      return Unit
    }

    /**
     * The barcode-scan toggle as the screen's own lambda does it, for the decompiled holder
     * ResetStateAction: the three barcode counters go back to 0 and scanning flips.
     */
    @JvmStatic
    fun resetCountersAndToggle(
        lastBarcode: androidx.compose.runtime.MutableLongState,
        barcodeRepeatCount: androidx.compose.runtime.MutableIntState,
        detectedBarcode: androidx.compose.runtime.MutableLongState,
        isBarcodeScanning: androidx.compose.runtime.MutableState<Boolean>,
    ): Any {
      // The same reset as Content's barcode toggle, done before the flip so a new session starts
      // clean.
      lastBarcode.longValue = 0L
      barcodeRepeatCount.intValue = 0
      detectedBarcode.longValue = 0L
      isBarcodeScanning.value = !isBarcodeScanning.value
      return Unit
    }

    /**
     * Does the same thing as Content's camera permission launcher callback; the rationale flag
     * changes only on denial.
     */
    @JvmStatic
    fun onCameraPermissionResult(
        context: android.content.Context,
        cameraGranted: androidx.compose.runtime.MutableState<Boolean>,
        rationaleNeeded: androidx.compose.runtime.MutableState<Boolean>,
        granted: Boolean,
    ) {
      // A grant leaves rationaleNeeded as it was, because it only matters while the permission is
      // missing.
      if (granted) {
        cameraGranted.value = true
      } else {
        cameraGranted.value = false
        rationaleNeeded.value =
            !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA)
      }
    }

    /** Content's search-expanded callback as the decompiled holder TabStateCallback calls it. */
    @JvmStatic
    fun onToggleChanged(isSearchExpanded: androidx.compose.runtime.MutableState<in Boolean>, expanded: Boolean) {
      // Only stores the flag; the contravariant MutableState type accepts any holder that can take
      // a Boolean.
      isSearchExpanded.value = expanded
    }

    /** Content's text field callback as the decompiled holder TabStateCallback calls it. */
    @JvmStatic
    fun onTextValueChanged(
        textFieldValue: androidx.compose.runtime.MutableState<in androidx.compose.ui.text.input.TextFieldValue>,
        value: androidx.compose.ui.text.input.TextFieldValue
    ) {
      // Replaces the whole TextFieldValue, so cursor and selection come from the new value.
      textFieldValue.value = value
    }

    /** The gallery button's launch of the image picker, in the static form DietitianActionLambda calls it by. */
    @JvmStatic
    fun launchPicker(
        launcher: androidx.activity.compose.ManagedActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest, android.net.Uri?>
    ): Any {
      // Limits the picker to images, as the gallery lambda in Content does.
      launcher.launch(
          androidx.activity.result.PickVisualMediaRequest(
              androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
          )
      )
      return Unit
    }

    /** The screen's back action: the navigator pops it (NavigationLambda). */
    @JvmStatic
    fun popScreen(navigator: cafe.adriel.voyager.navigator.Navigator): Any {
      // Pops the top screen of the given navigator, which is this one when called from its own
      // back action.
      navigator.pop()
      return Unit
    }

    /**
     * Delegates to the Parcel constructor, so a restored screen gets the same fields but a new
     * key.
     */
    override fun createFromParcel(parcel: Parcel): LogFoodScreen {
      return LogFoodScreen(parcel)
    }

    /**
     * Required by Parcelable.Creator; the array starts with every slot null.
     */
    override fun newArray(size: Int): Array<LogFoodScreen?> {
      return arrayOfNulls(size)
    }

    // Content's lambdas as the shrunk build's callbacks (LogFoodCallback, LogFoodScreenAction) call them: each
    // does what Content's lambda for it does.

    /** The search field's text, as the food search reads it. */
    @JvmStatic
    fun setPendingText(viewModel: LogFoodViewModel, query: String): Any {
      // Forwards the query unchanged; search loading and results come from the view model's flows.
      viewModel.onSearchQueryChange(query)
      return Unit
    }

    /** A search result picked or put back. */
    @JvmStatic
    fun toggleSearchResult(viewModel: LogFoodViewModel, food: FoodSearchResult): Any {
      // The same food toggles between selected and not selected on repeated calls.
      viewModel.toggleSelectedFood(food)
      return Unit
    }

    /** The logged foods list, for the screen's meal type and date. */
    @JvmStatic
    fun openFoodsList(router: NavigationScreenModel, screen: LogFoodScreen, viewModel: LogFoodViewModel): Any {
      // Takes meal type and date from the given screen and registers the result under the view
      // model's screenKey.
      val params = LoggedMealListScreenParams(FilterOptions.FOODS, true, screen.mealTypeEnum, screen.date)
      router.openLoggedMealList(params, viewModel.screenKey)
      return Unit
    }

    /** The favourite foods list, for the screen's meal type and date. */
    @JvmStatic
    fun openFavoriteFoods(router: NavigationScreenModel, screen: LogFoodScreen, viewModel: LogFoodViewModel): Any {
      // Same as openFoodsList but filtered to favourite foods.
      val params = LoggedMealListScreenParams(FilterOptions.FAVORITE_FOODS, true, screen.mealTypeEnum, screen.date)
      router.openLoggedMealList(params, viewModel.screenKey)
      return Unit
    }
  }
}
