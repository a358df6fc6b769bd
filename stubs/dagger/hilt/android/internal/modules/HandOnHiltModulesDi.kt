// Hand-on layer: the application context Hilt's ApplicationContextModule holds, as the
// component's providers read it (module.context).
@file:JvmName("HandOnHiltModulesDi")
package dagger.hilt.android.internal.modules

import android.content.Context

/** The application context the module was built with. */
val ApplicationContextModule.context: Context
    get() = provideContext()
