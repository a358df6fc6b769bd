package diet.dietai.homepage.main.tabscreenmodel

import androidx.camera.core.impl.utils.o_2
import androidx.compose.ui.node.y_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import app.state.ScreenModel
import diet.dietai.core.common.utils.AppUtils.randomUuid
import diet.dietai.data.image.ImageStorageSource
import diet.dietai.data.room.repository.GPTMessageRepositoryImp
import input.BaseInputProvider
import network.retry.LoggedMealRepository
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.UserAuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

/**
 * Events are not queued: each one launches its own coroutine, so several sends or saves can run at
 * the same time.
 */
class DietitianTabScreenModel(val userAuthRepository: UserAuthRepository, val profileRepository: ProfileModelRepository, val mealRepository: LoggedMealRepository, val gptMessageRepository: GPTMessageRepositoryImp, val fileImageService: ImageStorageSource, val basicInputProvider: BaseInputProvider,  val scope: y_2, val callableService: RetryableCallable): ScreenModel() {


    private val _state = MutableStateFlow(LinkedHashMap<String, Any>())
    /**
     * Stamps the messages of this chat session; messages shows the user's whole chat.
     */
    var sessionId = randomUuid()


    fun onEvent(t: DietitianTabEvents){
        when(t) {
            is DietitianTabEvents.DeleteMessage -> {
                o_2.z(this).launch {
                    LoadCurrentDateCoroutine(this@DietitianTabScreenModel)
                }
            }

            is DietitianTabEvents.SaveMessage -> {
                o_2.z(this).launch {
                    SaveMessageCoroutine(this@DietitianTabScreenModel, t).invoke()
                }
            }

            is DietitianTabEvents.SendMessage -> {
                // The input is replaced on the caller's thread, before the launched send coroutine
                // starts.
                _inputText.update { randomUuid() }
                o_2.z(this).launch {
                    SendMessageCoroutine(t, this@DietitianTabScreenModel)
                }

            }

        }
    }


    /**
     * flatMapLatest cancels the previous message query on every userAuth emission. With Eagerly,
     * collection starts at construction, and null stands both for before the first value and for
     * signed out.
     */
    val messages = userAuthRepository.userAuth
        .flatMapLatest { user ->
            if (user != null) {
                gptMessageRepository.getGPTMessages(user.userId)

            } else {
                flowOf(null) // returns null if user is signed out
            }
        }
        .stateIn(o_2.z(this), SharingStarted.Eagerly, null)


    val imageFolder = "gpt"

    val imageFormat = "png"

    /** The folder chat images are stored in, the meals repository the day's food log is read from. */
    val imageDirectory: String
        get() = imageFolder
    val foodLogRepository: LoggedMealRepository
        get() = mealRepository

    val _inputText: MutableStateFlow<String> = MutableStateFlow("")
    val inputTextState: StateFlow<String> = _inputText.asStateFlow()

    /** The message being typed; the send clears it. */
    val inputText: MutableStateFlow<String>
        get() = _inputText

    private val _uiEvent = MutableSharedFlow<Any>()

    val _currSelectedImage = MutableStateFlow<Any?>(null)
    val selectedImageState = _currSelectedImage.asStateFlow()

    private val _pendingImage = MutableStateFlow<Any?>(null)
    val pendingImageState = _pendingImage.asStateFlow()

    /** What the dietitian screen reads, under its names. */
    val chatHistory
        get() = messages
    val selectedBitmap: StateFlow<Any?>
        get() = selectedImageState
    val mutableSelectedBitmap: MutableStateFlow<Any?>
        get() = _currSelectedImage
    /** The picked picture as base64 text (see [onImagePicked]), sent with the next message. */
    @Suppress("UNCHECKED_CAST")
    val uploadedImageUrl: StateFlow<String?>
        get() = pendingImageState as StateFlow<String?>
    val mutableUploadedImageUrl: MutableStateFlow<Any?>
        get() = _pendingImage

    fun sendEvent(event: DietitianTabEvents) = onEvent(event)

    /** The chat's repository, as the screen reads the profile through it. */
    val messageRepository: GPTMessageRepositoryImp
        get() = gptMessageRepository

    /**
     * Set to a fresh id while a reply is awaited (SendMessage) and blank again once it is stored:
     * the screen shows a pending reply under that id.
     */
    val gptResponse: StateFlow<String>
        get() = inputTextState

    /** The chat list's scroll state, kept with the model. */
    private val listState = LazyListState()

    fun rememberListState(): LazyListState = listState

    /** The picked picture as shown (a bitmap) and as sent (base64 text), as ProcessImageCoroutine sets them. */
    val selectedImage: MutableStateFlow<Any?>
        get() = _currSelectedImage
    val pendingImage: MutableStateFlow<Any?>
        get() = _pendingImage

    /**
     * A photo picked or taken for the next message: shown as a bitmap and sent as base64 text
     * (SendMessage's image), both scaled down by ProcessImageCoroutine.
     */
    fun onImagePicked(context: Context, uri: Uri) {
        o_2.z(this).launch {
            ProcessImageCoroutine(context, uri, this@DietitianTabScreenModel)
        }
    }
}
