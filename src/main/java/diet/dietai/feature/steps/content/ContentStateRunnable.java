/*
 * Runnable that hands a Guava ListenableFuture and two Compose states to an onCameraProviderReady
 * handler. Variant 0 routes them to StepCameraSetup, and any other variant routes them to
 * LogFoodScreen.CameraSetupJob.
 */
package diet.dietai.feature.steps.content;

import androidx.compose.runtime.MutableState;

import diet.dietai.logfood.logscreen.LogFoodScreen.CameraSetupJob;

public final class ContentStateRunnable implements Runnable {

    // Selects which screen handles the provider.
    public final int variant;

    /**
     * The future is held untouched here; reading its result is left to the handler that run
     * selects.
     */
    public final com.google.common.util.concurrent.ListenableFuture providerFuture;

    public final MutableState firstState;

    public final MutableState secondState;

    public ContentStateRunnable(com.google.common.util.concurrent.ListenableFuture providerFuture, MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.providerFuture = providerFuture;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // Branch 0 copies the states into locals before the call, but it passes the same
                // three arguments, in the same order, as the other branch.
                MutableState observableState = this.firstState;
                MutableState observableState2 = this.secondState;
                StepCameraSetup.onCameraProviderReady(this.providerFuture, observableState, observableState2);
                return;
            default:
                CameraSetupJob.onCameraProviderReady(this.providerFuture, this.firstState, this.secondState);
                return;
        }
    }
}
