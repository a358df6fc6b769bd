/*
 * Packs a composable call into an object that Compose can invoke later with a Composer and a flags
 * int. The constructor records which call to make (a), the object it acts on (c) and an int (b),
 * and invoke switches on a to reach that call. Most cases cast c to a screen, tab or model type
 * and call its Content or a static composable with b | 1 routed through C. Case 2 draws b dividers
 * itself, and cases 21 and 23 hand the raw flags to a static restartContent helper. The type in c
 * must match the chosen case, or the cast in invoke throws ClassCastException.
 */
package com.patrykandpatrick.vico.compose.cartesian;

import androidx.compose.runtime.Composer;
import app.billing.IsoPeriod;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import diet.dietai.core.ui.base.SegmentedButtonColors;
import diet.dietai.dbilling.ui.common.IntroductoryDataProcessed;
import diet.dietai.dbilling.ui.introductory.IntroductoryOfferScreen;
import diet.dietai.dbilling.ui.introductory.IntroductoryScreenKtKt;
import diet.dietai.dbilling.ui.paywall.PaywallComposablesKt;
import diet.dietai.dbilling.ui.paywall.PaywallScreen;
import diet.dietai.domain.model.ProfileDataModel;
import diet.dietai.feature.dietresult.main.DietResultKt;
import diet.dietai.feature.dietresult.main.DietResultMainScreen;
import diet.dietai.feature.dietresult.summary.DietSummaryLoadingScreen;
import diet.dietai.feature.steps.content.StepContentKt;
import diet.dietai.feature.steps.content.StepContentKtKt;
import diet.dietai.feature.steps.main.StepMainScreen;
import diet.dietai.homepage.main.HomePageMainScreen;
import diet.dietai.homepage.main.tabs.AccountScreen;
import diet.dietai.homepage.main.tabs.AccountTab;
import diet.dietai.homepage.main.tabs.DietScreen;
import diet.dietai.homepage.main.tabs.DietTab;
import diet.dietai.homepage.main.tabs.DietitianScreen;
import diet.dietai.homepage.main.tabs.DietitianTab;
import diet.dietai.homepage.main.tabs.LoggingScreen;
import diet.dietai.homepage.main.tabs.LoggingTab;
import diet.dietai.homepage.main.tabs.TrackerScreen;
import diet.dietai.homepage.main.tabs.TrackerTab;
import diet.dietai.logfood.detected.LoggedMealScreen;
import diet.dietai.logfood.exercise.ExerciseLogScreen;
import diet.dietai.logfood.loggedfoods.LoggedMealListScreen;
import diet.dietai.logfood.logscreen.LogFoodScreen;
import diet.dietai.logfood.mealdetail.MealDetailScreen;
import diet.dietai.settings.webview.WebViewScreen;

/**
 * Holds no state beyond three final fields set once in a constructor, so every invocation of one
 * instance reuses the same case, target and int.
 */
public final class a_2 implements Function2 {
    /**
     * Case id read by invoke. Values 0 to 27 pick a named case, and every other value, including
     * negatives, falls to the MealDetailScreen branch.
     */
    public final int a;
    /**
     * Target of the call. Its runtime type must fit the branch that a selects: a screen or tab for
     * the Content cases, a SegmentedButtonColors for case 2, a Function1 for case 10 and a
     * Function0 for case 11.
     */
    public final Object c;
    /**
     * Int carried to the call. It is the divider count in case 2 and the first argument of
     * AgeStepContent in case 10. Most other cases OR it with 1 before it reaches the composable,
     * and cases 21 and 23 pass it raw to restartContent.
     */
    public final int b;

    /**
     * General constructor. The parameter order (value, caseId, target) differs from the field
     * order, so callers pass the int first and the case id second.
     */
    public a_2(int value, int caseId, Object target) {
        this.a = caseId;
        this.c = target;
        this.b = value;
    }

    /**
     * Fixes the case to 2, so invoke draws count dividers with segmentedButtonColors; a count of
     * zero or less draws none.
     */
    public a_2(int count, SegmentedButtonColors segmentedButtonColors) {
        this.a = 2;
        this.b = count;
        this.c = segmentedButtonColors;
    }

    /**
     * Fixes the case to 10, pairing the value with the callback that AgeStepContent receives.
     */
    public a_2(int value, Function1 selectionCallback, int changed) {
        this.a = 10;
        this.b = value;
        this.c = selectionCallback;
    }

    /**
     * Fixes the case to 0, keeping the lambda in c and changed in b.
     */
    public a_2(ComposableLambda shape, int changed) {
        this.a = 0;
        this.c = shape;
        this.b = changed;
    }

