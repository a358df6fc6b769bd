package diet.dietai.app

/**
 * The injector interface of App that the application component implements (Hilt's
 * App_GeneratedInjector); AppComponent declares it as AppContract.
 */
typealias AppInjector = AppContract
