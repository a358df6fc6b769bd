@file:JvmName("HandOnHealthMetadataData")

package hcmetadata

import androidx.health.connect.client.records.metadata.Metadata as HealthMetadata

/**
 * Health Connect's record Metadata as the app builds it, through the public factory (the
 * constructor is internal from client 1.1.0): a manual entry keyed by the app's client id and
 * version. The record id is Health Connect's to assign, so [id] is not passed on.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Metadata(id: String, clientRecordId: String, clientRecordVersion: Long): HealthMetadata =
    HealthMetadata.manualEntry(clientRecordId, clientRecordVersion)
