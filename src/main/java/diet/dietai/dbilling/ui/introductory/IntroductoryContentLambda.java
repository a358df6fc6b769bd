/*
 * Captures the introductory screen's flags, countdown, data, title and callbacks. Invoked as a
 * two-argument function, it renders IntroductoryContent with them, taking the first argument as
 * the Composer; the second argument is not read.
 */
package diet.dietai.dbilling.ui.introductory;

import androidx.compose.runtime.Composer;

import diet.dietai.dbilling.ui.common.IntroductoryDataProcessed;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IntroductoryContentLambda implements Function2 {
    public final boolean isYearly;
    public final boolean isTrial;
    public final long timeRemaining;
    public final Boolean hasCamera;
    public final IntroductoryDataProcessed introductoryData;
    public final boolean showBanner;
    public final String title;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onPurchase;
    public final kotlin.jvm.functions.Function0 onRestore;
    public final kotlin.jvm.functions.Function0 onLinkClick;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 offerState;

    /**
     * Arguments are stored by position. The parameters linkFunction, linkClick and linkDismiss go
     * to onRestore, onLinkClick and onDismiss, trialEnded goes to showBanner, and trialAction goes
     * to offerState; kind is not kept.
     */
    public IntroductoryContentLambda(boolean yearly,boolean trial,long timeLeft,Boolean camera,IntroductoryDataProcessed dataProcessed,boolean trialEnded,String title,kotlin.jvm.functions.Function0 close,kotlin.jvm.functions.Function0 purchase,kotlin.jvm.functions.Function0 linkFunction,kotlin.jvm.functions.Function0 linkClick,kotlin.jvm.functions.Function0 linkDismiss,kotlin.jvm.functions.Function1 trialAction,int kind) {
        this.isYearly = yearly;
        this.isTrial = trial;
        this.timeRemaining = timeLeft;
        this.hasCamera = camera;
        this.introductoryData = dataProcessed;
        this.showBanner = trialEnded;
        this.title = title;
        this.onClose = close;
        this.onPurchase = purchase;
        this.onRestore = linkFunction;
        this.onLinkClick = linkClick;
        this.onDismiss = linkDismiss;
        this.offerState = trialAction;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        // The value from b_2.C(1) is passed as IntroductoryContent's final int argument, after the
        // composer.
        int changed = androidx.compose.runtime.b_2.C(1);
        IntroductoryScreenKt.IntroductoryContent(this.isYearly,this.isTrial,this.timeRemaining,this.hasCamera,this.introductoryData,this.showBanner,this.title,this.onClose,this.onPurchase,this.onRestore,this.onLinkClick,this.onDismiss,this.offerState,composer,changed);
        // The composable's output is drawn through the composer, so the function itself only
        // returns Unit.
        return Unit.INSTANCE;
    }
}
