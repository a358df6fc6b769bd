package entrypoint

/**
 * Marks the application component as the one Hilt's entry-point lookups reach; it declares
 * nothing.
 */
interface EntryPointProvider
