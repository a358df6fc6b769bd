/*
 * Builds WorkManager workers for the application component. Each instance pairs a ServiceProvider
 * with a fixed index, and create switches on that index to choose which worker to construct with
 * the given Context and WorkerParameters.
 */
package diet.dietai.app;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import diet.dietai.work.works.ImageContentWork;
import diet.dietai.work.works.LoggedFoodDataProviderWork;
import diet.dietai.work.works.OfflineFoodDataWork;
import diet.dietai.work.works.SyncUserWork;
import input.BaseInputProvider;
import network.retry.EventService;
import network.retry.FoodDataSearchRepository;
import network.retry.ImageHandlerService;
import network.retry.LoggedMealRepository;
import network.retry.RetryableCallable;

public final class IndexedProvider {
    /**
     * Fixed at construction; only values 0 to 3 reach a worker.
     */
    public final int index;
    public final ServiceProvider provider;

    public IndexedProvider(ServiceProvider serviceProvider, int i) {
        this.index = i;
        this.provider = serviceProvider;
    }

    /**
     * The worker's assisted factory (ServiceProvider ids 49, 50, 52 and 55 hand out one each, as
     * FactoryProvider): index 0 builds ImageContentWork, 1 LoggedFoodDataProviderWork, 2
     * OfflineFoodDataWork and 3 SyncUserWork, each with its dependencies from the application
     * component. Another index throws AssertionError carrying it.
     */
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Dependencies are fetched on every create through the component's caching wrappers, so
        // each new worker receives the shared cached objects, not fresh ones.
        AppComponentImpl component = this.provider.component;
        switch (this.index) {
            case 0:
                return new ImageContentWork(context, workerParameters,
                        (ImageHandlerService) component.getImageHandlerServiceProvider().get());
            case 1:
                return new LoggedFoodDataProviderWork(context, workerParameters,
                        (LoggedMealRepository) component.getLoggedMealRepositoryProvider().get(),
                        (RetryableCallable) component.getRetryableCallableProvider().get(),
                        (ImageHandlerService) component.getImageHandlerServiceProvider().get(),
                        (EventService) component.getEventServiceProvider().get(),
                        (BaseInputProvider) component.getBaseInputProviderProvider().get());
            case 2:
                // The FoodDataSearchRepository comes from getFoodDataLoaderProvider (providerd0,
                // id 53), the same wrapper LogScreenBinding uses.
                return new OfflineFoodDataWork(context, workerParameters,
                        (FoodDataSearchRepository) component.getFoodDataLoaderProvider().get());
            case 3:
                return new SyncUserWork(context, workerParameters,
                        (RetryableCallable) component.getRetryableCallableProvider().get());
            default:
                // AssertionError(int) puts the index in its message; index 4, for example, gives
                // the message "4".
                throw new AssertionError(this.index);
        }
    }
}
