/*
 * The settings screen's callbacks as top-level functions: each takes the screen's view model (or
 * the screen and a composer) and the chosen value, then changes a dialog flag, the profile or
 * billing state, or starts an activity, and returns Unit typed as Any. Dialog visibility lives in
 * the model's state flows: settingsOnItemClick raises a flag, and the matching selection or
 * dismiss function lowers it. Profile changes go through profileRepository.updateProfile with a
 * copied profile, and longer work is launched in a coroutine scope so the callback returns at
 * once.
 */
package diet.dietai.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import cafe.adriel.voyager.core.model.screenModelScope
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.app.di.scope
import com.google.firebase.analytics.a
import diet.dietai.core.common.enums.Languages
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.Regions
import diet.dietai.core.common.models.InAppPurchaseSkus
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.RemoteConfigValues
import diet.dietai.core.common.utils.ServerTime
import diet.dietai.core.common.utils.SupportConfig
import diet.dietai.dbilling.BillingManager
import diet.dietai.dbilling.PurchaseType
import diet.dietai.domain.model.IntroductoryScreenParams
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import store.openStoreListing

// SettingsScreen's callbacks in the static form the decompiled lambda holders call them by (SettingsCallback,
// SettingsThunk, SettingsComposable): each does what the same lambda in SettingsScreen.Content does and returns
// Unit as an object. SettingsScreen's companion hands each static name on to these.

private val settingsContentBridge: @Composable (SettingsScreen) -> Unit = { it.Content() }

/** The screen's restart lambda: Content() again with the caller's composer, forced (changed | 1). */
internal fun settingsRenderContent(screen: SettingsScreen, changed: Int, composer: Composer): Any {
    (settingsContentBridge as ComposableLambda).invoke(screen, composer, androidx.compose.runtime.b_2.C(changed or 1))
    return Unit
}

/**
 * A language choice keeps the current region from AppUtils.getRegion() and sends only the new
 * language code; the region handler below does the reverse, keeping AppUtils.getLanguage(). Both
 * close their dialog after the locale call.
 */
internal fun settingsOnLanguageSelected(settingsScreenModel: SettingsViewModel, language: Languages): Any {
    settingsScreenModel.updateLocale(language.langCode, AppUtils.getRegion())
    settingsScreenModel.languageDialogShown.update { false }
    return Unit
}

internal fun settingsOnRegionSelected(settingsScreenModel: SettingsViewModel, region: Regions): Any {
    settingsScreenModel.updateLocale(AppUtils.getLanguage(), region.id)
    settingsScreenModel.regionDialogShown.update { false }
    return Unit
}

/**
 * The profile is read from the repository's current value, so the write below keeps every field
 * but the metric system and updateTime.
 */
internal fun settingsOnMetricSystemSelected(settingsScreenModel: SettingsViewModel, metricSystem: MetricSystem): Any {
    val profileRepository = settingsScreenModel.profileRepository
    val current = profileRepository.profile.value
    // The server-synced clock when it is known, as the dialog's own callback reads it
    val updatedAt = if (ServerTime.serverTimeMillis > 0L && ServerTime.syncedElapsedRealtime > 0L) {
        // Both synced values must be positive to use this branch. Example: server time 1,000,000
        // ms synced at elapsed 5,000 ms, read at elapsed 8,000 ms, gives 1,003,000 ms, so the
        // device's wall clock plays no part.
        ServerTime.serverTimeMillis + (SystemClock.elapsedRealtime() - ServerTime.syncedElapsedRealtime)
    } else {
        // When no server sync has been recorded, the local date-time, converted through a_2.c,
        // gives the update time instead.
        a_2.c(LocalDateTime.now())
    }
    profileRepository.updateProfile(current.copy(metricSystem = metricSystem, updateTime = updatedAt))
    return Unit
}

/**
 * The dismiss functions only lower their dialog's flag; nothing picked in the dialog is applied,
 * so closing a dialog leaves the profile and locale as they were.
 */
internal fun settingsDismissLanguageDialog(settingsScreenModel: SettingsViewModel): Any {
    settingsScreenModel.languageDialogShown.update { false }
    return Unit
}

internal fun settingsDismissRegionDialog(settingsScreenModel: SettingsViewModel): Any {
    settingsScreenModel.regionDialogShown.update { false }
    return Unit
}

internal fun settingsDismissUnitDialog(settingsScreenModel: SettingsViewModel): Any {
    settingsScreenModel.metricDialogShown.update { false }
    return Unit
}

internal fun settingsDismissPaymentNotRecognized(settingsScreenModel: SettingsViewModel): Any {
    settingsScreenModel.paymentDialogShown.update { false }
    return Unit
}

internal fun settingsDismissIntegrationsDialog(settingsScreenModel: SettingsViewModel): Any {
    settingsScreenModel.integrationsDialogShown.update { false }
    return Unit
}

/** The Health Connect permission launcher's granted callback: the sync, in the application scope. */
internal fun settingsSyncHealthData(settingsScreenModel: SettingsViewModel): Any {
    // The sync runs in the application scope rather than screenModelScope, so it is not cancelled
    // along with the screen model's scope.
    settingsScreenModel.applicationScope.scope().launch {
        // The user id and both permission sets are read inside the coroutine, when it starts, not
        // at the time of the tap.
        settingsScreenModel.healthConnect.sync(
            settingsScreenModel.profile.value.userId,
            settingsScreenModel.healthConnect.readPermissions(),
            settingsScreenModel.healthConnect.writePermissions()
        )
    }
    return Unit
}

