package diet.dietai.app.di

/** The analytics event service under the name the dietitian tab casts it to. */
typealias FirebaseAnalyticsManager = AnalyticsLogger
