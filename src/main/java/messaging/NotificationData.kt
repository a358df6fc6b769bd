package messaging

/** The push notification payload ("notWithData") under the name the app's task holder casts it to. */
typealias NotificationData = diet.dietai.domain.model.NotificationDataModel
