// Hand-on layer: Health Connect's value builders (the library's internal longVal / doubleVal) under the invented
// holder name the R8-merged series converters (app.health.convert.*ToProto) import.
@file:JvmName("HandOnProtoValues")

package protovalue

import androidx.health.platform.client.proto.DataProto

object ProtoValues {
    @JvmStatic
    fun ofLong(value: Long): DataProto.Value = DataProto.Value.newBuilder().setLongVal(value).build()

    @JvmStatic
    fun ofDouble(value: Double): DataProto.Value = DataProto.Value.newBuilder().setDoubleVal(value).build()
}
