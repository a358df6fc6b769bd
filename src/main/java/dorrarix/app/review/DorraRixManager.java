package dorrarix.app.review;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * The rate popup's state: Play's review manager, the review info once requested (null before),
 * the handler the review flow is posted on, the popup's preferences and its two thresholds
 * (ReviewPromptManager shows the popup once the install is older than daysThreshold days and the
 * app was opened more than appOpenThreshold times). One instance is built per process, which
 * counts as one app open. The review info is requested when the instance is built.
 */
public final class DorraRixManager {
    public final ReviewManager manager;
    public ReviewInfo reviewInfo;
    public final Handler handler;
    public final RatePrefs socRatePrefs;
    public final long daysThreshold;
    public final int appOpenThreshold;

    public DorraRixManager(Context context, long daysThreshold, int appOpenThreshold) {
        this.manager = ReviewManagerFactory.create(context);
        this.handler = new Handler(Looper.getMainLooper());
        this.socRatePrefs = new RatePrefs(context);
        this.daysThreshold = daysThreshold;
        this.appOpenThreshold = appOpenThreshold;
        this.socRatePrefs.countAppOpen();
        // The review info is asked for at once, so it is cached (ReviewCompleteListener kind 0) by
        // the time the popup is due; a failed request leaves it null.
        ((com.google.android.gms.tasks.Task) manager.requestReviewFlow())
                .addOnCompleteListener(new ReviewCompleteListener(this, 0));
    }
}
