// Hand-on layer: library types the code imports under the invented package records; each is the real one.
@file:JvmName("HandOnRecordsLibraryTypes")
package records

typealias Sample = androidx.health.connect.client.records.CyclingPedalingCadenceRecord.Sample
