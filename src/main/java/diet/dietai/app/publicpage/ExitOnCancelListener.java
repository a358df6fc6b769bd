/*
 * Finishes the held splash activity when its dialog is cancelled, so cancelling the dialog closes
 * the screen rather than leaving it behind.
 */
package diet.dietai.app.publicpage;

import android.content.DialogInterface;

public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
   public final SplashActivity activity;
   public ExitOnCancelListener(SplashActivity activity) {
      this.activity = activity;
   }
   @Override  // android.content.DialogInterface.OnCancelListener
   public final void onCancel(DialogInterface dialog) {
      activity.finish();
   }
}
