@file:JvmName("HandOnCameraImplUtilsO")
@file:Suppress("unused")

package androidx.camera.core.impl.utils

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.room.RoomDatabase
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope

private val lifecycleEventsBridge: @Composable (LifecycleOwner, (Any?) -> Unit) -> Unit = { owner, onEvent ->
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** A holder the shrinker merged across Voyager, Room, Activity, Health Connect and Compose. */
object o_2 {
    /** The cached Filled.Add vector that callers build once and keep here. */
    @JvmField
    var b: ImageVector? = null

    /** Voyager's screenModelScope. */
    @JvmStatic
    fun z(screenModel: ScreenModel): CoroutineScope = screenModel.screenModelScope

    /** Lifecycle's viewModelScope. */
    @JvmStatic
    fun z(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The app's screen models are both: their scope is the ViewModel's, cancelled when Voyager disposes them. */
    @JvmStatic
    fun z(model: app.state.ScreenModel): CoroutineScope = model.viewModelScope

    /** Room.databaseBuilder */
    @JvmStatic
    fun <T : RoomDatabase> q(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)

    /** A remembered launcher asking Health Connect (the given provider package) for permissions. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun J(providerPackageName: String, onResult: (Set<String>) -> Unit): ManagedActivityResultLauncher<Any?, Any?> =
        rememberLauncherForActivityResult(PermissionController.createRequestPermissionResultContract(providerPackageName), onResult)
            as ManagedActivityResultLauncher<Any?, Any?>

    /** Observes the owner's lifecycle while in the composition, handing each event to onEvent. */
    @JvmStatic
    fun f(owner: LifecycleOwner, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
        (lifecycleEventsBridge as ComposableLambda).invoke(owner, onEvent, composer, changed)
    }
}
