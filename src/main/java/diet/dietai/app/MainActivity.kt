package diet.dietai.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import diet.dietai.network.callables.CloudFunctionsClient
import diet.dietai.work.FoodWorkScheduler
import inject.InjectionTrigger
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.retry.EventService
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.UserAuthRepository
import theme.DietTheme

/**
 * The app's Compose activity, started by the splash. Its root shows Home once the onboarding
 * steps are completed, else the steps from START (MainActivityScreenContent, AppContent,
 * ScreenContentLambda). On creation it signs in anonymously when nobody is signed in and
 * schedules the upload work of the meals already logged.
 */
class MainActivity : ComponentActivity(), C8.b_2, GeneratedComponentManager<Any> {

    @Inject
    lateinit var callableService: RetryableCallable
    @Inject
    lateinit var userAuth: UserAuthRepository
    @Inject
    lateinit var profileRepository: ProfileModelRepository
    @Inject
    lateinit var loggedMealRepository: LoggedMealRepository
    @Inject
    lateinit var navigationService: NavigationService
    @Inject
    lateinit var eventService: EventService
    @Inject
    lateinit var workManagerService: FoodWorkScheduler
    var injected = false

    /** Posts the user data sync (ActivitySyncRunnable, DispatchTask 1) and its repeats. */
    val mainHandler = Handler(Looper.getMainLooper())

    init {
        // Registered in the constructor so the fields are filled before onCreate runs.
        addOnContextAvailableListener(@Suppress("LeakingThis") InjectionTrigger(this, 1))
    }

    /** The activity's component (the screens' screen models come from it). */
    override fun a(): Any = componentManager.a()

    /** The same component as Hilt's entry points ask for it (voyager-hilt's screen-model lookups). */
    override fun generatedComponent(): Any = a()

    private val componentManager by lazy { A8.b_2(this, 0) }
    private var extrasHolder: A2.b_2? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = androidx.work.impl.q_2.z(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As in the splash: the component's holder gets the creation extras once.
        val holder = componentManager.c()
        extrasHolder = holder
        if (holder.c == null) {
            val extras = defaultViewModelCreationExtras
            if (!holder.b) {
                throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
            }
            holder.c = extras
        }
        lifecycleScope.launch { MainActivityStartup(this@MainActivity)() }
        lifecycleScope.launch { ScheduleLoggedMealsWork(this@MainActivity)() }
        val content = composableLambdaInstance(CONTENT_KEY, true, MainActivityContent(this, false))
        setContent { content.invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        extrasHolder?.c = null
    }

    /**
     * The root: the theme around the scaffold whose content is Home when the profile's steps are
     * completed, else StepMainScreen(MAIN, START). [show] makes the scaffold's bottom padding
     * stand for its top one as well (AppContent).
     */
    @Composable
    fun Content(show: Boolean) {
        val profile by profileRepository.profileState.collectAsState()
        val isStepCompleted = profile.stepsCompleted
        val runOnceState = remember { mutableStateOf(false) }
        LaunchedEffect(isStepCompleted) {
            InitialSyncEffect(isStepCompleted, this@MainActivity, runOnceState)()
        }
        val layoutDirection = LocalLayoutDirection.current
        DietTheme(null, false) {
            val screen = rememberComposableLambda(
                SCREEN_KEY, true,
                MainActivityScreenContent(show, layoutDirection, this@MainActivity, runOnceState, isStepCompleted)
            )
            screen.invoke(currentComposer, 0)
        }
    }

    companion object {
        /** A constant the compiled content bodies read on entry and do not use. */
        const val DEFAULT_INDEX = 0
        private const val CONTENT_KEY = 1_508_231_443
        private const val SCREEN_KEY = 1_508_231_444

        /** Signs the user in anonymously unless someone is signed in already. */
        @JvmStatic
        suspend fun signInAnonymously(activity: MainActivity) {
            (activity.callableService as CloudFunctionsClient).ensureAnonymousSignIn()
        }
    }
}
