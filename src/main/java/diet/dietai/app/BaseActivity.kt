package diet.dietai.app

import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The base of the app's secondary activities (PrivacyViewActivity): a FragmentActivity that, once
 * created, lets the subclass set its content (startApp). k, l and d are the shrunk names of the
 * ComponentActivity members the subclasses call.
 */
abstract class BaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startApp()
    }

    /** Sets the activity's content. */
    abstract fun startApp()

    /** addOnContextAvailableListener */
    fun k(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    /** The default view-model factory (a subclass may wrap it, as Hilt's activities do). */
    open fun l(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    /** The default view-model creation extras. */
    fun d(): CreationExtras = defaultViewModelCreationExtras
}
