package H8;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import diet.dietai.app.webview.PrivacyViewActivity;

/**
 * The privacy page's injection hook (registered in its constructor): once the activity has a
 * context it counts as injected. The page has no injected fields, so nothing else is set.
 */
public final class c_2 implements OnContextAvailableListener {
    public final PrivacyViewActivity activity;
    public final int kind;

    public c_2(PrivacyViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injected = true;
    }
}
