package config

/** The app's info provider, under the name a piece of HealthConnectSyncer gave it. */
typealias AppConfig = diet.dietai.app.di.AppInfoProvider
