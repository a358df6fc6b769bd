@file:JvmName("HandOnCameraImplUtilsO")
@file:Suppress("unused")

package androidx.camera.core.impl.utils

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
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

    /** androidx.core's bundleOf (app.savedstate.RestorableClassesProvider). */
    @JvmStatic
    fun l(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /**
     * A new request bundle of Sign in with Google for a server client id, with no hosted-domain filter and no nonce
     * (app.credentials.request.GoogleIdOptions): googleid's GetSignInWithGoogleOption builds it (and, as there,
     * rejects an empty id).
     */
    @JvmStatic
    fun T(serverClientId: String): Bundle = GetSignInWithGoogleOption.Builder(serverClientId).build().requestData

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
