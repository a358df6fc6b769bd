package diet.dietai.app;

import diet.dietai.app.alarm.AlarmBroadcastReceiver;
import diet.dietai.app.di.NonbuyerNotificationScheduler;
import diet.dietai.app.di.NotificationHelper;
import diet.dietai.app.di.SmartReminderScheduler;
import diet.dietai.domain.repo.DietRepository;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.internal.SingleCheck;

import network.retry.ProfileModelRepository;

public final class AppComponentImpl extends AppComponent {
    /**
     * Field initializers run before the constructor body, so self is already set when the first
     * provider receives this.
     */
    public final AppComponentImpl self = this;
    /**
     * The field letters do not follow the index numbers; for example providerY uses index 7 and
     * providerX uses index 12.
     */
    public final appcontext.ApplicationContextModule module;
    /**
     * Each field is bound to one fixed index; swapping an index changes which object every
     * consumer of that field receives.
     */
    public final Provider providerc;
    public final Provider providerd;
    public final Provider providere;
    public final Provider providerf;
    public final Provider providerg;
    public final Provider providerh;
    public final Provider provideri;
    public final Provider providerj;
    public final Provider providerk;
    public final Provider providerl;
    public final Provider providerm;
    public final Provider providern;
    public final Provider providero;
    public final Provider providerp;
    public final Provider providerq;
    public final Provider providerr;
    public final Provider providers;
    public final Provider providert;
    public final Provider provideru;
    public final Provider providerv;
    public final Provider providerw;
    public final Provider providerx;
    public final Provider providery;
    public final Provider providerz;
    public final Provider providerA;
    public final Provider providerB;
    public final Provider providerC;
    public final Provider providerD;
    public final Provider providerE;
    public final Provider providerF;
    public final Provider providerG;
    public final Provider providerH;
    public final Provider providerI;
    public final Provider providerJ;
    public final Provider providerK;
    public final Provider providerL;
    public final Provider providerM;
    public final Provider providerN;
    public final Provider providerO;
    public final Provider providerP;
    public final Provider providerQ;
    public final Provider providerR;
    public final Provider providerS;
    public final Provider providerT;
    public final Provider providerU;
    public final Provider providerV;
    public final Provider providerW;
    public final Provider providerX;
    public final Provider providerY;
    public final Provider providerZ;
    public final Provider providera0;
    public final Provider providerb0;
    public final Provider providerc0;
    public final Provider providerd0;
    public final Provider providere0;
    public final Provider providerf0;
    public final Provider providerg0;
    public final Provider providerh0;
    public final Provider provideri0;
    public final Provider providerj0;
    public final Provider providerk0;
    public final Provider providerl0;
    public final Provider providerm0;
    public final Provider providern0;
    public final Provider providero0;
    public final Provider providerp0;

