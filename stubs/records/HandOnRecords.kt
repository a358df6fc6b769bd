// Hand-on layer: Health Connect's series-record samples under the invented names the R8-merged series converters
// (app.health.convert.*ToProto) import; each is the real sample class.
@file:JvmName("HandOnRecords")

package records

typealias TimedSample = androidx.health.connect.client.records.HeartRateRecord.Sample
typealias PowerSample = androidx.health.connect.client.records.PowerRecord.Sample
typealias RateSample = androidx.health.connect.client.records.StepsCadenceRecord.Sample
typealias SpeedSample = androidx.health.connect.client.records.SpeedRecord.Sample
