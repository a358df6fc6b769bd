/*
 * Zero-argument callback bound to a Context and two MutableState holders that dispatches on kind.
 * Kinds 0 and 1 call IntroductoryOfferScreen helpers and 2 and 3 call PaywallScreen helpers; each
 * receives the context and both holders in the same order. Any other kind rechecks the camera
 * permission inline and returns Unit.
 */
package diet.dietai.dbilling.ui.introductory;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import diet.dietai.dbilling.ui.paywall.PaywallScreen;

import kotlin.Unit;

public final class IntroductoryScreenLambda implements kotlin.jvm.functions.Function0 {

    public final Context context;
    public final MutableState cameraPermissionGranted;
    public final MutableState shouldShowRationale;
    public final int kind;

    /**
     * prov is stored as cameraPermissionGranted and prov3 as shouldShowRationale; the same order
     * is passed on to every helper.
     */
    public IntroductoryScreenLambda(Context context, MutableState prov , MutableState prov3, int kind) {
        this.kind=kind;
        this.context = context;
        this.cameraPermissionGranted = prov;
        this.shouldShowRationale = prov3;
    }
    
    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return IntroductoryOfferScreen.checkNetworkAndUpdate(this.context, this.cameraPermissionGranted, this.shouldShowRationale);
            case 1:
                return IntroductoryOfferScreen.checkNetworkOnline(this.context, this.cameraPermissionGranted, this.shouldShowRationale);
            case 2:
                return PaywallScreen.updateNetworkState(this.context, this.cameraPermissionGranted, this.shouldShowRationale);
            case 3:
                return PaywallScreen.updateNetworkAndFlag(this.context, this.cameraPermissionGranted, this.shouldShowRationale);
            default:
                // Re-check the camera permission; if denied, record whether the rationale can no longer be shown.
                Context prov = context;
                // The check's result is compared with 0, and the boolean is stored in
                // cameraPermissionGranted.
                Boolean prov_2 = g1.c_2.a(prov, "android.permission.CAMERA") == 0;
                cameraPermissionGranted.setValue(prov_2);
                // Reads back the value just stored, so shouldShowRationale is updated only when
                // that result was false; when it was true the holder keeps its previous value.
                if(!((Boolean)cameraPermissionGranted.getValue()).booleanValue()) {
                    // Here the context is cast to Activity, so this branch needs an Activity
                    // context whenever the permission result is false, or it throws
                    // ClassCastException.
                    Boolean prov_3 = !f1.b_2.f((Activity)prov, "android.permission.CAMERA");
                    shouldShowRationale.setValue(prov_3);
                }
                return Unit.INSTANCE;
        }
    }
}
