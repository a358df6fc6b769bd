package diet.dietai.feature.steps.content;

/**
 * Dispose callback that calls c() on the controller once per a() call. Every variant does the
 * same.
 */
public final class ClearOnDisposeCallback implements androidx.compose.runtime.H_2 {

    public final int variant;

    public final T8.e_2 controller;

    public ClearOnDisposeCallback(T8.e_2 controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void a() {
        switch (this.variant) {
            case 0:
                this.controller.c();
                return;
            default:
                this.controller.c();
                return;
        }
    }
}
