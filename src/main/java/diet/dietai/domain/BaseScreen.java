package diet.dietai.domain;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;

import cafe.adriel.voyager.core.screen.Screen;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every screen must be Parcelable as well as a Voyager Screen, and must return a non-null key.
 */
public interface BaseScreen extends Screen, Parcelable {
    /** Screen's default members as Kotlin classes implementing this Java interface call them (Kotlin's DefaultImpls form). */
    final class DefaultImpls {
        public static String getKey(BaseScreen screen) {
            return Screen.DefaultImpls.getKey(screen);
        }
    }
}
