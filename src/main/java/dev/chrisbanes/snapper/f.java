/*
 * Holds one shared static reference to the e_2 singleton instance.
 */
package dev.chrisbanes.snapper;

public abstract class f {
    public static final e_2 a = e_2.INSTANCE;
}
