/*
 * Content lambda that calls one of two video composables again with captured arguments. A String
 * source goes to VideoFromUri and a Player goes to VideoSurface. The constructor used fixes kind,
 * and invoke switches on it to cast source back to the matching type.
 */
package diet.dietai.core.ui.common.video;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function2;

public final class VideoPlayerContentLambda implements Function2 {
    /**
     * Set to 0 by the String constructor and to 1 by the Player constructor. Any value other than
     * 0 takes the Player branch.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a String when kind is 0 and a Player when kind is 1, so the casts in invoke rely on
     * kind matching the constructor.
     */
    public final Object source;
    public final boolean useController;
    public final float size;
    public final int changedFlags;

    public VideoPlayerContentLambda(Modifier modifier, String source, boolean useController, float size, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.source = source;
        this.useController = useController;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    public VideoPlayerContentLambda(Player source, Modifier modifier, boolean useController, float size, int changedFlags) {

        this.kind = 1;
        this.source = source;
        this.modifier = modifier;
        this.useController = useController;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                String source = (String) this.source;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is used only for a getClass call, which throws
                // NullPointerException when it is null. changedFlags is OR-ed with 1 to set its
                // lowest bit before conversion through b_2.C, and the other branch does the same.
                int changed = androidx.compose.runtime.b_2.C(changedFlags | 1);
                // The trailing 0 fills VideoFromUri's last int parameter. VideoSurface takes no
                // such argument.
                VideoPlayerKt.VideoFromUri(this.modifier, source, this.useController, this.size, composer, changed, 0);
                break;
            default:
                Player player1 = (Player) this.source;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = androidx.compose.runtime.b_2.C(this.changedFlags | 1);
                VideoPlayerKt.VideoSurface(player1, this.modifier, this.useController, this.size, composer, changed2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
