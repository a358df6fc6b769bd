/*
 * Takes the numeric amount of the speed measurement, wraps it as a double, records the sample
 * instant in epoch milliseconds and casts the built message to U_2.
 */
package app.health.convert

import androidx.health.platform.client.proto.U_2
import protovalue.ProtoValues
import records.SpeedSample

/** Maps a sample to a series value stored under the "speed" key. */
object SpeedToProto : (SpeedSample) -> U_2 {
    override fun invoke(sample: SpeedSample): U_2 {
        return U_2.u().apply {
            e(ProtoValues.ofDouble(sample.speed.amount()), "speed")
            f(sample.time.toEpochMilli())
        }.a() as U_2
    }
}
