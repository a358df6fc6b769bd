/*
 * Composable label callback that renders the captured text in the captured color through
 * DietComponents.StyledText. It uses a fixed modifier, a text style read from Material3
 * Typography, and a FontSizeRange built from a value derived from 8 and a value derived from
 * another Typography entry. The kind field chooses a switch branch, but both branches run the same
 * steps, so every kind value yields the same label.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.ui.base.DietComponents;
import diet.dietai.core.ui.base.FontSizeRange;

public final class ButtonLabelLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Any int is accepted. 0 takes the first case and every other value takes the default case,
     * and the two cases match step for step.
     */
    public final int kind;

    public final String text;
    public final long color;

    public ButtonLabelLambda(String text, long color, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                int flags = (Integer) o2;
                // A flags value whose two low bits are 2 lets shouldExecute skip. For example,
                // flags 6 (binary 110) has low bits 10, so changed is false.
                int needed = flags & 3;
                boolean changed = needed != 2;
                int ok = flags & 1;
                final androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
                if (impl.shouldExecute(changed, ok)) {
                    // The modifier is built from q_2.a and the number 6 through s. It is rebuilt
                    // on every pass that executes.
                    final androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.s(androidx.compose.ui.q_2.a, 6);
                    final androidx.compose.ui.text.TextStyle style = androidx.compose.material3.HandOnMaterial3Kt.getM((androidx.compose.material3.Typography) impl.consume(androidx.compose.material3.L3_2.a));
                    // Typography is consumed twice, once for the style and once for the font-size
                    // value. Both reads see the same composition local at this point.
                    final FontSizeRange fontSize = new FontSizeRange(v.c_2.d0(8), D0.HandOnD0Kt.getB(D0.HandOnD0Kt.getA(androidx.compose.material3.HandOnMaterial3Kt.getN((androidx.compose.material3.Typography) impl.consume(androidx.compose.material3.L3_2.a)))));

                    // Besides the text, modifier, color, fontSize, style and composer built above,
                    // every other argument is a literal. This includes the three trailing ints.
                    DietComponents.StyledText(this.text, modifier, this.color, 0L, 0L, null, null, 0L, 0, false, 1, 0, fontSize, null, null, style, false, impl, 48, 3072, 745464);
                    return kotlin.Unit.INSTANCE;
                }
                // Skipping path: the previously composed label stays, and Unit is returned.
                impl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                int flags = (Integer) o2;
                // This branch is identical to case 0, so an edit to one branch must be copied to
                // the other for both kinds to keep rendering alike.
                int needed = flags & 3;
                boolean changed = needed != 2;
                int ok = flags & 1;
                final androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
                if (impl.shouldExecute(changed, ok)) {
                    final androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.s(androidx.compose.ui.q_2.a, 6);
                    final androidx.compose.ui.text.TextStyle style = androidx.compose.material3.HandOnMaterial3Kt.getM((androidx.compose.material3.Typography) impl.consume(androidx.compose.material3.L3_2.a));
                    final FontSizeRange fontSize = new FontSizeRange(v.c_2.d0(8), D0.HandOnD0Kt.getB(D0.HandOnD0Kt.getA(androidx.compose.material3.HandOnMaterial3Kt.getN((androidx.compose.material3.Typography) impl.consume(androidx.compose.material3.L3_2.a)))));

                    DietComponents.StyledText(this.text, modifier, this.color, 0L, 0L, null, null, 0L, 0, false, 1, 0, fontSize, null, null, style, false, impl, 48, 3072, 745464);
                    return kotlin.Unit.INSTANCE;
                }
                impl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
