// Hand-on layer: g is the runtime's Snapshot (the apply observers' second argument), w_2 the SnapshotStateObserver (whose pending changes, drain and executor are private).
@file:JvmName("HandOnSnapshots")
@file:Suppress("ClassName", "unused")

package androidx.compose.runtime.snapshots

typealias g = Snapshot
typealias w_2 = SnapshotStateObserver
