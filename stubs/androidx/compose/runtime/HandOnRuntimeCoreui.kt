// Hand-on layer: MutableState's value setter called as a method (SnapshotMutableStateImpl.setValue).
@file:JvmName("HandOnRuntimeCoreui")

package androidx.compose.runtime

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
