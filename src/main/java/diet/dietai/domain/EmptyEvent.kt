/*
 * Sealed type with no declared cases here and no supertype besides Any.
 */
package diet.dietai.domain

sealed class EmptyEvent
