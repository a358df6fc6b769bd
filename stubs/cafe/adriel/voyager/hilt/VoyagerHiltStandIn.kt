// Stand-in for voyager-hilt (cafe.adriel.voyager:voyager-hilt), which no registry serves: the
// screen-model lookups the screens call (getScreenModel, getNavigatorScreenModel), reading the
// maps of the activity's component (ActivityComponent.buildViewModelMapOne/Two) as voyager-hilt
// reads its Hilt entry point. Only the members the app uses.
@file:JvmName("HandOnVoyagerHiltDi")
package cafe.adriel.voyager.hilt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Provider

/** Marks an assisted factory of screen models; its interface is its key in the factory map. */
interface ScreenModelFactory

/** What the activity's component offers the lookups below. */
interface ScreenModelEntryPoint {
    /** The screen-model factories (ScreenModelFactory), keyed by their factory interface. */
    fun buildViewModelMapOne(): Map<Class<*>, Provider<Any>>

    /** The screen models built without arguments, keyed by their class. */
    fun buildViewModelMapTwo(): Map<Class<*>, Provider<Any>>
}

/** The activity hosting this context (through any wrappers). */
fun Context.hostActivity(): Activity {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    error("No activity found for the context $this")
}

/**
 * The activity component's entry point: the component the activity hands out (its a(), Hilt's
 * generatedComponent under the shrunk name), else Hilt's own lookup.
 */
fun Context.screenModelEntryPoint(): ScreenModelEntryPoint {
    val activity = hostActivity()
    return if (activity is C8.b_2) {
        activity.a() as ScreenModelEntryPoint
    } else {
        EntryPointAccessors.fromActivity(activity, ScreenModelEntryPoint::class.java)
    }
}

/** The screen model of class [type], new from the activity component's map. */
fun <T : ScreenModel> Context.newScreenModel(type: Class<T>): T {
    val provider = screenModelEntryPoint().buildViewModelMapTwo()[type]
        ?: error("${type.name} not found in the activity component's screen models")
    return type.cast(provider.get())
}

/** The factory registered under the interface [type], from the activity component's map. */
fun <F : ScreenModelFactory> Context.screenModelFactory(type: Class<F>): F {
    val provider = screenModelEntryPoint().buildViewModelMapOne()[type]
        ?: error("${type.name} not found in the activity component's screen model factories")
    return type.cast(provider.get())
}

/** The screen's model of class T, kept for the screen's life (Voyager's rememberScreenModel). */
@Composable
inline fun <reified T : ScreenModel> Screen.getScreenModel(tag: String? = null): T {
    val context = LocalContext.current
    return rememberScreenModel(tag) { context.newScreenModel(T::class.java) }
}

/** The screen's model built by the factory registered under F, kept for the screen's life. */
@Composable
inline fun <reified T : ScreenModel, reified F : ScreenModelFactory> Screen.getScreenModel(
    tag: String? = null,
    noinline factory: (F) -> T,
): T {
    val context = LocalContext.current
    return rememberScreenModel(tag) { factory(context.screenModelFactory(F::class.java)) }
}

/** The navigator's model of class T, shared by the navigator's screens while it lives. */
@Composable
inline fun <reified T : ScreenModel> Navigator.getNavigatorScreenModel(tag: String? = null): T {
    val context = LocalContext.current
    return rememberNavigatorScreenModel(tag) { context.newScreenModel(T::class.java) }
}
