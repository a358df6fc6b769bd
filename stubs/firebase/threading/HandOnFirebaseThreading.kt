// Hand-on layer: the owner of the thread checks whose callable references firebase.threading.*ThreadCheck copy
// (Crashlytics' CrashlyticsWorkers companion: isBackgroundThread, isBlockingThread, isNotMainThread).
@file:JvmName("HandOnFirebaseThreading")

package firebase.threading

typealias BaseComposeRenderer = com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers.Companion
