// Hand-on layer: ML Kit common's Cleaner (the "MlKitCleaner" reference cleaner) under the name the code uses.
@file:JvmName("HandOnCleanup")

package cleanup

typealias ResourceCleaner = com.google.mlkit.common.sdkinternal.Cleaner
