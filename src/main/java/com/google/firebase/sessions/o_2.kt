package com.google.firebase.sessions

import androidx.sqlite.SQLiteConnection
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.registry.a_2
import app.navigation.IntroductoryOfferScreen as IntroductoryOfferScreen2
import diet.dietai.dbilling.ui.introductory.IntroductoryOfferScreen
import diet.dietai.dbilling.ui.introductory.introductoryCallback
import diet.dietai.dbilling.ui.paywall.ScreenProviderLambda
import diet.dietai.dbilling.ui.paywall.screenModelRegistry
import diet.dietai.feature.dietresult.main.dietResultScreenModule
import diet.dietai.feature.steps.main.StepNavigationHelper
import diet.dietai.logfood.exercise.screenRegistration
import diet.dietai.logfood.nutrientdetail.Screen_registry
import diet.dietai.settings.settingsScreenKey
import diet.dietai.settings.webview.webviewScreenModule
import diet.dietai.logfood.detected.registry as loggedMealModule
import diet.dietai.logfood.mealdetail.registry as mealDetailModule

/**
 * One-argument lambda bodies the shrinker merged into one class (it placed the class in this
 * package); [kind] selects the body. Kind 5 is the app's screen registration, run by App.onCreate:
 * every screen module is applied to the registry, so each app.navigation key resolves to its
 * screen. The modules no file holds (paywall, diet result with its summary, home, logged meal
 * list, log food) are built here from their ScreenProviderLambda cases. The introductory offer's
 * module is IntroductoryScreenKt.introductoryCallback (this class's kind 28); the web page's is
 * webviewScreenModule. Kinds 25 to 27 are the food database's clearing steps, each run by DatabaseOperations.replaceAll in its
 * own transaction before the new foods are written.
 */
class o_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            5 -> {
                val registry = arg as ScreenRegistry
                a_2(ScreenProviderLambda(1)).invoke(registry)
                a_2(ScreenProviderLambda(4)).invoke(registry)
                dietResultScreenModule(registry)
                StepNavigationHelper.registry.invoke(registry)
                a_2(ScreenProviderLambda(12)).invoke(registry)
                loggedMealModule.invoke(registry)
                screenRegistration.invoke(registry)
                a_2(ScreenProviderLambda(19)).invoke(registry)
                a_2(ScreenProviderLambda(21)).invoke(registry)
                mealDetailModule.invoke(registry)
                Screen_registry.invoke(registry)
                settingsScreenKey.invoke(registry)
                screenModelRegistry(registry)
                introductoryCallback.invoke(registry)
                webviewScreenModule(registry)
                Unit
            }

            // The introductory offer's module (IntroductoryScreenKt.introductoryCallback).
            28 -> {
                (arg as ScreenRegistry).register<IntroductoryOfferScreen2> { IntroductoryOfferScreen(it) }
                Unit
            }

            // Embeddings first: they reference the foods.
            27 -> execute(arg as SQLiteConnection, "DELETE FROM FoodEmbeddingEntity")
            26 -> execute(arg as SQLiteConnection, "DELETE FROM FoodDataEntity")
            // The full-text index is external-content: rebuilt from the emptied food table, it is empty too (FTS4 has
            // no 'delete-all', that is FTS5's).
            25 -> execute(arg as SQLiteConnection, "INSERT INTO FoodFtsEntity(FoodFtsEntity) VALUES('rebuild')")

            else -> throw IllegalArgumentException("o_2($kind): this body belongs to another part and is not joined here")
        }
    }

    private fun execute(connection: SQLiteConnection, sql: String) {
        val stmt = connection.prepare(sql)
        try {
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
