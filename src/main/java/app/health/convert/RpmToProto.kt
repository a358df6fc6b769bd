/*
 * Wraps sample.rpm as a double proto value, sets the sample instant as epoch milliseconds, then
 * builds the message and casts it back to U_2.
 */
package app.health.convert

import androidx.health.platform.client.proto.U_2
import protovalue.ProtoValues
import records.Sample

/** Maps a sample to a series value stored under the "rpm" key. */
object RpmToProto : (Sample) -> U_2 {
    override fun invoke(sample: Sample): U_2 {
        return U_2.u().apply {
            e(ProtoValues.ofDouble(sample.rpm), "rpm")
            f(sample.time.toEpochMilli())
        }.a() as U_2
    }
}
