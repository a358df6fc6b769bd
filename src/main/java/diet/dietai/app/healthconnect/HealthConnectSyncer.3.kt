package diet.dietai.app.healthconnect

import a2.S1_2
import a2.X1
import a2.c0
import a2.l1_2
import a2.m0_2
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.net.toUri
import androidx.health.connect.client.impl.s_2
import app.prefs.SyncTracker
import config.BaseInputProvider
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.ProfileModelRepository

class HealthConnectSyncer {
    //
    // Cached Health Connect client
    //
    var cachedClient: Any? = null

    suspend fun getHealthConnectToken(userId: String, recordType: KClass<*>): String? {
        val recordTypeName = AppUtils.recordTypeName(recordType)
        // One token per user and record type, keyed by user id, record type name and a fixed
        // suffix.
        val tokenKey = "$userId~$recordTypeName~getHealthConnectToken__"

        // A missing or blank stored token is treated the same and triggers a fresh request.
        var token = SyncTracker.repo.getString(tokenKey, "") ?: ""
        if (token.isBlank()) {
            val client = getClient()
            if (client != null) {
                // Request a fresh changes token for this record type and persist it
                token = client.d(c2.a_2(v.c_2.C0(recordType)))
                saveToken(userId, recordType, token)
            }
        }
        // Null when no client is available or the request left the token blank.
        return if (token.isNotBlank()) token else null
    }

    @Composable
    fun rememberPermissionLauncher(
        callbackGranted: () -> Unit,
        callbackNotGranted: (String) -> Unit,
    ): q_2 {
        val scope = rememberCoroutineScope()

        return androidx.camera.core.impl.utils.o_2.J(
            healthDataPackage,
            { granted: Set<String> ->
                setPermissionStatus(granted.size)

                // Any granted permission counts as a grant
                if (granted.isNotEmpty()) {
                    callbackGranted()

                    scope.launch {
                        // Only directions enabled in the user's config are synced; the other gets
                        // null and is skipped.
                        val appUserConfig = appConfig.read()

                        syncGrantedPermissions(
                            userId = appUserConfig.userId,
                            readPermissions = if (appUserConfig.readHealthConnectPermissions) getReadPermissions() else null,
                            writePermissions = if (appUserConfig.writeHealthConnectPermissions) getWritePermissions() else null
                        )
                    }
                } else callbackNotGranted(granted.toString())
            }
        )
    }

    fun getHealthConnectClient(context: Context, startIntent: Boolean = true): O1.c_2? {
        // Once cached, the client is returned without re-checking availability.
        if (cachedClient != null) return cachedClient as O1.c_2

        val sdkStatus = O1.b_2.a(context, "com.google.android.apps.healthdata")
        // Status 1 or 2 on this first check returns null instead of throwing.
        if (sdkStatus == 1) return null
        else if (sdkStatus == 2) {
            if (startIntent)
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    setPackage("com.android.vending")
                    data = "market://details?id=com.google.android.apps.healthdata&url=healthconnect%3A%2F%2Fonboarding"
                        .toUri()
                    putExtra("overlay", true)
                    putExtra("callerId", context.packageName)
                })
            return null
        }

        // Status is read again, so a status that changed since the first check throws below.
        val sdkStatus2 = O1.b_2.a(context, "com.google.android.apps.healthdata")

        return when (sdkStatus2) {
            1 -> {
                throw UnsupportedOperationException("SDK version too low or running in a profile")
            }

            2 -> {
                throw IllegalStateException("Service not available")
            }

            else -> { // AVAILABLE
                val client: O1.c_2 = if (Build.VERSION.SDK_INT >= 34) {
                    s_2(context)
                } else {
                    androidx.health.connect.client.impl.g(context, "com.google.android.apps.healthdata")
                }
                // Caching here means later calls skip both status checks.
                cachedClient = client
                client
            }
        }
    }

    fun getReadPermissions(): Set<KClass<*>> {
        return setOf(X1::class, l1_2::class, c0::class, S1_2::class, m0_2::class)
    }

    /**
     * The write set lacks S1_2, so that type is only read.
     */
    fun getWritePermissions(): Set<KClass<*>> {
        return setOf(c0::class, X1::class, l1_2::class, m0_2::class)
    }

    fun openHealthConnect(context: Context) {
        val healthConnectPackage = "com.google.android.apps.healthdata"

        // Try to open directly first
        val launchIntent = context.packageManager.getLaunchIntentForPackage(healthConnectPackage)
        // Installed apps open directly; the store is only a fallback.
        if (launchIntent != null) {
            context.startActivity(launchIntent)
            return
        }

        // Otherwise open Play Store
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            "market://details?id=$healthConnectPackage".toUri()
        )

        // The market scheme may have no handler, so the https store page is used then.
        if (marketIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(marketIntent)
        } else {
            // Final fallback to browser
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$healthConnectPackage".toUri()
                )
            )
        }
    }


    suspend fun syncGrantedPermissions(
        userId: String,
        readPermissions: Set<KClass<*>>?,
        writePermissions: Set<KClass<*>>?,
    ) {
        // With no client, nothing is synced and no error is raised.
        val client = getClient() ?: return
        // Load the user's profile for today's date key
        val dateKey = TimeUtils.getCurrentDate().format(TimeUtils.dateKeyFormatter())
        // One profile, loaded for today's date key, is shared by every type synced below.
        val profile = (profileRepository as UserProfileRepositoryImpl).loadProfile(userId, dateKey)
        // Read types are synced before write types.
        readPermissions?.let {
            for (type in it) {
                syncHealthConnectData(
                    profile,
                    type,
                    client,
                    userId
                )
            }
        }
        writePermissions?.let {
            for (type in it) {
                syncUserData(
                    profile,
                    type,
                    client,
                    userId
                )
            }
        }
    }

    /**
     * These lateinit fields must be assigned before use, or access throws.
     */
    lateinit var healthDataPackage: Q1.a_2

    lateinit var profileRepository: ProfileModelRepository

    fun setPermissionStatus(size: Int) {
        SyncTracker.repo.putInt2(size, "__setHCPermissionCachee")
        eventFlow.update { size }
    }

    lateinit var eventFlow: MutableStateFlow<Int>

    lateinit var appConfig: BaseInputProvider

}
