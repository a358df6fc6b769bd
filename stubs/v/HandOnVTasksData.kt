@file:JvmName("HandOnVTasksData")

package v

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/** kotlinx-coroutines-play-services' Task.await under its shrunk name. */
suspend fun <T> Task<T>.e(): T = await()
