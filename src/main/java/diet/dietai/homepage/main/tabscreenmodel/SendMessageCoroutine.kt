/*
 * Handles a send-message event by saving any attached base64 image as a file, storing the user's
 * message, and requesting a reply built from the profile, today's food log and recent history. The
 * reply is stored as a GPT-type message in the current session. If the request throws, a localized
 * error text is stored in the same way. Timestamps use the server-synced clock when it is set. The
 * input text is cleared at the end on both paths.
 */
package diet.dietai.homepage.main.tabscreenmodel

import android.os.SystemClock
import androidx.activity.ComponentActivity
import comparators.ItemHost
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.PremCountSetting
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.GPTMessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.ZoneId

suspend fun SendMessageCoroutine(event: DietitianTabEvents, model: DietitianTabScreenModel) {
    // The cast throws ClassCastException for any other event type.
    val message = event as DietitianTabEvents.SendMessage

    val fileToSend = message.image?.let { img ->
        val imageDirectory = model.imageDirectory
        val imageName = AppUtils.shortSha256Hash(message.image)
        val imageFormat = model.imageFormat
        withContext(Dispatchers.IO) {
            model.fileImageService.base64ToFile(
                imageDirectory,
                imageName,
                imageFormat,
                img
            )
        }
    }

    // Server-synced time when available, otherwise the device clock
    val userCreatedAt = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
        // Server time is advanced by the time elapsed since the sync: a sync at 1,000,000 ms with
        // elapsedRealtime 5,000 and a current elapsedRealtime of 8,000 gives 1,003,000.
        TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
    } else {
        com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
    }
    // A null text, such as on an image-only message, is stored and sent as an empty string.
    val sendMessage = message.message ?: ""
    val messageToSend = GPTMessageModel(
        model.userAuthRepository.userAuth.value.userId,
        AppUtils.randomUuid(),
        sendMessage,
        fileToSend,
        model.sessionId,
        GPTMessageType.USER,
        userCreatedAt
    )
    // Most recent earlier messages are sent along as context, followed by the new one
    val current = model.messages.value
        ?.sortedWith(ItemHost(25))
        ?.take((PremCountSetting.setting.read() as Number).toInt() - 1)
        ?: emptyList()
    // Keeps the setting value minus one earlier messages, so setting 10 gives 9 plus the new one;
    // take throws if the setting is below 1.
    val trimmed = current.sortedWith(ItemHost(24))
    val previousMessages = trimmed + listOf(messageToSend)
    // Stored before the request, so the user's message stays saved even when the call fails; a
    // throw here skips the input reset.
    model.gptMessageRepository.insertGPTMessages(listOf(messageToSend))
    try {
        val profileModel = model.profileRepository.profileState.value
        val userId = model.userAuthRepository.userAuth.value.userId
        val date = TimeUtils.getCurrentDate().format(TimeUtils.dateKeyFormatter())
        val todaysFoodLog = withContext(Dispatchers.IO) {
            model.foodLogRepository.fetchFoodLog(userId, date)
        }
        val responseMessage = model.callableService.sendGptMessage(
            profileModel,
            todaysFoodLog,
            previousMessages
        )
        val responseCreatedAt = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
            TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
        } else {
            // This fallback converts the local date-time through the system zone into epoch
            // milliseconds.
            LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
        val dbMessage = GPTMessageModel(
            model.userAuthRepository.userAuth.value.userId,
            AppUtils.randomUuid(),
            responseMessage.message,
            null,
            model.sessionId,
            GPTMessageType.GPT,
            responseCreatedAt
        )
        model.gptMessageRepository.insertGPTMessages(listOf(dbMessage))
    } catch (e: Throwable) {
        // String lookup needs the scope's activity to be a ComponentActivity, otherwise the cast
        // throws.
        val context = model.scope.activity as ComponentActivity
        // Two known error codes each map to their own string, and any other message, including
        // null, gets the generic one.
        val userFriendlyMessage = when (e.message) {
            "no_subs" -> context.getString(2131886985)
            "daily_error" -> context.getString(2131886983)
            else -> context.getString(2131887007)
        }
        val errorCreatedAt = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
            TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
        } else {
            com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
        }
        val dbMessage = GPTMessageModel(
            model.userAuthRepository.userAuth.value.userId,
            AppUtils.randomUuid(),
            userFriendlyMessage,
            null,
            model.sessionId,
            GPTMessageType.GPT,
            errorCreatedAt
        )
        model.gptMessageRepository.insertGPTMessages(listOf(dbMessage))
    }
    // Runs after either branch but is not reached if the file save or the first insert throws.
    model.inputText.update { "" }
}
