/*
 * Two-argument composable lambda that draws MainActivity.Content with the stored flag. Kind 0 runs
 * the composer's skip check first; kind 1 always calls Content, passing b_2.C(1) as its flags.
 */
package diet.dietai.app;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MainActivityContent implements Function2 {
    /**
     * 0 when built by the two-argument constructor, 1 when built by the three-argument one.
     */
    public final int kind;
    public final MainActivity activity;
    public final boolean showFlag;

    public MainActivityContent(MainActivity mainActivity, boolean showFlag) {
        this.kind = 0;
        this.activity = mainActivity;
        this.showFlag = showFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean show = this.showFlag;
        MainActivity mainActivity = this.activity;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                int intValue = num;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                // shouldExecute gets false only when bits 0 and 1 of the flags equal 2. For
                // example, flags 2 give (false, 0) and let the composer skip to the group end,
                // while flags 3 give (true, 1) and Content runs.
                boolean changed = (intValue & 3) != 2;
                int lowBit = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(changed, lowBit)) {
                    mainActivity.Content(show, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // getClass() throws NullPointerException on a null flags argument before Content
                // is called.
                num.getClass();
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.Content(show, composer, androidx.compose.runtime.b_2.C(1));
                return unit;
            }
        }
    }

    public MainActivityContent(MainActivity mainActivity, boolean showFlag, int i) {
        this.kind = 1;
        this.activity = mainActivity;
        this.showFlag = showFlag;
    }
}
