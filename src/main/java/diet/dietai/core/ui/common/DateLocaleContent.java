/*
 * Stores the arguments for one of two composables and calls it when invoked with a Composer. The
 * first constructor sets kind 0, which drives CommonComposables.DateLocale with a LocalDate, a
 * locale and a date callback. The second sets kind 1, which drives ComposeComponents.SnappingRow
 * with a LazyListState, a BiasAlignment and a four-argument row function. The fields value, extra
 * and content hold different types per kind, while modifier, changed and flags mean the same in
 * both.
 */
package diet.dietai.core.ui.common;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;

import java.time.LocalDate;
import java.util.Locale;

public final class DateLocaleContent implements Function2 {
    public final int kind;
    public final Object value;
    public final androidx.compose.ui.Modifier modifier;
    public final Object extra;
    public final Function content;
    public final int changed;
    public final int flags;

    /**
     * The date is stored in value and the locale in extra. invoke casts them back, so each kind
     * must stay paired with the field types its constructor wrote.
     */
    public DateLocaleContent(LocalDate midnight, androidx.compose.ui.Modifier modifier, Locale locale, Function1 onDateSelected, int changed, int flags) {
        this.kind = 0;
        this.value = midnight;
        this.modifier = modifier;
        this.extra = locale;
        this.content = onDateSelected;
        this.changed = changed;
        this.flags = flags;
    }

    public DateLocaleContent(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state, androidx.compose.ui.BiasAlignment alignment, Function4 rowContent, int changed, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.value = state;
        this.extra = alignment;
        this.content = rowContent;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                LocalDate midnight = (LocalDate) this.value;
                Locale locale = (Locale) this.extra;
                Function1 onDateSelected = (Function1) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Both branches pass b_2.C(changed | 1) and the stored flags unchanged; for
                // example, changed 0 gives C(1). The incoming changedArg only has to be a non-null
                // Integer.
                int updated = androidx.compose.runtime.b_2.C(changed | 1);
                CommonComposables.DateLocale(midnight, modifier, locale, onDateSelected, composer, updated, flags);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this branch; the constructors only ever set 0 or 1.
            default: {
                androidx.compose.foundation.lazy.LazyListState state = (androidx.compose.foundation.lazy.LazyListState) this.value;
                androidx.compose.ui.BiasAlignment alignment = (androidx.compose.ui.BiasAlignment) this.extra;
                Function4 rowContent = (Function4) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = androidx.compose.runtime.b_2.C(changed | 1);
                ComposeComponents.SnappingRow(modifier, state, alignment, rowContent, composer, updated, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
