// Hand-on layer: Health Connect's requests under their shrunk names (c2).
@file:JvmName("HandOnHealthRequestsDi")
package c2

import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import kotlin.reflect.KClass

/** A request for the records of [recordType] in [timeRangeFilter]. */
@Suppress("UNCHECKED_CAST")
fun b_2(recordType: KClass<*>, timeRangeFilter: TimeRangeFilter): ReadRecordsRequest<Record> =
    ReadRecordsRequest(recordType as KClass<Record>, timeRangeFilter)

/** A request for a changes token over [recordTypes] (record classes). */
@Suppress("UNCHECKED_CAST")
fun a_2(recordTypes: Set<KClass<*>>): ChangesTokenRequest = ChangesTokenRequest(recordTypes as Set<KClass<out Record>>)
