package diet.dietai.core.common.models

import input.BaseInputProvider

/** The provider's app package name, as the models read it. */
val BaseInputProvider.appPackageName: String
    get() = getAppPackageName()
