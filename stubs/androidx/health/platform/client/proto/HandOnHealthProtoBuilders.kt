// Hand-on layer: two of Health Connect's generated proto messages under the shrunk names the R8-merged converter
// copies use (app.health.convert.*ToProto: DataProto.SeriesValue as U_2; app.health.permissions.StringToPermission:
// PermissionProto.Permission as T0_2 with its builder o0_2). The callers reach the messages' static builder
// factories through the shrunk class names, which a typealias to the (final, generated) Java classes can't give, so
// each is a small holder that builds the real message: U_2 holds the built DataProto.SeriesValue; T0_2 is the
// message under construction, turned into the real PermissionProto.Permission by
// androidx.health.platform.client.permission.Permission(T0_2).
@file:JvmName("HandOnHealthProtoBuilders")

package androidx.health.platform.client.proto

/** DataProto.SeriesValue: one sample of a series record (a keyed value and its instant). */
class U_2(@JvmField val proto: DataProto.SeriesValue) {
    /** DataProto.SeriesValue.Builder under its shrunk member names. */
    class Builder {
        private val builder: DataProto.SeriesValue.Builder = DataProto.SeriesValue.newBuilder()

        /** putValues(key, value) */
        fun e(value: DataProto.Value, key: String): Builder = apply { builder.putValues(key, value) }

        /** setInstantTimeMillis */
        fun f(instantTimeMillis: Long): Builder = apply { builder.setInstantTimeMillis(instantTimeMillis) }

        /** build(): the message, typed as the MessageLite the shrunk build() returns. */
        fun a(): kotlin.Any = U_2(builder.build())
    }

    companion object {
        /** newBuilder() */
        @JvmStatic
        fun u(): Builder = Builder()
    }
}

/** PermissionProto.Permission while it is built: the permission string it will carry. */
class T0_2 {
    @JvmField
    var permission: String = ""

    companion object {
        /** newBuilder() */
        @JvmStatic
        fun s(): o0_2 = o0_2()

        /** setPermission on the message the builder holds. */
        @JvmStatic
        fun q(message: T0_2, permission: String) {
            message.permission = permission
        }
    }
}

/** PermissionProto.Permission.Builder: b is the message under construction, c() copyOnWrite, a() build(). */
class o0_2 {
    @JvmField
    var b: kotlin.Any = T0_2()

    /** copyOnWrite: the message is copied before a write once it has been built. */
    fun c() {
        val current = b as T0_2
        b = T0_2().also { it.permission = current.permission }
    }

    fun a(): kotlin.Any = b
}
