// Hand-on layer: Health Connect's client under its shrunk names (O1): c_2 is HealthConnectClient
// (a reads records, b reads changes, d asks for a changes token), b_2.a its SDK status check.
@file:JvmName("HandOnHealthClientDi")
package O1

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.impl.HealthConnectStandInStore
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.response.ReadRecordsResponse

typealias c_2 = HealthConnectClient

object b_2 {
    /**
     * HealthConnectClient.getSdkStatus: 1 unavailable, 2 provider update required, 3 available. The provider
     * here is the in-memory stand-in (StandInHealthConnect.kt), so its status is the stand-in's.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(context: Context, providerPackageName: String): Int = HealthConnectStandInStore.sdkStatus
}

/** readRecords */
suspend fun <T : Record> HealthConnectClient.a(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> =
    readRecords(request)

/** getChanges */
suspend fun HealthConnectClient.b(changesToken: String): ChangesResponse = getChanges(changesToken)

/** getChangesToken */
suspend fun HealthConnectClient.d(request: ChangesTokenRequest): String = getChangesToken(request)

/** The records read. */
val <T : Record> ReadRecordsResponse<T>.a: List<T>
    get() = records

/** The changes since the token. */
val ChangesResponse.a: List<androidx.health.connect.client.changes.Change>
    get() = changes

/** The token to read the next changes from. */
val ChangesResponse.b: String
    get() = nextChangesToken
