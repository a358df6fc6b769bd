// Hand-on layer: androidx.savedstate's registry types under the package of app.savedstate.RestorableClassesProvider
// (an R8 copy of the library's Recreator.SavedStateProvider), which names them unimported.
@file:JvmName("HandOnSavedState")

package app.savedstate

typealias SavedStateRegistry = androidx.savedstate.SavedStateRegistry
typealias SavedStateProvider = androidx.savedstate.SavedStateRegistry.SavedStateProvider
