/*
 * Takes the numeric amount of the power measurement, wraps it as a double, records the sample
 * instant in epoch milliseconds and casts the built message to U_2.
 */
package app.health.convert

import androidx.health.platform.client.proto.U_2
import protovalue.ProtoValues
import records.PowerSample

/** Maps a sample to a series value stored under the "power" key. */
object PowerToProto : (PowerSample) -> U_2 {
    override fun invoke(sample: PowerSample): U_2 {
        return U_2.u().apply {
            e(ProtoValues.ofDouble(sample.power.amount()), "power")
            f(sample.time.toEpochMilli())
        }.a() as U_2
    }
}
