package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import diet.dietai.app.IndexedProvider
import javax.inject.Provider

/**
 * WorkManager's worker factory for the app's workers: the map holds, by worker class name, the
 * provider of each worker's assisted factory (App builds it from the application component). A
 * class not in the map gets null, so WorkManager builds it its default way.
 */
class AppWorkerFactory(private val workerFactories: Map<String, Provider<*>>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val factory = workerFactories[workerClassName] ?: return null
        return (factory.get() as IndexedProvider).create(appContext, workerParameters)
    }
}
