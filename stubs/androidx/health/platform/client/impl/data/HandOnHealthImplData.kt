// Hand-on layer: the shrunk name of Health Connect's ProtoParcelable base class (ScreenParcelCreator casts to it).
@file:JvmName("HandOnHealthImplData")

package androidx.health.platform.client.impl.data

typealias b_2 = ProtoParcelable<*>
