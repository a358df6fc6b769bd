/*
 * Composable content lambda for the main screen. For kind 0, when the composer says the body must
 * run, it resolves and remembers two Voyager screens, one for HomePageMainScreen and one for a
 * StepMainScreen with MAIN purpose at START. It then passes them, with the activity, layout
 * direction, color-scheme state and both flags, into MainScaffoldContent as the content of a Z1.a
 * call. Otherwise it skips to the group end; in both cases it returns Unit.
 */
package diet.dietai.app;

import androidx.compose.material3.Z1;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;

import app.navigation.HomePageMainScreen;
import app.navigation.StepMainScreen;

import cafe.adriel.voyager.core.screen.Screen;

import composables.ComposableLambdas;

import kotlin.jvm.functions.Function2;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

import diet.dietai.core.common.enums.StepViewEnum;
import diet.dietai.core.common.enums.StepViewPurpose;
import diet.dietai.domain.model.StepMainScreenParams;

import kotlin.Unit;

public final class MainActivityScreenContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 from the five-argument constructor, 1 from the camera
     * constructor.
     */
    public final int kind;
    /**
     * These three fields are typed Object because each constructor stores different things in
     * them. Kind 0 keeps the MainActivity, the MutableState and the LayoutDirection; kind 1 keeps
     * the preview use case, the image capture use case and the camera provider. The casts in
     * invoke's kind-0 branch hold only for kind 0's contents.
     */
    public final Object activity;
    public final Object colorScheme;
    public final Object layoutDirection;
    public final boolean secondaryFlag;
    public final boolean showFlag;

    public MainActivityScreenContent(boolean showFlag, boolean secondaryFlag, androidx.camera.lifecycle.ProcessCameraProvider cameraProvider, Preview previewUseCase, ImageCapture imageCaptureUseCase, int i) {
        this.kind = 1;
        this.showFlag = showFlag;
        this.secondaryFlag = secondaryFlag;
        this.layoutDirection = cameraProvider;
        this.activity = previewUseCase;
        this.colorScheme = imageCaptureUseCase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object colorSchemeArg = this.colorScheme;
        Object activityArg = this.activity;
        Object layoutDirectionArg = this.layoutDirection;
        switch (i) {
            case 0: {
                LayoutDirection direction = (LayoutDirection) layoutDirectionArg;
                MainActivity mainActivity = (MainActivity) activityArg;
                MutableState colorSchemeState = (MutableState) colorSchemeArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                // Flags with bits 0 and 1 equal to 2 give (false, 0), so the composer may skip;
                // any other low bits make the body run.
                boolean changed = (intValue & 3) != 2;
                int lowBit = 1 & intValue;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(changed, lowBit)) {
                    HomePageMainScreen homeProvider = HomePageMainScreen.INSTANCE;
                    // Each screen lookup sits inside its own pair of replaceable groups with fixed
                    // keys. The two starts must be closed by the two ends in this order, or the
                    // slot table loses step with later compositions.
                    composerImpl.startReplaceableGroup(950928433);
                    composerImpl.startReplaceableGroup(1157296644);
                    boolean homeChanged = composerImpl.changed(homeProvider);
                    Object homeScreen = composerImpl.rememberedValue();
                    Object empty = androidx.compose.runtime.l_2.a;
                    // The Screen is recomputed only when changed() sees a different key from the
                    // last composition, or when nothing has been remembered yet (the l_2.a
                    // sentinel). Otherwise the stored Screen is reused.
                    if (homeChanged || homeScreen == empty) {
                        cafe.adriel.voyager.core.registry.ScreenRegistry registry = cafe.adriel.voyager.core.registry.b_2.a;
                        homeScreen = cafe.adriel.voyager.core.registry.b_2.a(homeProvider);
                        composerImpl.updateRememberedValue(homeScreen);
                    }
                    composerImpl.endReplaceGroup();
                    Screen screen = (Screen) homeScreen;
                    composerImpl.endReplaceGroup();
                    // A new StepMainScreen is built on every pass, and changed() compares it with
                    // the stored key using equals, so StepMainScreen's equals decides whether the
                    // remembered Screen is reused.
                    StepMainScreen stepProvider = new StepMainScreen(new StepMainScreenParams(StepViewPurpose.MAIN, StepViewEnum.START, null));
                    composerImpl.startReplaceableGroup(950928433);
                    composerImpl.startReplaceableGroup(1157296644);
                    boolean stepChanged = composerImpl.changed(stepProvider);
                    Object stepScreen = composerImpl.rememberedValue();
                    if (stepChanged || stepScreen == empty) {
                        cafe.adriel.voyager.core.registry.ScreenRegistry registry = cafe.adriel.voyager.core.registry.b_2.a;
                        stepScreen = cafe.adriel.voyager.core.registry.b_2.a(stepProvider);
                        composerImpl.updateRememberedValue(stepScreen);
                    }
                    composerImpl.endReplaceGroup();
                    Screen screen1 = (Screen) stepScreen;
                    composerImpl.endReplaceGroup();
                    // The scaffold content is wrapped as a composable lambda with the fixed key
                    // 84604795, which keeps its group identity across recompositions.
                    Z1.a(null, null, null, null, null, 0, 0L, 0L, null,
                            (kotlin.jvm.functions.Function3) ComposableLambdas.create(84604795, composerImpl, new MainScaffoldContent(this.showFlag, direction, mainActivity, colorSchemeState, this.secondaryFlag, screen, screen1)),
                            composerImpl, 805306368, 511);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default:
                throw new UnsupportedOperationException("case " + i + ": no project code builds it");
        }
    }

    public MainActivityScreenContent(boolean showFlag, LayoutDirection layoutDirection, MainActivity mainActivity, MutableState colorScheme, boolean secondaryFlag) {
        this.kind = 0;
        this.showFlag = showFlag;
        this.layoutDirection = layoutDirection;
        this.activity = mainActivity;
        this.colorScheme = colorScheme;
        this.secondaryFlag = secondaryFlag;
    }
}
