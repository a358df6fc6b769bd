// Stand-in for the Health Connect provider (the Health Connect app, a host program): a
// HealthConnectClient that keeps the records in memory for the process, hands out change tokens
// over its own change log. It has no permission screen, so it starts, like a fresh install, with
// no permission granted (grantedPermissions holds what is granted). Where the app obtains its
// client (HealthConnectSyncer.getHealthConnectClient: s_2 on API 34+, g below) it gets this one.
// Aggregation is not kept: the app never asks for it.
@file:JvmName("StandInHealthConnect")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.health.connect.client.impl

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.changes.Change
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.InstantaneousRecord
import androidx.health.connect.client.records.IntervalRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.impl.platform.records.toPlatformRecord
import androidx.health.connect.client.impl.platform.records.toSdkRecord
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.response.ReadRecordResponse
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.ZoneId
import java.util.UUID
import kotlin.reflect.KClass

/** The in-memory Health Connect store, shared by every client of the process. */
object HealthConnectStandInStore {
    /** Record ids to records, in insertion order. */
    val records = LinkedHashMap<String, Record>()

    /** Every change in order; a token is a position in this log. */
    val changes = ArrayList<Pair<KClass<out Record>, Change>>()

    /** The record types each token was asked for. */
    val tokenTypes = HashMap<String, Set<KClass<out Record>>>()

    /** The permissions granted to the app (none until granted). */
    val grantedPermissions = HashSet<String>()

    /** The provider's status as the client's getSdkStatus reports it: 3, available (installed and up to date). */
    var sdkStatus = HealthConnectClient.SDK_AVAILABLE
}

/**
 * The stand-in client (the platform client's shrunk name on API 34+). As the provider does, it gives each inserted
 * record its id and the calling app (the context's package) as data origin.
 */
class s_2(context: Context) : HealthConnectClient {
    private val store = HealthConnectStandInStore
    private val origin = DataOrigin(context.packageName)

    /** A copy of the record (as the provider keeps it) whose metadata carries [id] and the caller's origin. */
    private fun Record.stored(id: String): Record {
        val copy = toPlatformRecord().toSdkRecord()
        val m = metadata
        copy.javaClass.getDeclaredField("metadata").apply { isAccessible = true }.set(
            copy, Metadata(m.recordingMethod, id, origin, Instant.now(), m.clientRecordId, m.clientRecordVersion, m.device)
        )
        return copy
    }

    override val permissionController: PermissionController = object : PermissionController {
        override suspend fun getGrantedPermissions(): Set<String> = synchronized(store) { store.grantedPermissions.toSet() }

        override suspend fun revokeAllPermissions() = synchronized(store) { store.grantedPermissions.clear() }
    }

    override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse = synchronized(store) {
        val ids = records.map { record ->
            // One record per app, type and client record id: the same id again replaces it (keeping its record id)
            // unless the stored one has the higher client record version, which keeps it and ignores the insert.
            val clientId = record.metadata.clientRecordId
            val same = store.records.values.firstOrNull {
                clientId != null && it::class == record::class && it.metadata.clientRecordId == clientId &&
                    it.metadata.dataOrigin.packageName == origin.packageName
            }
            if (same != null && same.metadata.clientRecordVersion > record.metadata.clientRecordVersion) return@map same.metadata.id
            val id = same?.metadata?.id ?: UUID.randomUUID().toString()
            val stored = record.stored(id)
            store.records[id] = stored
            store.changes.add(stored::class to UpsertionChange(stored))
            id
        }
        InsertRecordsResponse(ids)
    }

    override suspend fun updateRecords(records: List<Record>) = synchronized(store) {
        records.forEach { record ->
            val id = record.metadata.id
            if (store.records.containsKey(id)) {
                val stored = record.stored(id)
                store.records[id] = stored
                store.changes.add(stored::class to UpsertionChange(stored))
            }
        }
    }

    override suspend fun deleteRecords(
        recordType: KClass<out Record>,
        recordIdsList: List<String>,
        clientRecordIdsList: List<String>,
    ) = synchronized(store) {
        val ids = store.records.filter { (id, record) ->
            recordType.isInstance(record) && (id in recordIdsList || record.metadata.clientRecordId in clientRecordIdsList)
        }.keys.toList()
        ids.forEach { delete(recordType, it) }
    }

    override suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter) = synchronized(store) {
        val ids = store.records.filter { (_, record) -> recordType.isInstance(record) && record.isIn(timeRangeFilter) }.keys.toList()
        ids.forEach { delete(recordType, it) }
    }

    private fun delete(recordType: KClass<out Record>, id: String) {
        store.records.remove(id)
        store.changes.add(recordType to DeletionChange(id))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Record> readRecord(recordType: KClass<T>, recordId: String): ReadRecordResponse<T> = synchronized(store) {
        val record = store.records[recordId]?.takeIf { recordType.isInstance(it) }
            ?: throw IllegalArgumentException("No ${recordType.simpleName} with id $recordId")
        ReadRecordResponse(record as T)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> = synchronized(store) {
        val found = store.records.values.filter { request.recordType.isInstance(it) && it.isIn(request.timeRangeFilter) }
        ReadRecordsResponse(found as List<T>, null)
    }

    override suspend fun aggregate(request: AggregateRequest): AggregationResult =
        throw UnsupportedOperationException("The Health Connect stand-in keeps no aggregates")

    override suspend fun aggregateGroupByDuration(request: AggregateGroupByDurationRequest): List<AggregationResultGroupedByDuration> =
        throw UnsupportedOperationException("The Health Connect stand-in keeps no aggregates")

    override suspend fun aggregateGroupByPeriod(request: AggregateGroupByPeriodRequest): List<AggregationResultGroupedByPeriod> =
        throw UnsupportedOperationException("The Health Connect stand-in keeps no aggregates")

    override suspend fun getChangesToken(request: ChangesTokenRequest): String = synchronized(store) {
        val token = "${store.changes.size}:${UUID.randomUUID()}"
        store.tokenTypes[token] = request.recordTypes
        token
    }

    override suspend fun getChanges(changesToken: String): ChangesResponse = synchronized(store) {
        val types = store.tokenTypes[changesToken]
            ?: throw IllegalArgumentException("Unknown changes token $changesToken")
        val from = changesToken.substringBefore(':').toInt()
        val changes = store.changes.drop(from).filter { (type, _) -> type in types }.map { it.second }
        val next = "${store.changes.size}:${UUID.randomUUID()}"
        store.tokenTypes[next] = types
        ChangesResponse(changes, next, false, false)
    }

    private fun Record.isIn(filter: TimeRangeFilter): Boolean {
        val zone = ZoneId.systemDefault()
        val start = filter.startTime ?: filter.localStartTime?.atZone(zone)?.toInstant() ?: Instant.MIN
        val end = filter.endTime ?: filter.localEndTime?.atZone(zone)?.toInstant() ?: Instant.MAX
        return when (this) {
            is InstantaneousRecord -> !time.isBefore(start) && time.isBefore(end)
            is IntervalRecord -> startTime.isBefore(end) && endTime.isAfter(start)
            else -> true
        }
    }
}

/** The stand-in client for the provider package (the library client's shrunk name). */
fun g(context: Context, @Suppress("UNUSED_PARAMETER") providerPackageName: String): HealthConnectClient = s_2(context)
