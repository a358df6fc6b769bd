/*
 * Wraps the rate double as stored, without an amount() call, as a proto value, adds the sample
 * instant in epoch milliseconds and casts the built message to U_2.
 */
package app.health.convert

import androidx.health.platform.client.proto.U_2
import protovalue.ProtoValues
import records.RateSample

/** Maps a sample to a series value stored under the "rate" key. */
object RateToProto : (RateSample) -> U_2 {
    override fun invoke(sample: RateSample): U_2 {
        return U_2.u().apply {
            e(ProtoValues.ofDouble(sample.rate), "rate")
            f(sample.time.toEpochMilli())
        }.a() as U_2
    }
}
