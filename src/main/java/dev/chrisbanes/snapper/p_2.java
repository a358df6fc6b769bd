/*
 * Declares an empty abstract class with no members of its own.
 */
package dev.chrisbanes.snapper;

public abstract class p_2 {
}
