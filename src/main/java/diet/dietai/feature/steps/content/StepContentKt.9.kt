package diet.dietai.feature.steps.content

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.enums.StepLogChoice
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.ui.base.LabeledTextField
import diet.dietai.feature.steps.components.StepLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import speech.SpeechRecognitionScreenModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Composable
fun StepInputScreen(
    speechRecognitionScreenModel: SpeechRecognitionScreenModel,
    type: StepLogChoice,
    isLoading: Boolean,
    isErrorAi: Boolean,
    onSelectPhotoResult: () -> Unit,
    onTakePhotoResult: () -> Unit,
    onImageSelected: (String) -> Unit,
    onImageBitmap: (Bitmap) -> Unit,
    onTextSelected: (String) -> Unit,
    onBarcodeSelected: (String) -> Unit,
) {
    val navigator = LocalNavigator.currentOrThrow
    val lifecycleOwner = LocalLifecycleOwner.current
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val cameraExecutor: ExecutorService = remember { Executors.newSingleThreadExecutor() }
    var cameraProvider by remember { mutableStateOf<ProcessCameraProvider?>(null) }
    var isCameraActive by remember { mutableStateOf(false) }
    var isCapturing by remember { mutableStateOf(false) }
    var prompt by remember { mutableStateOf(TextFieldValue("")) }
    var bitmap: Bitmap? by remember { mutableStateOf<Bitmap?>(null) }

    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                coroutineScope.launch {
                    val loadedBitmap = withContext(Dispatchers.IO) {
                        // openInputStream can return null and decodeStream returns null for
                        // undecodable data, so loadedBitmap may be null. The stream is closed by
                        // use either way. Decoding runs on IO to keep file reads off the main
                        // thread.
                        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    }
                    loadedBitmap?.let {
                        bitmap = it
                        onImageBitmap(it)
                    }
                    // This runs even when decoding failed, so callers get the URI without a
                    // matching onImageBitmap call.
                    onImageSelected(uri.toString())
                }
            }
        }

    LaunchedEffect(isLoading) {
        if (isLoading) {
            // This fires each time isLoading turns true. onSelectPhotoResult runs right after the
            // picker opens, not after a picture is chosen.
            galleryLauncher.launch("image/*")
            onSelectPhotoResult()
        }
    }

    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }
    var cameraRationaleHidden by remember {
        mutableStateOf(
            !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA)
        )
    }

    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            hasCameraPermission = granted
            // This is re-read after each request because the result alone cannot tell a plain
            // denial from one where the system stops showing the rationale.
            cameraRationaleHidden =
                !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA)
        }

    var hasAudioPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        )
    }
    var soundLevel by remember { mutableFloatStateOf(0f) }
    var bindSpeechScreenModel by remember {
        // This is only true at first composition when VOICE is chosen and RECORD_AUDIO is already
        // granted. Otherwise listening waits for the permission result or a toggle.
        mutableStateOf(type == StepLogChoice.VOICE && hasAudioPermission)
    }
    // Keyed on the flag, so setting it false disposes the session and calls onStop. onResult
    // clears it, so each session delivers one transcript.
    DisposableEffect(bindSpeechScreenModel) {
        if (bindSpeechScreenModel) {
            speechRecognitionScreenModel.startListening(
                context,
                onRmsChanged = { soundLevel = it },
                onResult = { text ->
                    prompt = TextFieldValue(text)
                    onTextSelected(text)
                    bindSpeechScreenModel = false
                }
            )
            return@DisposableEffect onDispose {
                speechRecognitionScreenModel.onStop(context)
            }
        }
        return@DisposableEffect onDispose { }
    }

    val audioPermissionWarningLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            hasAudioPermission = it
            // A grant starts listening at once. A denial leaves speech unbound.
            bindSpeechScreenModel = it
        }

    LaunchedEffect(type) {
        // Runs again when type changes, so switching to VOICE without permission asks for it
        // again.
        if (type == StepLogChoice.VOICE && !hasAudioPermission) {
            audioPermissionWarningLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    var imageCapture by remember { mutableStateOf<v.O_2?>(null) }
    var cameraUseCase by remember { mutableStateOf<v.E_2?>(null) }
    var isBarcodeActive by remember { mutableStateOf(type == StepLogChoice.BARCODE) }
    var lastBarcode by remember { mutableLongStateOf(0L) }
    var scanCount by remember { mutableIntStateOf(0) }
    var confirmedBarcode by remember { mutableLongStateOf(0L) }

    // Re-check the camera permission whenever the screen comes back to the foreground
    DisposableEffect(context, Manifest.permission.CAMERA) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                hasCameraPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                cameraRationaleHidden = !ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    Manifest.permission.CAMERA
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // A non-numeric barcode parses to 0, which makes barcodeValue null below. For "0123",
    // onBarcodeSelected gets "0123" but the shown value is "123". scanCount only counts repeats of
    // the same code. It does not gate confirmation, and the first read already stops scanning.
    val onBarcodeScanned: (String) -> Unit = { barcode ->
        val code = barcode.toLongOrNull() ?: 0L
        if (code == lastBarcode) {
            scanCount++
        } else {
            lastBarcode = code
            scanCount = 1
        }
        confirmedBarcode = code
        isBarcodeActive = false
        onBarcodeSelected(barcode)
    }

    // Keyed on the permission state, so a grant made later in the settings screen re-runs this on
    // resume and obtains the provider. The get() call blocks, hence IO.
    LaunchedEffect(hasCameraPermission, cameraRationaleHidden, type) {
        if (!hasCameraPermission) {
            if (type == StepLogChoice.BARCODE) {
                // The permission is only requested for BARCODE. Other types just stay without a
                // camera.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            return@LaunchedEffect
        }
        cameraProvider = withContext(Dispatchers.IO) {
            ProcessCameraProvider.getInstance(context).get()
        }
        isCameraActive = true
    }

    LaunchedEffect(isErrorAi) {
        if (isErrorAi) {
            isCapturing = true
            onTakePhotoResult()
        }
    }

    // Zero, and so a failed parse, means no confirmed barcode.
    val barcodeValue = if (confirmedBarcode > 0L) confirmedBarcode.toString() else null

    StepInputContent(
        type,
        isCapturing,
        isCameraActive,
        cameraProvider,
        imageCapture,
        cameraUseCase,
        isBarcodeActive,
        barcodeValue,
        bitmap,
        prompt,
        bindSpeechScreenModel,
        soundLevel,
        { value ->
            prompt = value
            onTextSelected(value.text)
        },
        {
            // Without the permission, this asks for it instead of toggling. A grant then starts
            // listening through the launcher callback.
            if (hasAudioPermission) {
                bindSpeechScreenModel = !bindSpeechScreenModel
            } else {
                audioPermissionWarningLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        },
        {
            // Opens this app's details page in system settings, where the camera permission can
            // still be granted after requests stop showing a dialog.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
            context.startActivity(intent)
        },
        {
            // Clears the previous read and turns scanning back on.
            lastBarcode = 0L
            scanCount = 0
            confirmedBarcode = 0L
            isBarcodeActive = true
        },
        {
            // Clears the picture and barcode but leaves isBarcodeActive as it was.
            bitmap = null
            lastBarcode = 0L
            scanCount = 0
            confirmedBarcode = 0L
        }
    )
}

@Composable
fun LogChoiceContent(
    choice: StepLogChoice?,
    onSelected: (StepLogChoice) -> Unit,
) {
    // remember has no key, so later changes to choice are ignored after first composition.
    var selectedStep by remember { mutableStateOf(choice) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val logInConjunctionStep = StepViewEnum.LOG_CHOICE
        StepLayout(logInConjunctionStep.stepBigIcon, logInConjunctionStep.title)
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            StepLogChoice.entries.forEach { _choice ->
                val iconCameraWidth = 60f
                LabeledTextField(
                    label = stringResource(_choice.text),
                    isSelected = selectedStep == _choice,
                    photoPickerIcon = _choice.drawable,
                    iconCameraWidth = iconCameraWidth,
                    iconCameraheight = iconCameraWidth.dp,
                    onClick = {
                        selectedStep = StepLogChoice.valueOf(_choice.name)
                        onSelected(_choice)
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}
