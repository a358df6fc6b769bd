package diet.dietai.core.common.utils;

import app.prefs.PrefsStore;

public final class CommonInstanceHolder {
    public final PrefsStore delegate;
    public static CommonInstanceHolder instance;

    public CommonInstanceHolder(PrefsStore prefs) {
        this.delegate = prefs;
        // Each construction replaces the static instance; the last one created wins.
        instance = this;
    }
}
