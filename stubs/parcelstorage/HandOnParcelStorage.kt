// Hand-on layer: Health Connect's ProtoParcelable creators (ProtoParcelable.newCreator) as the merged parcel
// creators (app.navigation.MultiParcelCreator, diet.dietai.feature.dietresult.main.ScreenParcelCreator) call them.
// Storage 1 means the proto bytes sit in shared memory: SharedMemory27Impl reads them and hands them to the
// parser. Each `X$special$$inlined$newCreator$connect_client_release$1$1` below is the library's parser for one
// ProtoParcelable (proto parseFrom, then the type's constructor), named like the class the library compiles its
// parser lambda to (Kotlin can't name that one: it is an anonymous class).
@file:JvmName("HandOnParcelStorage")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package parcelstorage

import android.os.Parcel
import androidx.health.platform.client.changes.ChangesEvent
import androidx.health.platform.client.error.ErrorStatus
import androidx.health.platform.client.exerciseroute.ExerciseRoute
import androidx.health.platform.client.impl.data.SharedMemory27Impl
import androidx.health.platform.client.proto.ChangeProto
import androidx.health.platform.client.proto.DataProto
import androidx.health.platform.client.proto.ErrorProto
import androidx.health.platform.client.proto.RequestProto
import androidx.health.platform.client.request.AggregateDataRequest
import androidx.health.platform.client.request.DeleteDataRangeRequest
import androidx.health.platform.client.request.DeleteDataRequest
import androidx.health.platform.client.request.GetChangesRequest
import androidx.health.platform.client.request.GetChangesTokenRequest
import androidx.health.platform.client.request.ReadDataRangeRequest
import androidx.health.platform.client.request.ReadDataRequest
import androidx.health.platform.client.request.ReadExerciseRouteRequest
import androidx.health.platform.client.request.RegisterForDataNotificationsRequest
import androidx.health.platform.client.request.RequestContext
import androidx.health.platform.client.request.UnregisterFromDataNotificationsRequest
import androidx.health.platform.client.request.UpsertDataRequest
import androidx.health.platform.client.request.UpsertExerciseRouteRequest

object ParcelStorage {
    @JvmStatic
    fun <T> readFromStorage(parcel: Parcel, parser: (ByteArray) -> T): T =
        SharedMemory27Impl.parseParcelUsingSharedMemory(parcel, parser)
}

object StorageReader {
    @JvmStatic
    fun <T> readStored(parcel: Parcel, parser: (ByteArray) -> T): T =
        SharedMemory27Impl.parseParcelUsingSharedMemory(parcel, parser)
}

class `ErrorStatus$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> ErrorStatus {
    override fun invoke(bytes: ByteArray): ErrorStatus {
        val proto = ErrorProto.ErrorStatus.parseFrom(bytes)
        return ErrorStatus.create(proto.code, if (proto.hasMessage()) proto.message else null)
    }
}

class `AggregateDataRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> AggregateDataRequest {
    override fun invoke(bytes: ByteArray) = AggregateDataRequest(RequestProto.AggregateDataRequest.parseFrom(bytes))
}

class `DeleteDataRangeRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> DeleteDataRangeRequest {
    override fun invoke(bytes: ByteArray) = DeleteDataRangeRequest(RequestProto.DeleteDataRangeRequest.parseFrom(bytes))
}

class `DeleteDataRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> DeleteDataRequest {
    override fun invoke(bytes: ByteArray): DeleteDataRequest {
        val proto = RequestProto.DeleteDataRequest.parseFrom(bytes)
        return DeleteDataRequest(proto.uidsList, proto.clientIdsList)
    }
}

class `GetChangesRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> GetChangesRequest {
    override fun invoke(bytes: ByteArray) = GetChangesRequest(RequestProto.GetChangesRequest.parseFrom(bytes))
}

class `GetChangesTokenRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> GetChangesTokenRequest {
    override fun invoke(bytes: ByteArray) = GetChangesTokenRequest(RequestProto.GetChangesTokenRequest.parseFrom(bytes))
}

class `ReadDataRangeRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> ReadDataRangeRequest {
    override fun invoke(bytes: ByteArray) = ReadDataRangeRequest(RequestProto.ReadDataRangeRequest.parseFrom(bytes))
}

class `ReadDataRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> ReadDataRequest {
    override fun invoke(bytes: ByteArray) = ReadDataRequest(RequestProto.ReadDataRequest.parseFrom(bytes))
}

class `ReadExerciseRouteRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> ReadExerciseRouteRequest {
    override fun invoke(bytes: ByteArray) = ReadExerciseRouteRequest(RequestProto.ReadExerciseRouteRequest.parseFrom(bytes))
}

class `RegisterForDataNotificationsRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> RegisterForDataNotificationsRequest {
    override fun invoke(bytes: ByteArray) =
        RegisterForDataNotificationsRequest(RequestProto.RegisterForDataNotificationsRequest.parseFrom(bytes))
}

class `RequestContext$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> RequestContext {
    override fun invoke(bytes: ByteArray): RequestContext {
        val proto = RequestProto.RequestContext.parseFrom(bytes)
        return RequestContext(proto.callingPackage, proto.sdkVersion, proto.permissionToken, proto.isInForeground)
    }
}

class `UnregisterFromDataNotificationsRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> UnregisterFromDataNotificationsRequest {
    override fun invoke(bytes: ByteArray) =
        UnregisterFromDataNotificationsRequest(RequestProto.UnregisterFromDataNotificationsRequest.parseFrom(bytes))
}

class `UpsertDataRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> UpsertDataRequest {
    override fun invoke(bytes: ByteArray) = UpsertDataRequest(RequestProto.UpsertDataRequest.parseFrom(bytes).dataPointList)
}

class `UpsertExerciseRouteRequest$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> UpsertExerciseRouteRequest {
    override fun invoke(bytes: ByteArray): UpsertExerciseRouteRequest {
        val proto = RequestProto.UpsertExerciseRouteRequest.parseFrom(bytes)
        return UpsertExerciseRouteRequest(proto.sessionUid, proto.exerciseRoute)
    }
}

class `ChangesEvent$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> ChangesEvent {
    override fun invoke(bytes: ByteArray) = ChangesEvent(ChangeProto.ChangesEvent.parseFrom(bytes))
}

class `ExerciseRoute$special$$inlined$newCreator$connect_client_release$1$1` : (ByteArray) -> ExerciseRoute {
    override fun invoke(bytes: ByteArray) = ExerciseRoute(DataProto.DataPoint.SubTypeDataList.parseFrom(bytes))
}
