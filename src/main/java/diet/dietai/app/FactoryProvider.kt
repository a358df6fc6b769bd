package diet.dietai.app

/** A worker's assisted factory, under the name ServiceProvider builds it by (ids 49, 50, 52, 55). */
typealias FactoryProvider = IndexedProvider
