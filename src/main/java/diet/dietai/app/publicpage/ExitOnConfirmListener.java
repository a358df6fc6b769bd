/*
 * Finishes the held splash activity only when the dialog's positive button is pressed; a negative,
 * neutral or any other value of which does nothing here.
 */
package diet.dietai.app.publicpage;

import android.content.DialogInterface;

public final class ExitOnConfirmListener implements DialogInterface.OnClickListener {
   public final SplashActivity activity;
   public ExitOnConfirmListener(SplashActivity activity) {
      this.activity = activity;
   }
   @Override  // android.content.DialogInterface.OnClickListener
   public final void onClick(DialogInterface dialog, int which) {
      if (which == DialogInterface.BUTTON_POSITIVE) {
         activity.finish();
      }
   }
}
