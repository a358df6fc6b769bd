package lambdas

/** The app's comparators holder under the package the settings screen imports it from. */
typealias ItemHost = comparators.ItemHost
