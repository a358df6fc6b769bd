package diet.dietai.app;

import diet.dietai.app.di.NotificationHelper;
import diet.dietai.app.di.ScopeFactory;
import diet.dietai.app.di.ThreadPools;
import diet.dietai.app.notification.MyFirebaseMessagingService;
import diet.dietai.app.notification.NotificationCallback;
import diet.dietai.dbilling.BillingSkus;
import diet.dietai.domain.repo.DietRepository;
import network.retry.CallableAnalyticService;
import network.retry.EventService;

public final class NotificationScope implements dagger.hilt.internal.GeneratedComponent, NotificationCallback {
    public final AppComponentImpl module;

    public NotificationScope(AppComponentImpl appComponentImpl) {
        this.module = appComponentImpl;
    }

    /**
     * Fills the service's injected fields from the application component's providers; it must
     * run before the service reads any of them (MyFirebaseMessagingService.onCreate calls it).
     * Hilt's injector interface for the service (NotificationCallback) lost this method to the
     * shrinker, so it is declared here.
     */
    public final void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
        service.callableService = (CallableAnalyticService) this.module.getCallableAnalyticServiceProvider().get();
        service.coroutineScope = (ScopeFactory) this.module.getScopeFactoryProvider().get();
        service.billingService = (DietRepository) this.module.getDietRepositoryProvider().get();
        service.billingSkus = (BillingSkus) this.module.getBillingSkusProvider().get();
        service.notificationService = (NotificationHelper) this.module.getNotificationHelperProvider().get();
        service.appExecutors = (ThreadPools) this.module.getThreadPoolsProvider().get();
        service.ioScope = (ScopeFactory) this.module.getScopeFactoryProvider().get();
        service.eventService = (EventService) this.module.getEventServiceProvider().get();
    }
}
