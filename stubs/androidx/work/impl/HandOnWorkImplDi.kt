// Hand-on layer: WorkManager's instance lookup under its shrunk holder name (androidx.work.impl.o_2).
@file:JvmName("HandOnWorkImplDi")
package androidx.work.impl

import android.content.Context
import androidx.work.WorkManager

object o_2 {
    /** The process's WorkManager (initialized on demand from the Application's configuration). */
    @JvmStatic
    fun c(context: Context): WorkManager = WorkManager.getInstance(context)
}
