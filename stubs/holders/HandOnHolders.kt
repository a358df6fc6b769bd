// Hand-on layer: Health Connect's ChangesEvent parcelable under the invented name ScreenParcelCreator uses.
@file:JvmName("HandOnHolders")

package holders

typealias DataHolder = androidx.health.platform.client.changes.ChangesEvent
