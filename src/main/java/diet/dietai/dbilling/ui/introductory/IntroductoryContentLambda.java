package diet.dietai.dbilling.ui.introductory;

import androidx.compose.runtime.m_2;

import diet.dietai.dbilling.ui.common.IntroductoryDataProcessed;

import h9.w_2;

import t9.n_2;

/**
 * Re-invokes IntroductoryContent with the captured arguments; the composer comes from the first
 * argument and the second is ignored.
 */
public final class IntroductoryContentLambda implements n_2 {
    public final boolean isYearly;
    public final boolean isTrial;
    public final long timeRemaining;
    public final Boolean hasCamera;
    public final IntroductoryDataProcessed introductoryData;
    public final boolean showBanner;
    public final String title;
    public final t9.a_2 onClose;
    public final t9.a_2 onPurchase;
    public final t9.a_2 onRestore;
    public final t9.a_2 onLinkClick;
    public final t9.a_2 onDismiss;
    public final t9.k_2 offerState;

    /**
     * Parameter and field names differ: trialEnded becomes showBanner, linkFunction onRestore,
     * linkDismiss onDismiss, trialAction offerState. kind is not stored.
     */
    public IntroductoryContentLambda(boolean yearly,boolean trial,long timeLeft,Boolean camera,IntroductoryDataProcessed dataProcessed,boolean trialEnded,String title,t9.a_2 close,t9.a_2 purchase,t9.a_2 linkFunction,t9.a_2 linkClick,t9.a_2 linkDismiss,t9.k_2 trialAction,int kind) {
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
        m_2 composer = (m_2)a;
        // The change flags come from the constant 1 on every call, not from argument b.
        int changed = androidx.compose.runtime.b_2.C(1);
        IntroductoryScreenKt.IntroductoryContent(this.isYearly,this.isTrial,this.timeRemaining,this.hasCamera,this.introductoryData,this.showBanner,this.title,this.onClose,this.onPurchase,this.onRestore,this.onLinkClick,this.onDismiss,this.offerState,composer,changed);
        return w_2.a;
    }
}
