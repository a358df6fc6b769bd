package diet.dietai.app

/**
 * The activity-retained component an activity component is built under (Hilt passes it to each
 * activity component), under the name ActivityComponent's constructor gives it.
 */
typealias CrashlyticsController = ApplicationScope
