// Hand-on layer: a snapshot state's value read as a method (SnapshotMutableStateImpl.getValue()).
@file:JvmName("HandOnRuntimeStateValue")

package androidx.compose.runtime

fun <T> State<T>.getValue(): T = value