/** A settings row's tap: SettingsScreen.Content's item callback, and SettingsCallback's static form. */
internal fun settingsOnItemClick(settingsScreenModel: SettingsViewModel, item: SettingsItem): Any {
    // Each branch either launches a suspend action in screenModelScope, raises a dialog flag, or
    // calls into billing or an activity directly; the branch's own value is discarded.
    when (item) {
        SettingsItem.ACCOUNT -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.openAccount() }
        SettingsItem.NAME -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editName() }
        SettingsItem.AGE -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editAge() }
        SettingsItem.GENDER -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editGender() }
        SettingsItem.HEIGHT -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editHeight() }
        SettingsItem.WEIGHT -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editWeight() }
        // Unit, payment, language, region and integrations rows only open their dialogs; the
        // dialogs' selection and dismiss functions above close them again.
        SettingsItem.UNIT -> settingsScreenModel.metricDialogShown.update { true }
        SettingsItem.GOAL -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editGoal() }
        SettingsItem.ACTIVITY_LEVEL -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editActivityLevel() }
        SettingsItem.RESTRICTIONS -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editRestrictions() }
        SettingsItem.DIET -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editDiet() }
        SettingsItem.HEALTH_CONDITIONS -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editHealthConditions() }
        SettingsItem.EXTRA_DETAILS -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.editExtraDetails() }
        SettingsItem.SMART_REMINDERS -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.openSmartReminders() }
        SettingsItem.UPGRADE_PRO -> settingsScreenModel.billingRepository.openPaywall("settings_pro")
        SettingsItem.LIFETIME -> {
            val billing = settingsScreenModel.billingRepository as BillingManager
            // A user who is already premium gets no action from the lifetime row.
            if (!billing.isPremium.value) {
                val purchaseType = PurchaseType.LIFETIME
                // The lifetime SKU comes from remote config; a null config or a null lifeTimeSku
                // falls back to the built-in product id.
                val skus = RemoteConfigValues.inAppPurchaseSkus.get() as InAppPurchaseSkus?
                    ?: InAppPurchaseSkus()
                // Only the lifetime purchase type is handled, so this always opens the
                // introductory screen with the "settings_lt" source.
                when (purchaseType) {
                    PurchaseType.LIFETIME -> {
                        val sku = skus.lifeTimeSku ?: "diet_ai_pro_lifetime_v1"
                        billing.navigator.openIntroductoryScreen(
                            IntroductoryScreenParams("settings_lt", sku, "lifetime", false)
                        )
                    }
                }
            }
        }
        SettingsItem.RATE_US -> {
            // The activity holder must hold a ComponentActivity here; the cast throws otherwise.
            // The same holds for the contact, subscriptions and promo rows.
            val activity = settingsScreenModel.activityHolder.b as ComponentActivity
            openStoreListing(activity, AppUtils.getRateUri(activity))
        }
        SettingsItem.CONTACT -> {
            // The support address comes from SupportConfig and is wrapped in a chooser whose title
            // is a string resource, so the user picks the mail app.
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(SupportConfig.contactEmail.get() as String))
            val activity = settingsScreenModel.activityHolder.b as ComponentActivity
            activity.startActivity(Intent.createChooser(intent, activity.getString(2131887407)))
        }
        SettingsItem.MANAGE_SUBS -> {
            val activity = settingsScreenModel.activityHolder.b as ComponentActivity
            val intent = Intent(Intent.ACTION_VIEW)
            // Subscriptions are managed on the store's account page, opened by a plain VIEW
            // intent.
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            activity.startActivity(intent)
        }
        SettingsItem.PAYMENT_NOT_RECOGNIZED -> settingsScreenModel.paymentDialogShown.update { true }
        SettingsItem.TERMS -> settingsScreenModel.billingRepository.openTerms()
        SettingsItem.PRIVACY -> settingsScreenModel.billingRepository.openPrivacy()
        SettingsItem.LANGUAGE -> settingsScreenModel.languageDialogShown.update { true }
        SettingsItem.REGION -> settingsScreenModel.regionDialogShown.update { true }
        SettingsItem.SIGN_OUT -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.signOut() }
        SettingsItem.DELETE -> settingsScreenModel.screenModelScope.launch { settingsScreenModel.deleteAccount() }
        SettingsItem.FIT_AI -> {
            // The promo click is logged under "fit_promo_click", with both abParam and from set to
            // "settings", before the store page opens.
            val analytics = settingsScreenModel.analytics as AnalyticsLogger
            analytics.prepare()
            val bundle = Bundle()
            bundle.putString("abParam", "settings")
            bundle.putString("from", "settings")
            analytics.firebaseAnalytics.a(bundle, "fit_promo_click")
            val activity = settingsScreenModel.activityHolder.b as ComponentActivity
            var referrer = "utm_source=dsettings&utm_campaign=dietai"
            // The referrer is URL-encoded so its "&" and "=" stay inside the referrer parameter
            // instead of splitting the outer query; if encoding throws, the raw string is used.
            try {
                referrer = URLEncoder.encode("utm_source=dsettings&utm_campaign=dietai", "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // fall back to the unencoded referrer
            }
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=homeworkout.fitness.app&referrer=$referrer")
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        SettingsItem.INTEGRATIONS -> settingsScreenModel.integrationsDialogShown.update { true }
        // The flag is flipped on a copy of the model's current profile, so a true burnToggle is
        // saved as false and the reverse; every other profile field is kept.
        SettingsItem.TOGGLE_BURNED_CALORIE -> {
            val model = settingsScreenModel.profile.value.copy(
                burnToggle = !settingsScreenModel.profile.value.burnToggle
            )
            settingsScreenModel.profileRepository.updateProfile(model)
        }
    }
    return Unit
}
