package H8;

import androidx.compose.runtime.Composer;

import cafe.adriel.voyager.core.screen.Screen;

import composables.SingletonLambdas;

import diet.dietai.app.R;
import diet.dietai.app.webview.PrivacyViewActivity;
import diet.dietai.core.common.utils.PrivacyUrlConfig;
import diet.dietai.domain.model.WebviewScreenParams;
import diet.dietai.settings.webview.WebViewScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The privacy page's composable content (composer, flags), by kind: 0 is the activity's content
 * (PrivacyContent); 1 is the page inside the theme, the privacy policy's web page as the root
 * screen of a navigator (WebViewScreen finishes the activity when its back has nowhere to go);
 * 2, built with the flags of a skipped PrivacyContent, runs it again on recomposition.
 */
public final class d_2 implements Function2<Composer, Integer, Unit> {
    public final PrivacyViewActivity activity;
    public final int kind;
    public final int changed;

    public d_2(PrivacyViewActivity activity, int kind, byte unused) {
        this.activity = activity;
        this.kind = kind;
        this.changed = 0;
    }

    public d_2(PrivacyViewActivity activity, int changed) {
        this.activity = activity;
        this.kind = 2;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            case 0:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    activity.PrivacyContent(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    String url = (String) PrivacyUrlConfig.INSTANCE.get();
                    Screen page = new WebViewScreen(new WebviewScreenParams(url,
                            activity.getString(R.string.privacy_policy_link_text)));
                    cafe.adriel.voyager.navigator.s_2.b(page, null, null, null,
                            SingletonLambdas.INSTANCE.getNavigatorContent(), composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                activity.PrivacyContent(composer, androidx.compose.runtime.b_2.C(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
