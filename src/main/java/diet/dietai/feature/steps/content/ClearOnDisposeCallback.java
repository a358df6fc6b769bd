/*
 * Result of a Compose DisposableEffect that stops the speech controller's listening when the
 * effect is disposed.
 */
package diet.dietai.feature.steps.content;

public final class ClearOnDisposeCallback implements androidx.compose.runtime.DisposableEffectResult {

    public final int variant;

    public final app.state.SpeechController controller;

    public ClearOnDisposeCallback(app.state.SpeechController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void dispose() {
        // Variant 0 and every other value end in the same stopListening call, so disposal halts
        // listening whichever variant was stored.
        switch (this.variant) {
            case 0:
                this.controller.stopListening();
                return;
            default:
                this.controller.stopListening();
                return;
        }
    }
}
