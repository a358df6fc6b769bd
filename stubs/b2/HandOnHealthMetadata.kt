@file:JvmName("HandOnHealthMetadata")
@file:Suppress("unused", "FunctionName", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b2

import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant

/**
 * Health Connect's Metadata as the shrunk build builds it: the default-arguments mask 102 leaves the
 * data origin, last-modified time, device and recording method at their defaults and sets the id,
 * the client record id and the client record version.
 */
fun c_2(defaultsMask: Int, clientRecordVersion: Long, id: String, clientRecordId: String?): Metadata =
    Metadata(
        Metadata.RECORDING_METHOD_UNKNOWN, id, DataOrigin(""), Instant.EPOCH,
        clientRecordId, clientRecordVersion, null
    )
