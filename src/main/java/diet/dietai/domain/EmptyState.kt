/*
 * Sealed state type with no declared cases here and no explicit supertype.
 */
package diet.dietai.domain

sealed class EmptyState
