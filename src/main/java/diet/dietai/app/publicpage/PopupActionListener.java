/*
 * Acts on a splash popup's button press according to the popup's type string. The positive button
 * either continues to the main screen, finishes, or carries out the type's action and then shows
 * the same popup again. The negative button either continues or finishes. A type matching none of
 * the seven strings does nothing for either button, and type must not be null because equals is
 * called on it.
 */
package diet.dietai.app.publicpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import diet.dietai.core.common.utils.AppUtils;
import diet.dietai.core.common.utils.SplashPopup;

public final class PopupActionListener implements DialogInterface.OnClickListener {
   public final SplashPopup popup;
   public final SplashActivity activity;
   public PopupActionListener(SplashPopup popup, SplashActivity activity) {
      this.popup = popup;
      this.activity = activity;
   }
   @Override  // android.content.DialogInterface.OnClickListener
   public final void onClick(DialogInterface dialog, int which) {
      if (which == DialogInterface.BUTTON_POSITIVE) {
         if (popup.type.equals("ONE_TIME")) {
            activity.startMainActivity();
         } else if (popup.type.equals("PLAY_STORE")) {
            v9.a_2.v(activity, popup.playStorePackage);
            // Showing the popup again after this call keeps the user on the splash screen with the
            // same choice still open.
            activity.showPopupDialog(popup);
         } else if (popup.type.equals("OPEN_URL")) {
            String url = popup.url;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            activity.startActivity(intent);
            activity.showPopupDialog(popup);
         } else if (popup.type.equals("APP_CLOSED")) {
            activity.finish();
         } else if (popup.type.equals("FORCE_UPDATE")) {
            // A forced update passes the app's own id on and then finishes, so this button never
            // leads on to the main screen.
            v9.a_2.v(activity, AppUtils.INSTANCE.getAppId(activity));
            activity.finish();
         } else if (popup.type.equals("OPTIONAL_UPDATE")) {
            v9.a_2.v(activity, AppUtils.INSTANCE.getAppId(activity));
            activity.showPopupDialog(popup);
         } else if (popup.type.equals("INFORMATION")) {
            activity.startMainActivity();
         }
      } else if (which == DialogInterface.BUTTON_NEGATIVE) {
         if (popup.type.equals("ONE_TIME")) {
            activity.finish();
         } else if (popup.type.equals("PLAY_STORE")) {
            // negativeAction is compared with the constant on the left, so a null value falls
            // through to the final branch, which continues just like NEGATIVE_CONTINUE.
            if ("NEGATIVE_CLOSE".equals(popup.negativeAction)) {
               activity.finish();
            } else if ("NEGATIVE_CONTINUE".equals(popup.negativeAction)) {
               activity.startMainActivity();
            } else {
               activity.startMainActivity();
            }
         } else if (popup.type.equals("OPEN_URL")) {
            if ("NEGATIVE_CLOSE".equals(popup.negativeAction)) {
               activity.finish();
            } else if ("NEGATIVE_CONTINUE".equals(popup.negativeAction)) {
               activity.startMainActivity();
            } else {
               activity.startMainActivity();
            }
         } else if (popup.type.equals("APP_CLOSED")) {
            activity.finish();
         } else if (popup.type.equals("FORCE_UPDATE")) {
            activity.finish();
         } else if (popup.type.equals("OPTIONAL_UPDATE")) {
            activity.startMainActivity();
         } else if (popup.type.equals("INFORMATION")) {
            activity.startMainActivity();
         }
      }
   }
}
