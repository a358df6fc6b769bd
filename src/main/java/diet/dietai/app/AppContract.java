/*
 * Declares an empty marker interface that AppComponent implements.
 */
package diet.dietai.app;

public interface AppContract {
}