    /**
     * Each provider receives this while later fields are still null, so nothing may call get()
     * until the constructor returns.
     */
    public AppComponentImpl(appcontext.ApplicationContextModule applicationContextModule) {
        this.module = applicationContextModule;
        // Three wrappers are used: SingleCheck.provider, CachedProvider.provider and a_2.d; keep
        // each index with its own wrapper.
        this.providerc = SingleCheck.provider(new ServiceProvider(this, 0));
        // The value of i is never read afterwards.
        int i = 0 + 1;
        this.providerd = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 1);
        this.providere = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 3);
        this.providerf = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 2);
        this.providerg = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 4);
        this.providerh = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 5);
        this.provideri = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 6);
        this.providerj = SingleCheck.provider(new ServiceProvider(this, 9));
        this.providerk = SingleCheck.provider(new ServiceProvider(this, 10));
        this.providerl = SingleCheck.provider(new ServiceProvider(this, 8));
        this.providerm = SingleCheck.provider(new ServiceProvider(this, 11));
        this.providern = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 13);
        this.providero = SingleCheck.provider(new ServiceProvider(this, 14));
        this.providerp = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 17);
        this.providerq = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 16);
        this.providerr = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 18);
        this.providers = SingleCheck.provider(new ServiceProvider(this, 19));
        this.providert = SingleCheck.provider(new ServiceProvider(this, 20));
        this.provideru = SingleCheck.provider(new ServiceProvider(this, 15));
        this.providerv = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 22);
        this.providerw = SingleCheck.provider(new ServiceProvider(this, 24));
        this.providerx = SingleCheck.provider(new ServiceProvider(this, 23));
        this.providery = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 25);
        this.providerz = SingleCheck.provider(new ServiceProvider(this, 21));
        this.providerA = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 27);
        this.providerB = SingleCheck.provider(new ServiceProvider(this, 26));
        this.providerC = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 29);
        this.providerD = SingleCheck.provider(new ServiceProvider(this, 28));
        this.providerE = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 31);
        this.providerF = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 32);
        this.providerG = SingleCheck.provider(new ServiceProvider(this, 30));
        this.providerH = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 34);
        this.providerI = SingleCheck.provider(new ServiceProvider(this, 33));
        this.providerJ = SingleCheck.provider(new ServiceProvider(this, 35));
        this.providerK = SingleCheck.provider(new ServiceProvider(this, 37));
        this.providerL = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 38);
        this.providerM = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 40);
        this.providerN = SingleCheck.provider(new ServiceProvider(this, 39));
        this.providerO = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 42);
        this.providerP = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 43);
        this.providerQ = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 41);
        this.providerR = SingleCheck.provider(new ServiceProvider(this, 44));
        this.providerS = SingleCheck.provider(new ServiceProvider(this, 36));
        this.providerT = SingleCheck.provider(new ServiceProvider(this, 45));
        this.providerU = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 48);
        this.providerV = SingleCheck.provider(new ServiceProvider(this, 47));
        this.providerW = SingleCheck.provider(new ServiceProvider(this, 46));
        this.providerX = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 12);
        this.providerY = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 7);
        // From here on, the indices 49, 50, 52 and 55 go through CachedProvider rather than
        // SingleCheck.
        this.providerZ = DoubleCheck.provider(new ServiceProvider(this, 49));
        this.providera0 = SingleCheck.provider(new ServiceProvider(this, 51));
        this.providerb0 = DoubleCheck.provider(new ServiceProvider(this, 50));
        this.providerc0 = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 54);
        this.providerd0 = SingleCheck.provider(new ServiceProvider(this, 53));
        this.providere0 = DoubleCheck.provider(new ServiceProvider(this, 52));
        this.providerf0 = DoubleCheck.provider(new ServiceProvider(this, 55));
        this.providerg0 = SingleCheck.provider(new ServiceProvider(this, 56));
        this.providerh0 = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 58);
        this.provideri0 = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 57);
        this.providerj0 = SingleCheck.provider(new ServiceProvider(this, 59));
        this.providerk0 = SingleCheck.provider(new ServiceProvider(this, 60));
        this.providerl0 = SingleCheck.provider(new ServiceProvider(this, 61));
        this.providerm0 = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 63);
        this.providern0 = SingleCheck.provider(new ServiceProvider(this, 62));
        this.providero0 = com.google.android.gms.internal.firebase_auth_api.a_2.d(this, 65);
        this.providerp0 = SingleCheck.provider(new ServiceProvider(this, 64));
    }

    /**
     * Fills the receiver's fields from the shared providers; it must run before the receiver reads
     * any of them.
     */
    public final void injectAlarmReceiver(AlarmBroadcastReceiver alarmBroadcastReceiver) {
        // Each get() result is cast to the field's type, so a provider bound to another type fails
        // here with ClassCastException.
        alarmBroadcastReceiver.billingService = (DietRepository) this.providerS.get();
        alarmBroadcastReceiver.notificationService = (NotificationHelper) this.providerg0.get();
        alarmBroadcastReceiver.profileModelRepository = (ProfileModelRepository) this.provideru.get();
        alarmBroadcastReceiver.alarmService = (NonbuyerNotificationScheduler) this.providerj0.get();
        // The five lookups do not depend on one another, so their order does not matter.
        alarmBroadcastReceiver.alarmSmartReminderService = (SmartReminderScheduler) this.providert.get();
    }
}
