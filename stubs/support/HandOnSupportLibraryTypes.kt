// Hand-on layer: library types the code imports under the invented package support; each is the real one.
@file:JvmName("HandOnSupportLibraryTypes")
package support

typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
typealias SessionData = com.google.firebase.crashlytics.internal.settings.Settings.SessionData
