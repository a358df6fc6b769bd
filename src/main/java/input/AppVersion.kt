package input

/** The installed app's version, in the forms the outside services are told it. */
class AppVersion(val versionName: String) {
    /** The version Open Food Facts gets in the lookup's User-Agent. */
    val openFoodV: String get() = versionName
}

/** The installed package's versionName (empty when the package has none). */
val BaseInputProvider.appVersion: AppVersion
    get() = AppVersion(
        getAppContext().packageManager.getPackageInfo(getAppPackageName(), 0).versionName ?: "",
    )
