/*
 * Builds the dietitian chat tab: it reads the chat history, the reply still streaming in, the
 * premium flag and the user profile from screen models shared through the parent navigator, and
 * hands them with callbacks to DietitianTabContent. When the loaded history is empty, it composes
 * a greeting from the profile and saves it once per session through a SaveMessage event. A send
 * tap is logged to analytics first, then either opens the paywall or sends the typed text and
 * uploaded image URL. Photos come from the camera, written to a temporary file behind a
 * FileProvider URI, or from the system photo picker, and both paths end in onImagePicked.
 */
package diet.dietai.homepage.main.tabs

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.datastore.preferences.protobuf.L0_2
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.app.di.FirebaseAnalyticsManager
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.CommonUtils
import diet.dietai.data.user.profile.ProfileRepositoryImpl
import diet.dietai.dbilling.BillingManager
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.GPTMessageModel
import diet.dietai.domain.model.C
import diet.dietai.homepage.main.MainScreenModel
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabEvents
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabScreenModel
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update
import picker.PickerRequests

class DietitianScreen : BaseScreen {
    override val key: String
        get() = uniqueScreenKey

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // The screen models are looked up on the parent navigator, so their lifetime follows that
        // navigator rather than this tab; the !! throws when the tab has no parent navigator.
        val navigator = LocalNavigator.currentOrThrow.parent!!

        val tabScreenModel = navigator.getNavigatorScreenModel<DietitianTabScreenModel>()
        val mainScreenModel = navigator.getNavigatorScreenModel<MainScreenModel>()

        val userAuth = mainScreenModel.userAuth.collectAsState()
        // The cast throws a ClassCastException if the billing object is any other implementation;
        // the same holds for the analytics cast in the send handler.
        val isPro = (mainScreenModel.billing as BillingManager).isPremium.collectAsState()

        // Collect all necessary states
        val chatHistory = tabScreenModel.chatHistory.collectAsState()

        // Save initial greeting message when chatHistory is empty
        if (chatHistory.value?.isEmpty() == true) {
            val userId = userAuth.value.userId
            val sessionId = tabScreenModel.sessionId
            val profileData =
                (tabScreenModel.messageRepository.profileRepository as ProfileRepositoryImpl).profileData.collectAsState()
            val messageId = AppUtils.generateId()
            // Estimates current server time as the last synced server time plus the time elapsed
            // since that sync, e.g. serverTime 1,000,000 and serverTimeElapsed 50,000 with
            // elapsedRealtime 53,000 give 1,003,000; without a sync it falls back to a_2.c on the
            // local date-time.
            val time = if (CommonUtils.serverTime > 0L && CommonUtils.serverTimeElapsed > 0L) {
                CommonUtils.serverTime + (SystemClock.elapsedRealtime() - CommonUtils.serverTimeElapsed)
            } else {
                a_2.c(LocalDateTime.now())
            }
            val name = profileData.value.name
            // A leading space is added only for a non-blank name, so a missing name leaves no
            // doubled space in the greeting.
            val namePart = if (name != null && !name.isBlank()) " " + profileData.value.name else ""
            val greeting = stringResource(
                2131886984,
                namePart,
                profileData.value.age,
                L0_2.C(profileData.value.heightCm, profileData.value.metricSystem),
                CommonUtils.formatWeight(profileData.value.weightKg, profileData.value.metricSystem, false)
            )
            val initialMessage = GPTMessageModel(
                userId, messageId, greeting, null, sessionId, GPTMessageType.APP_MESSAGE, time
            )
            // Keyed on sessionId, so the greeting save runs once per session while the history
            // stays empty, not on every recomposition.
            LaunchedEffect(sessionId) {
                tabScreenModel.sendEvent(
                    DietitianTabEvents.SaveMessage(
                        listOf(initialMessage)
                    )
                )
            }
        }

