package updates

/**
 * The purchase tokens the client reported, stored on the main looper: [app.dispatch.TaskRunnable] case 16
 * (tokens of the updated products reset, each purchase's token recorded with its query time).
 */
typealias PurchasesUpdateTask = app.dispatch.TaskRunnable
