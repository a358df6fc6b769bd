/*
 * Provider that builds a new RetainedLifecycleImpl on every get(); ApplicationScope wraps it in
 * SingleCheck so that one instance is kept.
 */
package diet.dietai.app;

public final class ObjectFactory implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
