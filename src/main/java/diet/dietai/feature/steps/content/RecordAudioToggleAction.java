/*
 * Click handler for the record-audio control, usable as a no-argument Compose callback. Index 0
 * asks for the microphone permission through the activity-result launcher until it is granted, and
 * then flips the recording flag. Any other index hands the same three captures to LogFoodScreen's
 * click handler and returns its result.
 */
package diet.dietai.feature.steps.content;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import diet.dietai.logfood.logscreen.LogFoodScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordAudioToggleAction implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int index;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState permissionState;
    public final MutableState recordingState;

    public RecordAudioToggleAction(ManagedActivityResultLauncher launcher, MutableState permissionState, MutableState recordingState, int index) {
        this.index = index;
        this.launcher = launcher;
        this.permissionState = permissionState;
        this.recordingState = recordingState;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // permissionState must hold a Boolean, because a null would fail on unboxing.
                // While the permission is false, a tap only launches the request and leaves the
                // recording flag as it is.
                if (!(Boolean) permissionState.getValue()) {
                    launcher.launch("android.permission.RECORD_AUDIO");
                } else {
                    MutableState toggleState = recordingState;
                    // True becomes false and false becomes true, so each granted tap flips the
                    // recording flag.
                    toggleState.setValue(!(Boolean) toggleState.getValue());
                }
                return Unit.INSTANCE;
            default:
                return LogFoodScreen.onRecordAudioClick(launcher, permissionState, recordingState);
        }
    }
}
