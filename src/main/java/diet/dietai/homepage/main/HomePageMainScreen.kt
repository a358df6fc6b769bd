/*
 * Builds the home screen: a tab navigator with a bottom navigation bar, a top bar, a floating
 * meal-logging button, an optional countdown offer banner and a day picker shown on two of the
 * tabs. The navigator-scoped screen models carry shared state. The home model supplies the billing
 * repository, the last logged meal, the selected day and the navigation model, whose selectedTab
 * flow drives which tab is current. Billing state feeds the top bar's premium and trial flags and
 * the banner text, while clicks are routed back as paywall calls, meal-logging navigation or
 * writes to the selected day.
 */
package diet.dietai.homepage.main

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import colors.NavigationBarBorderColor
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.common.CountdownBanner
import diet.dietai.core.ui.common.DateSelector
import diet.dietai.core.ui.common.animatedHighlight
import diet.dietai.core.ui.dialogs.showPaymentDialog
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.dbilling.BillingPeriod
import diet.dietai.dbilling.BillingSkus
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.IntroductoryScreenParams
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.homepage.main.tabs.AccountTab
import diet.dietai.homepage.main.tabs.DietTab
import diet.dietai.homepage.main.tabs.DietitianTab
import diet.dietai.homepage.main.tabs.LoggingTab
import diet.dietai.homepage.main.tabs.TrackerTab
import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.DietTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabEvents
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabScreenModel
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import topbar.HomeTopBar

@Parcelize
class HomePageMainScreen : BaseScreen {
    // One key for the screen's life: a getter gave a new key on every read, and the navigator
    // then dropped the screen's saved state on each recomposition.
    @IgnoredOnParcel
    override val key: ScreenKey = uniqueScreenKey

    /**
     * Each recomposition re-reads the flows below, so derived values such as noMealLoggedToday and
     * hasFreeTrial are recomputed from the latest collected state.
     */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Voyager returns the same instance for this navigator on every call, so repeated
        // recompositions reuse one model rather than creating new ones.
        val homeScreenModel = navigator.getNavigatorScreenModel<HomePageMainScreenModel>()
        // The tab screen models are created here in the navigator scope so that the tabs share them
        navigator.getNavigatorScreenModel<DietTabScreenModel>()
        val dietitianTabScreenModel = navigator.getNavigatorScreenModel<DietitianTabScreenModel>()
        navigator.getNavigatorScreenModel<TrackerTabScreenModel>()
        navigator.getNavigatorScreenModel<LoggingTabScreenModel>()
        navigator.getNavigatorScreenModel<AccountTabScreenModel>()

        val billingRepository = homeScreenModel.billingRepository
        val showOfferBanner by homeScreenModel.showOfferBanner.collectAsState()

