/*
 * Draws one weight-rate label through DietComponents.StyledText, with classId choosing the
 * R.string.cmPerWeek pair or the pound pair. The $compactLabel flag picks which string of the pair
 * is shown, and the colour depends on whether $metricSystem equals the system that branch tests.
 * Both branches read typography and colour scheme from the composer and skip their whole body when
 * shouldExecute returns false.
 */
package diet.dietai.core.ui.common;

import androidx.compose.material3.Typography;
import androidx.compose.material3.L3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import diet.dietai.R;
import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.core.ui.base.DietComponents;
import diet.dietai.core.ui.base.FontSizeRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeightUnitLabelLambda implements Function2 {
    /**
     * 0 selects the cm strings and the KGCM check; every other value selects the lb strings and
     * the LBFT check.
     */
    public final int classId;
    public final boolean $compactLabel;
    public final MetricSystem $metricSystem;

    @Override
    public final Object invoke(Object $composer, Object $force) {
        int changed = (Integer) $force;
        // Low two bits equal to 2 give false, so a word of 2 gives false while 3 or 0 give true;
        // this and the lowest bit go to shouldExecute, which decides between running the body and
        // skipToGroupEnd.
        boolean parametersChanged = (changed & 3) != 2;
        Composer composer = (Composer) $composer;
        switch (this.classId) {
            case 0:
                if (composer.shouldExecute(parametersChanged, changed & 1)) {
                    // A true $compactLabel picks R.string.cmPerWeek and false picks
                    // R.string.cmPerWeek2.
                    String label = I.e_2.I(composer, this.$compactLabel ? R.string.cmPerWeek : R.string.cmPerWeek2);
                    ProvidableCompositionLocal typographyLocal = L3_2.a;
                    androidx.compose.ui.text.TextStyle textStyle = androidx.compose.material3.HandOnMaterial3Kt.getM((Typography) composer.consume(typographyLocal));
                    long color;
                    // The colour is getB when the system is KGCM, otherwise getO; each branch
                    // opens a replace group with its own key, and the single endReplaceGroup after
                    // the if closes whichever was opened.
                    if (this.$metricSystem == MetricSystem.KGCM) {
                        composer.startReplaceGroup(2102445140);
                        color = androidx.compose.material3.HandOnMaterial3Kt.getB((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.H_2.a));
                    } else {
                        composer.startReplaceGroup(2102446455);
                        color = androidx.compose.material3.HandOnMaterial3Kt.getO((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.H_2.a));
                    }
                    composer.endReplaceGroup();
                    // Typography is consumed a second time to derive the FontSizeRange's second
                    // argument; its first comes from v.c_2.d0(8).
                    DietComponents.StyledText(label, null, color, 0L, 0L, null, null, 0L, 0, false, 1, 0,
                            new FontSizeRange(v.c_2.d0(8), D0.HandOnD0Kt.getB(D0.HandOnD0Kt.getA(androidx.compose.material3.HandOnMaterial3Kt.getM((Typography) composer.consume(typographyLocal))))), null, null, textStyle,
                            false, composer, 0, 3072, 745466);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if (composer.shouldExecute(parametersChanged, changed & 1)) {
                    // Mirrors case 0 with R.string.lbPerWeek for a true $compactLabel and
                    // R.string.libraPerWeek otherwise.
                    String label = I.e_2.I(composer, this.$compactLabel ? R.string.lbPerWeek : R.string.libraPerWeek);
                    ProvidableCompositionLocal typographyLocal = L3_2.a;
                    androidx.compose.ui.text.TextStyle textStyle = androidx.compose.material3.HandOnMaterial3Kt.getM((Typography) composer.consume(typographyLocal));
                    long color;
                    // Here getB applies when the system is LBFT, and the replace-group keys differ
                    // from case 0's.
                    if (this.$metricSystem == MetricSystem.LBFT) {
                        composer.startReplaceGroup(97208555);
                        color = androidx.compose.material3.HandOnMaterial3Kt.getB((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.H_2.a));
                    } else {
                        composer.startReplaceGroup(97209870);
                        color = androidx.compose.material3.HandOnMaterial3Kt.getO((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.H_2.a));
                    }
                    composer.endReplaceGroup();
                    DietComponents.StyledText(label, null, color, 0L, 0L, null, null, 0L, 0, false, 1, 0,
                            new FontSizeRange(v.c_2.d0(8), D0.HandOnD0Kt.getB(D0.HandOnD0Kt.getA(androidx.compose.material3.HandOnMaterial3Kt.getM((Typography) composer.consume(typographyLocal))))), null, null, textStyle,
                            false, composer, 0, 3072, 745466);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public WeightUnitLabelLambda(boolean compactLabel, MetricSystem metricSystem, int classId) {
        this.classId = classId;
        this.$compactLabel = compactLabel;
        this.$metricSystem = metricSystem;
    }
}
