/*
 * Activity-retained component: keeps the application component and, in factory, a SingleCheck
 * wrapper over ObjectFactory, so every get() after the first returns the same
 * RetainedLifecycleImpl for this scope instance.
 */
package diet.dietai.app;

public final class ApplicationScope implements dagger.hilt.android.components.ActivityRetainedComponent, component.RetainedComponentAccess, dagger.hilt.internal.GeneratedComponent {
    public final javax.inject.Provider factory;
    public final ApplicationScope self = this;
    public final AppComponentImpl module;

    public ApplicationScope(AppComponentImpl appComponentImpl) {
        this.module = appComponentImpl;
        ObjectFactory objectFactory = new ObjectFactory();
        this.factory = dagger.internal.SingleCheck.provider(objectFactory);
    }
}