        // The reply that is still being received is shown as a temporary GPT message
        val gptResponse = tabScreenModel.gptResponse.collectAsState()
        // A reply counts as in progress only while its partial text is non-blank, so an empty or
        // null response shows no typing state.
        val isResponding = !gptResponse.value.isNullOrBlank()
        // A copy is used so the in-progress reply can be appended without touching the collected
        // history list.
        val messages = chatHistory.value?.toMutableList() ?: mutableListOf()
        val responseText = gptResponse.value
        val currentUserId = userAuth.value.userId
        val responseMessage = if (!responseText.isNullOrBlank()) {
            val sessionId = tabScreenModel.sessionId
            val time = if (CommonUtils.serverTime > 0L && CommonUtils.serverTimeElapsed > 0L) {
                CommonUtils.serverTime + (SystemClock.elapsedRealtime() - CommonUtils.serverTimeElapsed)
            } else {
                a_2.c(LocalDateTime.now())
            }
            // The partial reply gets an empty message id, which marks it as not yet saved; it
            // always sits last in the list.
            GPTMessageModel(currentUserId, "", responseText, null, sessionId, GPTMessageType.GPT, time)
        } else {
            null
        }
        if (responseMessage != null) {
            messages.add(responseMessage)
        }

        val selectedBitmap = tabScreenModel.selectedBitmap.collectAsState()
        val uploadedImageUrl = tabScreenModel.uploadedImageUrl.collectAsState()

        // Local state management
        var historyLoaded by remember { mutableStateOf(false) }
        // Plain remember, unlike the saved set of seen ids, so after the activity is recreated the
        // seen set is reset once more from the history as soon as it is loaded.
        var seenIdsInitialized by remember { mutableStateOf(false) }
        if (chatHistory.value != null) {
            historyLoaded = true
        }

        // Messages that existed when the history was loaded are not treated as new
        var seenMessageIds by rememberSaveable { mutableStateOf(emptySet<String>()) }
        // Runs once, on the first composition with a non-null history, so messages already stored
        // are not shown as new.
        if (historyLoaded && !seenIdsInitialized) {
            seenIdsInitialized = true
            seenMessageIds = chatHistory.value?.map { it.messageId }?.toSet() ?: emptySet()
        }

        var inputText by rememberSaveable { mutableStateOf("") }
        var pretext by rememberSaveable { mutableStateOf("") }

        // Temporary file setup
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", AppUtils.getLocale())
        val captureTime = if (CommonUtils.serverTime > 0L && CommonUtils.serverTimeElapsed > 0L) {
            CommonUtils.serverTime + (SystemClock.elapsedRealtime() - CommonUtils.serverTimeElapsed)
        } else {
            a_2.c(LocalDateTime.now())
        }
        // Created once and kept across recreation, so the camera always writes to the same file,
        // named as JPEG_ + yyyyMMdd_HHmmss + _ + random digits + .jpg; captureTime is recomputed
        // each composition but used only here.
        val externalTemporaryFile = rememberSaveable { File.createTempFile(
            "JPEG_" + formatter.format(
                Instant.ofEpochMilli(captureTime)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
            ) + "_",
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        ) }
        // The FileProvider URI lets the camera app write into this app's private pictures folder;
        // the authority must match the provider declared in the manifest or this call throws.
        val temporaryUri = FileProvider.getUriForFile(context, "dietaiplan.calorietracker.app", externalTemporaryFile)

