/*
 * Hosts a Compose screen whose content is set in startApp. A lazily built component manager
 * supplies the object returned by a() and a holder for view-model creation extras. onCreate gives
 * that holder this activity's creation extras once, and onDestroy clears them again.
 */
package diet.dietai.app.webview;

import C8.b_2;

import H8.c_2;
import H8.d_2;

import android.os.Bundle;

import androidx.activity.compose.j_2;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.work.impl.q_2;

import diet.dietai.app.BaseActivity;

/**
 * Activity that shows the privacy page.
 */
public final class PrivacyViewActivity extends BaseActivity implements b_2 {
   public A2.b_2 componentHelper;
   /**
    * Volatile so that the double-checked creation in getComponentManager hands other threads a
    * fully built manager.
    */
   public volatile A8.b_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public PrivacyViewActivity() {
      // Registered in the constructor so it is in place before the activity's context becomes
      // available.
      addOnContextAvailableListener(new c_2(this, 0));
   }
   @Override
   public final Object a() {
      return getComponentManager().a();
   }
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return q_2.z(this, super.getDefaultViewModelProviderFactory());
   }
   @Override  // androidx.activity.ComponentActivity
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      A2.b_2 extrasHolder = getComponentManager().c();
      componentHelper = extrasHolder;
      // Hands the creation extras to the holder the first time only.
      if (extrasHolder.c == null) {
         CreationExtras extras = getDefaultViewModelCreationExtras();
         // The holder's b flag must already be set before extras can be stored; otherwise creation
         // fails with IllegalStateException.
         if (!extrasHolder.b) {
            throw new IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity");
         }
         extrasHolder.c = extras;
      }
   }
   @Override  // androidx.fragment.app.FragmentActivity
   public final void onDestroy() {
      super.onDestroy();
      A2.b_2 extrasHolder = this.componentHelper;
      if (extrasHolder != null) {
         // Clearing the extras drops this activity's reference to them once it is destroyed.
         extrasHolder.c = null;
      }
   }
   public final A8.b_2 getComponentManager() {
      if (this.componentManager == null) {
         Object obj;
         obj = this.componentLock;
         synchronized (obj) {
            if (this.componentManager == null) {
               this.componentManager = new A8.b_2(this, 0);
            }
         }
      }
      return this.componentManager;
   }
   @Override  // diet.dietai.app.BaseActivity
   public final void startApp() {
      d_2 content = new d_2(this, 0, (byte) 0);
      j_2.a(this, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(146239562, true, content));
   }
   public final void PrivacyContent(Composer composer, int $changed) {
      Composer $composer = (Composer) composer;
      $composer.startRestartGroup(-479108216);
      // Example: an unchanged instance gives 2, so with $changed 0 the low bits equal 2 and
      // shouldExecute may skip; a changed instance gives 4, the low bits are 0, and the body runs.
      int $dirty = ($composer.changedInstance(this) ? 4 : 2) | $changed;
      if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
         N8.d_2.a(null, false, m0.c_2.e(-2083577401, $composer, new d_2(this, 1, (byte) 0)), $composer, 3072);
      } else {
         $composer.skipToGroupEnd();
      }
      ScopeUpdateScope block = $composer.endRestartGroup();
      // A non-null scope receives a d_2 built with the same $changed so that the group can be run
      // again later.
      if (block != null) {
         block.updateScope(new d_2(this, $changed));
      }
   }
}
