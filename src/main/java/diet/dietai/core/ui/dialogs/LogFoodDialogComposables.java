/*
 * Holds one ComposableLambda, made once during class initialisation by wrapping H8.a_2(5) under
 * key 805236651 with tracking off, so every use shares the same instance.
 */
package diet.dietai.core.ui.dialogs;

public abstract class LogFoodDialogComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;
    static {
        H8.a_2 content = new H8.a_2(5);
        androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(805236651, false, content);
        contentLambda = lambda;
    }
}
