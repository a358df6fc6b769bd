@file:JvmName("HandOnTransportA5")

package a5

/** Datatransport's uploader under its shrunk name (WinbackTaskRunnable's library kind 0 names it). */
typealias h_2 = com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
