/*
 * Lifecycle observer that runs a stored action each time its owner reaches ON_RESUME and ignores
 * every other event.
 */
package diet.dietai.feature.steps.content;

import androidx.lifecycle.Lifecycle;

public final class OnResumeObserver implements androidx.lifecycle.LifecycleEventObserver {

    public final int variant;

    public final kotlin.jvm.functions.Function0 onResume;

    public OnResumeObserver(int variant, kotlin.jvm.functions.Function0 onResume) {
        this.variant = variant;
        this.onResume = onResume;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Both variant branches check for ON_RESUME alone, so the variant does not change which
        // events trigger the action.
        switch (this.variant) {
            case 0:
                if (event == Lifecycle.Event.ON_RESUME) {
                    this.onResume.invoke();
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_RESUME) {
                    this.onResume.invoke();
                }
                return;
        }
    }
}
