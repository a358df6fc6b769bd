package androidx.compose.material3;

/** Hand-on holder (obfuscated material3 K2_2): SwitchDefaults.colors' first eight colours (checked thumb,
 *  track, border, icon; unchecked thumb, track, border, icon) over the scheme's default switch colours. */
public final class K2_2 {
    private K2_2() {}

    public static SwitchColors a(ColorScheme scheme, long checkedThumb, long checkedTrack, long checkedBorder,
                                 long checkedIcon, long uncheckedThumb, long uncheckedTrack, long uncheckedBorder,
                                 long uncheckedIcon) {
        return HandOnMaterial3bKt.HandOnSwitchColors(
                SwitchDefaults.INSTANCE.getDefaultSwitchColors$material3_release(scheme), checkedThumb, checkedTrack, checkedBorder, checkedIcon,
                uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon);
    }
}
