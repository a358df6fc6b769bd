package tasks

/**
 * The purchases the client reported, taken in on the main looper: [app.runner.TaskRunnable] case 26
 * (verification request, merge with the stored purchases, premium state, acknowledgement).
 */
typealias PurchasesTask = app.runner.TaskRunnable
