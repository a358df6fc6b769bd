/*
 * Counts down in one-second ticks and mirrors the remaining milliseconds into the billing
 * lifecycle's introductoryTimeLeft flow. On finish it sets that flow to 0 and clears the
 * lifecycle's introductoryTimer.
 */
package diet.dietai.dbilling;

import android.os.CountDownTimer;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PurchaseCountdownTimer extends CountDownTimer {

    public final BillingLifecycle viewModel;

    /**
     * j10 is the total duration in milliseconds; onTick is called every 1000 ms with the time
     * still left.
     */
    public PurchaseCountdownTimer(long j10, BillingLifecycle billingLifecycle) {
        super(j10, 1000L);
        this.viewModel = billingLifecycle;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        BillingLifecycle billingLifecycle = this.viewModel;
        // Clearing the reference first means the lifecycle no longer holds this finished timer.
        billingLifecycle.introductoryTimer = null;
        MutableStateFlow timeLeft = billingLifecycle.introductoryTimeLeft;
        Object current;
        // The read and compareAndSet retry loop stores the new value even if another writer
        // changes the flow between the read and the set.
        do {
            current = timeLeft.getValue();
        } while (!timeLeft.compareAndSet(current, 0L));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j10) {
        MutableStateFlow timeLeft = this.viewModel.introductoryTimeLeft;
        Object current;
        do {
            current = timeLeft.getValue();
        } while (!timeLeft.compareAndSet(current, j10));
    }
}
