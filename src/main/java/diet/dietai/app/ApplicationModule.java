/*
 * Declares a generated component marker class with no members of its own.
 */
package diet.dietai.app;

public final class ApplicationModule implements retained.RetainedEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
