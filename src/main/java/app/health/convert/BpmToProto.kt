/*
 * Unlike the double-valued converters, bpm is wrapped as a long; the sample instant becomes epoch
 * milliseconds before the built message is cast to U_2.
 */
package app.health.convert

import androidx.health.platform.client.proto.U_2
import protovalue.ProtoValues
import records.TimedSample

/** Maps a sample to a series value stored under the "bpm" key. */
object BpmToProto : (TimedSample) -> U_2 {
    override fun invoke(sample: TimedSample): U_2 {
        return U_2.u().apply {
            e(ProtoValues.ofLong(sample.bpm), "bpm")
            f(sample.time.toEpochMilli())
        }.a() as U_2
    }
}