        // Camera launcher
        val cameraLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) {
                tabScreenModel.onImagePicked(context, temporaryUri)
            }
        }

        // Permission launcher
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // After the permission is granted, the capture goes on with the same temporary URI
                // as a direct camera tap.
                cameraLauncher.launch(temporaryUri)
            }
        }

        // Photo picker launcher
        val pickMediaLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                tabScreenModel.onImagePicked(context, uri)
            }
        }

        val listState = tabScreenModel.rememberListState()

        // A message counts as new while its id is missing from seenMessageIds; marking one as seen
        // copies the set, so the state holds a new value and triggers recomposition.
        DietitianTabContent(
            listState,
            { messageId -> !seenMessageIds.contains(messageId) },
            { messageId ->
                seenMessageIds = seenMessageIds.toMutableSet().apply { add(messageId) }
            },
            isResponding,
            inputText,
            selectedBitmap.value,
            messages,
            { text ->
                pretext = text
                // A suggestion fills both fields, so pretext equal to inputText later means the
                // suggestion was sent unedited.
                inputText = text
            },
            { text -> inputText = text },
            {
                val analytics = mainScreenModel.analytics as FirebaseAnalyticsManager
                // For example, tapping a suggestion and sending it logs "true", while editing it
                // first logs "false"; when no suggestion was tapped, pretext stays empty and any
                // typed text logs "false".
                val isPretext = pretext == inputText
                analytics.ensureInitialized()
                val firebaseAnalytics = analytics.firebaseAnalytics
                val bundle = Bundle()
                bundle.putString("is_pretext", isPretext.toString())
                firebaseAnalytics.logEvent("gpt_ask", bundle)

                // Free users get the paywall, and their input and image are kept, so nothing is
                // lost if they subscribe.
                if (!isPro.value) {
                    (mainScreenModel.billing as BillingManager).showPaywall("gpt_ask")
                } else {
                    tabScreenModel.sendEvent(DietitianTabEvents.SendMessage(inputText, uploadedImageUrl.value))
                    // Every message in the history counts as seen at send time, so only messages
                    // arriving after this send are shown as new.
                    seenMessageIds =
                        chatHistory.value?.map { it.messageId }?.toSet() ?: emptySet()
                    inputText = ""

                    // Clear image and other data
                    tabScreenModel.mutableSelectedBitmap.update { null }
                    tabScreenModel.mutableUploadedImageUrl.update { null }
                }
            },
            {
                // Camera capture with permission check
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // If permission is already granted, the camera opens at once; otherwise the
                    // permission result callback opens it.
                    cameraLauncher.launch(temporaryUri)
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            },
            {
                pickMediaLauncher.launch(PickerRequests.visualMediaRequest())
            },
            {
                // Reset image state
                tabScreenModel.mutableSelectedBitmap.update { null }
                tabScreenModel.mutableUploadedImageUrl.update { null }
            }
        )
    }

    /**
     * No file descriptors are carried, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a single int is written; createFromParcel ignores the parcel and builds a fresh screen.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * The companion object is the Parcelable creator the platform looks up, and it also holds
     * static entry points for the tab's actions.
     */
    companion object CREATOR : Parcelable.Creator<DietitianScreen> {
        /** The gallery button's launch of the photo picker, in the static form DietitianActionLambda calls it by. */
        @JvmStatic
        fun launchPicker(
            launcher: androidx.activity.compose.ManagedActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest, android.net.Uri?>
        ): Any {
            launcher.launch(picker.PickerRequests.visualMediaRequest())
            return Unit
        }

        /**
         * The send button, as Content's send lambda does it, for the decompiled holder
         * StepMainLaunchAction (index 1): the tap is logged (gpt_ask, whether the text is the
         * unedited suggestion); a free user gets the paywall, a subscriber's text and image are
         * sent, every message so far counts as seen, and the input and the image are cleared. The
         * holder passes the two read states (premium, history) and the four it writes or reads as
         * written states (suggestion, input, uploaded image, seen ids) in this order.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSendClick(
            mainScreenModel: MainScreenModel,
            isPro: androidx.compose.runtime.State<*>,
            tabScreenModel: DietitianTabScreenModel,
            chatHistory: androidx.compose.runtime.State<*>,
            pretext: androidx.compose.runtime.MutableState<*>,
            inputText: androidx.compose.runtime.MutableState<*>,
            uploadedImageUrl: androidx.compose.runtime.State<*>,
            seenMessageIds: androidx.compose.runtime.MutableState<*>,
        ): Any {
            val analytics = mainScreenModel.analytics as FirebaseAnalyticsManager
            val isPretext = pretext.value == inputText.value
            analytics.ensureInitialized()
            val bundle = Bundle()
            bundle.putString("is_pretext", isPretext.toString())
            analytics.firebaseAnalytics.logEvent("gpt_ask", bundle)
            // Comparing with true makes a null premium value count as not premium.
            if (isPro.value != true) {
                (mainScreenModel.billing as BillingManager).showPaywall("gpt_ask")
            } else {
                // The unchecked casts assume the states hold a String input, a nullable String
                // URL, a message list history and a set of string ids; another type throws
                // ClassCastException.
                tabScreenModel.sendEvent(DietitianTabEvents.SendMessage(inputText.value as String, uploadedImageUrl.value as String?))
                (seenMessageIds as androidx.compose.runtime.MutableState<Set<String>>).value =
                    (chatHistory.value as List<GPTMessageModel>?)?.map { it.messageId }?.toSet() ?: emptySet()
                (inputText as androidx.compose.runtime.MutableState<String>).value = ""
                tabScreenModel.mutableSelectedBitmap.update { null }
                tabScreenModel.mutableUploadedImageUrl.update { null }
            }
            // Unit is returned as Any so callers get a value to match their generic return type.
            return Unit
        }

        /**
         * The screen keeps no fields, so a new instance stands in for the parcelled one.
         */
        override fun createFromParcel(source: Parcel): DietitianScreen {
            return DietitianScreen()
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<out DietitianScreen?> {
            return arrayOfNulls(size)
        }
    }
}