    /**
     * Receives the composer first and a boxed Integer second, and casts both without checks, so
     * other types throw ClassCastException. Most branches return Unit.INSTANCE, but cases 21 and
     * 23 return whatever restartContent returns.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("library case 0: the library runs its own copy");
            case 1: {
                WebViewScreen webViewScreen = (WebViewScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                // Restart branches like this one re-enter the target's Content with b, low bit set.
                webViewScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 2: {
                SegmentedButtonColors segmentedButtonColors = (SegmentedButtonColors) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                // The low two bits of the flags decide whether to run. With flags 2, (2 & 3) == 2,
                // so changed is false and forceFlag is 0. With flags 3, changed is true and
                // forceFlag is 1.
                boolean changed = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                Composer composerImpl = (Composer) composer;
                // When shouldExecute declines, skipToGroupEnd lets the composer pass over the
                // group's recorded contents instead of drawing the dividers again.
                if (composerImpl.shouldExecute(changed, forceFlag)) {
                    // For b = 3 the loop runs at index 0, 1 and 2 and draws three dividers. For b
                    // = 0 or below the body never runs.
                    for (int index = 0; index < b; index++) {
                        segmentedButtonColors.SegmentedDivider_9IZ8Weo(null, 0.0f, 0L, composerImpl, 0, 7);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                IntroductoryOfferScreen introductoryOfferScreen = (IntroductoryOfferScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                // Same pattern as the other Content branches. The value passed on depends only on
                // b, not on the incoming flags: b = 0 gives C(1) and b = 6 gives C(7).
                introductoryOfferScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 4: {
                IntroductoryDataProcessed introductoryDataProcessed = (IntroductoryDataProcessed) this.c;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Static composable that takes the model first. The unboxing on the line above
                // throws if flagsObject is not an Integer.
                IntroductoryScreenKtKt.TitleText(introductoryDataProcessed, composer, androidx.compose.runtime.b_2.C(b | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                PaywallScreen paywallScreen = (PaywallScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                paywallScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 6: {
                IsoPeriod isoPeriod = (IsoPeriod) this.c;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Same shape as case 4, with an IsoPeriod handed to PeriodLabel.
                PaywallComposablesKt.PeriodLabel(isoPeriod, composer, androidx.compose.runtime.b_2.C(b | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                DietResultMainScreen dietResultMainScreen = (DietResultMainScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                dietResultMainScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 8: {
                ProfileDataModel profileDataModel = (ProfileDataModel) this.c;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Same shape as case 4, with the ProfileDataModel handed to GoalSummary.
                DietResultKt.GoalSummary(profileDataModel, composer, androidx.compose.runtime.b_2.C(b | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                DietSummaryLoadingScreen dietSummaryLoadingScreen = (DietSummaryLoadingScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                dietSummaryLoadingScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 10: {
                Function1 selectionCallback = (Function1) this.c;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // Unlike the other branches, b is passed as the first argument itself, and the
                // flags are C(1) whatever b is. The getClass() call above throws
                // NullPointerException if flagsObject is null.
                int flags = androidx.compose.runtime.b_2.C(1);
                StepContentKtKt.AgeStepContent(b, selectionCallback, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 actionCallback = (Function0) this.c;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // The Function0 stored in c is handed to proceedStep as its first argument.
                StepContentKtKt.proceedStep(actionCallback, composer, androidx.compose.runtime.b_2.C(b | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                StepMainScreen stepMainScreen = (StepMainScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                stepMainScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 13: {
                HomePageMainScreen homePageMainScreen = (HomePageMainScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                homePageMainScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 14: {
                AccountScreen accountScreen = (AccountScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                accountScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 15: {
                AccountTab accountTab = (AccountTab) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                accountTab.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 16: {
                DietScreen dietScreen = (DietScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                dietScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 17: {
                DietTab dietTab = (DietTab) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                dietTab.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 18: {
                DietitianScreen dietitianScreen = (DietitianScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                dietitianScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 19: {
                DietitianTab dietitianTab = (DietitianTab) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                dietitianTab.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 20: {
                LoggingScreen loggingScreen = (LoggingScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                loggingScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 21: {
                LoggingTab loggingTab = (LoggingTab) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                // Delegates to a static helper that receives the tab, b, the composer and the raw
                // flags. Its return value is passed back as is, not replaced by Unit.INSTANCE.
                return LoggingTab.restartContent(loggingTab, b, composer, intValue);
            }
            case 22: {
                TrackerScreen trackerScreen = (TrackerScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                trackerScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 23: {
                TrackerTab trackerTab = (TrackerTab) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                // Same delegation as case 21, for a TrackerTab.
                return TrackerTab.restartContent(trackerTab, b, composer, intValue);
            }
            case 24: {
                LoggedMealScreen loggedMealScreen = (LoggedMealScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                loggedMealScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 25: {
                ExerciseLogScreen exerciseLogScreen = (ExerciseLogScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                exerciseLogScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 26: {
                LoggedMealListScreen loggedMealListScreen = (LoggedMealListScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                loggedMealListScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            case 27: {
                LogFoodScreen logFoodScreen = (LogFoodScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                logFoodScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
            // Catches every case id not listed above. Any out-of-range id set through the general
            // constructor ends here and needs c to be a MealDetailScreen.
            default: {
                MealDetailScreen mealDetailScreen = (MealDetailScreen) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                mealDetailScreen.Content(composer, androidx.compose.runtime.b_2.C(b | 1)); return Unit.INSTANCE;
            }
        }
    }
}
