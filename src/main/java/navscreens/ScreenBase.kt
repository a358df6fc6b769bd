package navscreens

/**
 * An assisted factory of screen models (voyager-hilt's ScreenModelFactory) under the name the
 * log-food screen's factory interface extends.
 */
interface ScreenBase : cafe.adriel.voyager.hilt.ScreenModelFactory
