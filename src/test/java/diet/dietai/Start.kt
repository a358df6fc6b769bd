package diet.dietai

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.model.ScreenModelStore
import com.google.firebase.FirebaseApp
import diet.dietai.app.App
import diet.dietai.app.AppComponentImpl
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.AppDatabase
import diet.dietai.network.openfood.OpenFoodFetcher
import java.awt.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.retry.UserAuthRepository
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import openfoodfacts.LocalOpenFoodFacts

/**
 * The app as this host runs it. What a device does before the manifest's Application starts and Robolectric
 * doesn't: content providers first (Firebase's initializer among them, so App.onCreate finds the default
 * FirebaseApp). The outside hosts the app names are settings, pointed at this machine: the NTP servers (none
 * listens here, so the clock keeps the device time) and the local Open Food Facts replacement. WorkManager runs as
 * on a device for each start of the app: in the process named after the package (Robolectric leaves the name unset,
 * and WorkManager then takes this for a secondary process and runs no work in it), and built anew for this app (its
 * instance is a static, so an earlier test's would build the workers from that app's component). Frames come as
 * time passes (the home page, the paywall and loading placeholders animate without end: a looper idled until empty
 * would never get there); Compose's main dispatcher gets this test's choreographer. The process-wide database and shared file roots are made anew in the app's own
 * files, as each test's app is a new install.
 */
@OptIn(InternalVoyagerApi::class)
open class HostedApp : App() {
    override fun onCreate() {
        applicationInfo.processName = packageName
        ShadowChoreographer.setPaused(true)
        AppDatabase.instance = null
        // Voyager's screen models live in a process-wide store keyed alike in every test: an earlier test's models
        // (holding that test's component) would be handed to this test's screens. They are disposed, as the end of
        // that test's activity would dispose them on a device.
        ScreenModelStore.dependencies.values.forEach { (value, dispose) -> runCatching { dispose(value) } }
        ScreenModelStore.dependencies.clear()
        ScreenModelStore.screenModels.values.forEach { runCatching { it.onDispose() } }
        ScreenModelStore.screenModels.clear()
        // Compose's main dispatcher is a process-wide static holding the choreographer of the first test's main
        // thread (a frame it scheduled there never comes): it gets this test's choreographer, nothing scheduled.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (holder in listOf<Any>(ui, ui.frameClock)) {
            holder.javaClass.getDeclaredField("choreographer").apply { isAccessible = true }.set(holder, Choreographer.getInstance())
        }
        for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
            ui.javaClass.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(ui, false)
        }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // Services the app binds get their binders from the service itself, as Android hands them over
        // (Robolectric hands over none): Firebase Sessions' lifecycle service.
        @Suppress("UNCHECKED_CAST")
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<android.app.Service>
        val intent = Intent(this, sessions).setAction(android.os.Process.myPid().toString()).setPackage(packageName)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(this, sessions), Robolectric.buildService(sessions, intent).create().get().onBind(intent)
        )
        // FirebaseApp is a process-wide static too, holding the first test's app as its context (where the Auth and
        // Storage stand-ins keep their files): this test's app gets its own.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(this)
        TimeUtils.NTP_SERVERS.fill("localhost")
        OpenFoodFetcher.host = LocalOpenFoodFacts.start()
        super.onCreate()
    }
}

/**
 * The start: plays the host, a device with Google Play services. Robolectric makes the manifest's Application
 * (App); this launches the manifest's launcher activity, follows each activity it starts, then prints the
 * texts on the screen (Compose semantics and views) and writes target/start.png. Robolectric draws no pixels
 * here, so the PNG is drawn by this host from what the screen holds: each text at its place.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class Start {
    @Test fun start() {
        val screen = launch()
        println("SCREEN ${screen.javaClass.name}")
        val items = screenItems(screen.window.decorView)
        items.forEach { println("TEXT ${it.first}") }
        draw(screen.window.decorView, items, File("target/start.png"))
    }

    companion object {
        /** The app's component, as App makes it. */
        fun component(): AppComponentImpl = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponentImpl

        /** The signed-in user's id, as the repositories key their rows. */
        fun userId(): String = (component().userAuthRepositoryProvider.get() as UserAuthRepository).userAuth.value.userId

        /** A scope for flows a test collects. */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /** Runs the main looper until [value] gives a result other than null or false (the app's threads work meanwhile). */
        fun <T : Any> await(timeoutMs: Long = 20_000, value: () -> T?): T {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
                value()?.takeIf { it != false }?.let { return it }
                Thread.sleep(25)
            }
            error("timed out")
        }

        /** Lets [ms] pass on the main looper and in real time (the app's background threads work meanwhile). */
        fun idle(ms: Long) = repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        /**
         * Play services and the Play Store as a device has them: system packages signed with the certificate
         * the client library checks for (read from the library, as it holds it).
         */
        fun installPlayServices(context: android.content.Context) {
            val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
                .apply { isAccessible = true }.get(null) as Array<*>
            val bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
                .apply { isAccessible = true }.invoke(known[0]) as ByteArray
            for (name in listOf("com.google.android.gms", "com.android.vending")) {
                shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                    packageName = name
                    longVersionCode = 250_000_000L
                    @Suppress("DEPRECATION")
                    signatures = arrayOf(Signature(bytes))
                    applicationInfo = ApplicationInfo().apply { packageName = name; flags = ApplicationInfo.FLAG_SYSTEM }
                })
            }
        }

        /** Launches the app as Android would and returns the activity on top once it starts no other. */
        fun launch(): Activity {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            installPlayServices(context)
            var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            var top: Activity? = null
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                top = Robolectric.buildActivity(type, intent).setup().get()
                intent = null
                for (step in 1..80) {
                    idle(100)
                    intent = shadowOf(top).nextStartedActivity ?: continue
                    break
                }
                if (intent == null) idle(2000)
            }
            return top!!
        }

        /** Each text on the screen with its bounds (left, top, right, bottom) in window pixels. */
        fun screenItems(v: View): List<Pair<String, IntArray>> = when (v) {
            is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(false).flatMap { n: SemanticsNode ->
                val b = n.boundsInWindow
                val box = intArrayOf(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt())
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text))
                    .map { it to box }
            }
            is ViewGroup -> (0 until v.childCount).flatMap { screenItems(v.getChildAt(it)) }
            is TextView -> if (v.isShown && v.text.isNotEmpty()) {
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                listOf(v.text.toString() to intArrayOf(at[0], at[1], at[0] + v.width, at[1] + v.height))
            } else emptyList()
            else -> emptyList()
        }

        fun draw(root: View, items: List<Pair<String, IntArray>>, file: File) {
            val image = BufferedImage(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), BufferedImage.TYPE_INT_RGB)
            val g = image.createGraphics()
            g.color = Color.WHITE; g.fillRect(0, 0, image.width, image.height)
            for ((text, b) in items) {
                g.color = Color(0xDD, 0xE6, 0xF0); g.fillRect(b[0], b[1], b[2] - b[0], b[3] - b[1])
                g.color = Color.BLACK; g.drawString(text, b[0] + 2, b[1] + g.fontMetrics.ascent)
            }
            file.parentFile?.mkdirs()
            ImageIO.write(image, "png", file)
        }
    }
}