        // rememberSaveable keeps this flag across recreation, so the paywall below is shown only
        // once for the saved screen state, even though LaunchedEffect(Unit) runs again whenever
        // the screen re-enters composition.
        var showPaymentFirst by rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            if (!showPaymentFirst) {
                showPaymentFirst = true
                // Inside the effect's coroutine, refresh is called before showPaywall.
                billingRepository.refresh()
                billingRepository.showPaywall("home_open")
            }
        }

        // This uses plain remember, so an open dialog is not restored after recreation; the
        // dismiss callback passed to showPaymentDialog clears it.
        var showDialog by remember { mutableStateOf(false) }
        showPaymentDialog(showDialog, { showDialog = false })

        val lastLoggedMeal: UserLoggedMeal? = homeScreenModel.lastLoggedMeal.collectAsState().value
        // The two timestamps are compared as day-formatted strings, so only the calendar day
        // matters: a meal logged yesterday at 23:59 gives differing strings and true. Having no
        // meal at all also counts as true.
        val noMealLoggedToday = if (lastLoggedMeal != null) {
            val today = TimeUtils.getCurrentDate().format(TimeUtils.getDayFormatter())
            val mealDay = TimeUtils.epochMillisToDate(lastLoggedMeal.creationTime).format(TimeUtils.getDayFormatter())
            today != mealDay
        } else {
            true
        }

        // Indices from selectedTab are used as positions in this list, so reordering it changes
        // which tab a given index opens.
        val tabs: List<Tab> = listOf(DietitianTab, DietTab, TrackerTab.INSTANCE, LoggingTab.INSTANCE, AccountTab)
        val navigationScreenModel = homeScreenModel.navigationScreenModel
        val isPremium by billingRepository.isPremium.collectAsState()
        // A yearly subscription with a free trial offer is available
        val hasFreeTrial = billingRepository.productDetails.value.filter { entry ->
            BillingSkus.productIdFor(BillingPeriod.YEARLY) == entry.value.productId &&
                entry.value.subscriptionOfferDetails?.firstOrNull { it.offerTags.contains("freetrial") } != null
        }.isNotEmpty()
        val offerTimeLeft by billingRepository.offerTimeLeft.collectAsState()
        // null gives an empty banner text, -1 selects a fixed string, and any other value is
        // formatted into a second string.
        val discount = billingRepository.offerDiscount()
        val selectedDay by homeScreenModel.selectedDay.collectAsState()

        navigationScreenModel.NavigationEffects(homeScreenModel.navigationKey)

        // Any positive IME bottom inset counts as an open keyboard, and the bottom bar is then
        // removed so it does not sit above the keyboard.
        val isKeyboardOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 0

        // The tracker tab is current until selectedTab emits.
        TabNavigator(TrackerTab.INSTANCE) { tabNavigator ->
            LaunchedEffect(Unit) {
                // Each emitted index must be in 0..4, otherwise tabs[index] throws. The collector
                // lives as long as this TabNavigator's content is composed.
                navigationScreenModel.selectedTab.collect { index ->
                    tabNavigator.current = tabs[index]
                }
            }

            Scaffold(
                bottomBar = {
                    if (!isKeyboardOpen) {
                        // The zero window insets stop the bar from adding system-bar padding
                        // itself. The border gradient is solid for the top half and fades to
                        // transparent at the bottom.
                        NavigationBar(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                                .zIndex(10f)
                                .border(
                                    0.5.dp,
                                    Brush.verticalGradient(
                                        0.0f to NavigationBarBorderColor,
                                        0.5f to NavigationBarBorderColor,
                                        1.0f to Color.Transparent,
                                    ),
                                    RectangleShape,
                                ),
                            containerColor = MaterialTheme.colorScheme.surface,
                            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            tonalElevation = 0.dp,
                            windowInsets = WindowInsets(0.dp),
                        ) {
                            tabs.forEach { tab ->
                                TabNavigationItem(tab)
                            }
                        }
                    }
                },
                floatingActionButton = {
                    val index = tabNavigator.current.options.index.toInt()
                    if (index != 0) {
                        // When no meal has been logged today, the button pulses with two stacked
                        // highlights. The first lasts 1200 ms. The second starts after 1200 × 0.3
                        // = 360 ms and runs 1200 × 0.7 = 840 ms with linear easing, so both end at
                        // 1200 ms.
                        val modifier = if (noMealLoggedToday) {
                            val brush = SolidColor(MaterialTheme.colorScheme.primary.copy(alpha = 0.7f))
                            val duration = 1200
                            Modifier
                                .animatedHighlight(brush, CircleShape, tween(1200))
                                .animatedHighlight(
                                    brush,
                                    CircleShape,
                                    tween(
                                        durationMillis = (0.7f * duration).toInt(),
                                        delayMillis = (duration * 0.3f).toInt(),
                                        easing = LinearEasing,
                                    ),
                                )
                        } else {
                            Modifier.shadow(2.dp, CircleShape)
                        }
                        // clip comes before clickable, so the click area and ripple stay inside
                        // the circle.
                        Box(
                            modifier = modifier
                                .size(56.dp)
                                .background(MaterialTheme.colorScheme.primary, CircleShape)
                                .clip(CircleShape)
                                .clickable {
                                    // On tabs 2 and 3 the meal time keeps the current hour and
                                    // minute but moves to the selected day. For example, at 14:30
                                    // with an earlier day selected, the meal is logged on that day
                                    // at 14:30. Other tabs use the current time unchanged.
                                    var time = TimeUtils.getCurrentDate()
                                    if (index == 2 || index == 3) {
                                        time = TimeUtils.dateAtTime(time.hour, time.minute, selectedDay)
                                    }
                                    navigationScreenModel.openMealLogging(time, homeScreenModel.navigationKey)
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                painterResource(2131231242),
                                "Pick Gallery",
                                Modifier.size(32.dp),
                                tint = MaterialTheme.colorScheme.onPrimary,
                            )
                        }
                    }
                },
                contentWindowInsets = WindowInsets(0.dp),
            ) { padding ->
                val index = tabNavigator.current.options.index.toInt()
                Box(Modifier.fillMaxSize().padding(padding)) {
                    if (showOfferBanner) {
                        // The banner floats above the tab content (zIndex 100), 90 dp above the
                        // bottom of the padded area.
                        Box(
                            Modifier
                                .align(Alignment.BottomCenter)
                                .zIndex(100f)
                                .padding(bottom = 90.dp)
                        ) {
                            val text = if (discount == null) {
                                ""
                            } else if (discount == -1) {
                                stringResource(2131886318)
                            } else {
                                stringResource(2131886323, discount)
                            }
                            CountdownBanner(text, offerTimeLeft) {
                                val from = "badge_$index"
                                // This cast throws if the repository is not a BillingLifecycle.
                                val billing = billingRepository as BillingLifecycle
                                val params: IntroductoryScreenParams? = billing.introductoryScreenParams(from, false)
                                // A null result means no introductory screen is opened and the
                                // click does nothing.
                                if (params != null) {
                                    billing.navigationScreenModel.openIntroductoryScreen(params)
                                }
                            }
                        }
                    }
                    Column {
                        // The callbacks passed here open the paywall tagged with the current tab
                        // index, send DeleteMessage to the dietitian model, or open the payment
                        // dialog.
                        HomeTopBar(
                            isPremium,
                            hasFreeTrial,
                            tabNavigator.current,
                            { billingRepository.showPaywall("home_pro_$index") },
                            { dietitianTabScreenModel.onEvent(DietitianTabEvents.DeleteMessage) },
                            { showDialog = true },
                        )
                        // The day picker appears only on the same two tab indices whose meal
                        // button uses the selected day, so logging matches the visible date.
                        if (tabNavigator.current.options.index.toInt() == 2 ||
                            tabNavigator.current.options.index.toInt() == 3
                        ) {
                            Box(Modifier.padding(horizontal = 16.dp)) {
                                // selectedDay is kept as a yyyyMMdd string and is parsed back here
                                // for display.
                                val date = TimeUtils.parseDate(selectedDay).toLocalDate()
                                DateSelector(date, locale = AppUtils.currentLocale()) { day ->
                                    val time = day.atTime(6, 0)
                                    val formatter = DateTimeFormatter.ofPattern("yyyyMMdd", AppUtils.currentLocale())
                                    val event = HomePageMainEvents.UPDATE_DAY(time.format(formatter))
                                    homeScreenModel.mutableSelectedDay.update { event.yyyyMMdd }
                                }
                            }
                        }
                        // The current tab is drawn below the top bar and the optional day picker,
                        // inside the Scaffold padding.
                        CurrentTab()
                    }
                }
            }
        }
    }
}
