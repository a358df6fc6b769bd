/*
 * Each accept call hands both arguments, in the same order and unchanged, to the stored callback's
 * invoke; nothing is checked, returned or caught.
 */
package diet.dietai.app.healthconnect;

import androidx.compose.foundation.lazy.layout.A_2;

import java.util.function.BiConsumer;

/**
 * Adapts a two-argument callback to a [BiConsumer].
 */
public final class PairConsumerAdapter implements BiConsumer<Object, Object> {
   public final A_2 callback;
   public PairConsumerAdapter(A_2 callback) {
      this.callback = callback;
   }
   @Override
   public final void accept(Object a, Object b) {
      callback.invoke(a, b);
   }

}
