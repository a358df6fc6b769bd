// Hand-on layer: Health Connect's generated proto messages under the shrunk names the merged parcel
// creators (app.navigation.MultiParcelCreator, ScreenParcelCreator) use. Each object's one function is
// the message's parseFrom(bytes); the extensions are the message getters the creators call.
@file:JvmName("HandOnHealthProtoParsers")

package androidx.health.platform.client.proto

object e0 {
    @JvmStatic fun w(bytes: ByteArray): ErrorProto.ErrorStatus = ErrorProto.ErrorStatus.parseFrom(bytes)
}

object Z0_2 {
    @JvmStatic fun q(bytes: ByteArray): RequestProto.AggregateDataRequest = RequestProto.AggregateDataRequest.parseFrom(bytes)
}

object d1_2 {
    @JvmStatic fun q(bytes: ByteArray): RequestProto.DeleteDataRangeRequest = RequestProto.DeleteDataRangeRequest.parseFrom(bytes)
}

object f1_2 {
    @JvmStatic fun v(bytes: ByteArray): RequestProto.DeleteDataRequest = RequestProto.DeleteDataRequest.parseFrom(bytes)
}

object h1 {
    @JvmStatic fun s(bytes: ByteArray): RequestProto.GetChangesRequest = RequestProto.GetChangesRequest.parseFrom(bytes)
}

object j1_2 {
    @JvmStatic fun t(bytes: ByteArray): RequestProto.GetChangesTokenRequest = RequestProto.GetChangesTokenRequest.parseFrom(bytes)
}

object l1_2 {
    @JvmStatic fun w(bytes: ByteArray): RequestProto.ReadDataRangeRequest = RequestProto.ReadDataRangeRequest.parseFrom(bytes)
}

object m1 {
    @JvmStatic fun q(bytes: ByteArray): RequestProto.ReadDataRequest = RequestProto.ReadDataRequest.parseFrom(bytes)
}

object n1_2 {
    @JvmStatic fun q(bytes: ByteArray): RequestProto.ReadExerciseRouteRequest = RequestProto.ReadExerciseRouteRequest.parseFrom(bytes)
}

object o1_2 {
    @JvmStatic fun q(bytes: ByteArray): RequestProto.RegisterForDataNotificationsRequest =
        RequestProto.RegisterForDataNotificationsRequest.parseFrom(bytes)
}

object q1_2 {
    @JvmStatic fun z(bytes: ByteArray): RequestProto.RequestContext = RequestProto.RequestContext.parseFrom(bytes)
}

object r1_2 {
    @JvmStatic fun q(bytes: ByteArray): RequestProto.UnregisterFromDataNotificationsRequest =
        RequestProto.UnregisterFromDataNotificationsRequest.parseFrom(bytes)
}

object t1_2 {
    @JvmStatic fun t(bytes: ByteArray): RequestProto.UpsertDataRequest = RequestProto.UpsertDataRequest.parseFrom(bytes)
}

object v1_2 {
    @JvmStatic fun v(bytes: ByteArray): RequestProto.UpsertExerciseRouteRequest = RequestProto.UpsertExerciseRouteRequest.parseFrom(bytes)
}

object r_2 {
    @JvmStatic fun q(bytes: ByteArray): ChangeProto.ChangesEvent = ChangeProto.ChangesEvent.parseFrom(bytes)
}

object J_2 {
    @JvmStatic fun u(bytes: ByteArray): DataProto.DataPoint.SubTypeDataList = DataProto.DataPoint.SubTypeDataList.parseFrom(bytes)
}

// ErrorStatus: code, message, hasMessage.
fun ErrorProto.ErrorStatus.s(): Int = code
fun ErrorProto.ErrorStatus.t(): String = message
fun ErrorProto.ErrorStatus.u(): Boolean = hasMessage()

// DeleteDataRequest: the uids first, then the client ids (the order DeleteDataRequest takes them).
fun RequestProto.DeleteDataRequest.t(): List<RequestProto.DataTypeIdPair> = uidsList
fun RequestProto.DeleteDataRequest.s(): List<RequestProto.DataTypeIdPair> = clientIdsList

// RequestContext: calling package, sdk version, permission token, in foreground.
fun RequestProto.RequestContext.u(): String = callingPackage
fun RequestProto.RequestContext.x(): Int = sdkVersion
fun RequestProto.RequestContext.w(): String = permissionToken
fun RequestProto.RequestContext.v(): Boolean = isInForeground

fun RequestProto.UpsertDataRequest.r(): List<DataProto.DataPoint> = dataPointList

// UpsertExerciseRouteRequest: the session uid and the route (UpsertExerciseRouteRequest takes them in that order).
fun RequestProto.UpsertExerciseRouteRequest.s(): String = sessionUid
fun RequestProto.UpsertExerciseRouteRequest.t(): DataProto.DataPoint = exerciseRoute
