/*
 * Turns one step of a transform gesture into new scale and offset values held in Compose states,
 * so content that reads them zooms around the gesture's centroid and pans. Each call first updates
 * the scale from zoom times the previous scale. It then moves the offset by the pan and by the
 * centroid scaled by the scale's growth, and writes that offset. Finally it reads the offset back
 * and bounds each axis by half of how far the scaled size overflows the pointer scope. Both kinds
 * run the same arithmetic and differ only in which field holds which state and how the scale is
 * read.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Applies a transform gesture (centroid, pan, zoom) to a scale state and an offset state.
 * The scale is kept between 1 and 4 and the offset within the bounds of the scaled content.
 * Kind 0 holds the scale in a float state, kind 1 in an object state.
 */
public final class ZoomPanGestureHandler implements Function4 {
    public final int kind;
    public final PointerInputScope pointerScope;
    /**
     * In kind 0 this holds the scale as a MutableFloatState; in kind 1 it holds the offset. invoke
     * casts it according to kind.
     */
    public final MutableState scaleOrOffsetState;
    /**
     * Counterpart of scaleOrOffsetState: the offset in kind 0, and the scale as a boxed Number in
     * kind 1.
     */
    public final MutableState offsetOrScaleState;

    public ZoomPanGestureHandler(PointerInputScope pointerScope, MutableFloatState scaleState, MutableState offsetState) {
        kind = 0;
        this.pointerScope = pointerScope;
        this.scaleOrOffsetState = scaleState;
        this.offsetOrScaleState = offsetState;
    }

    /**
     * The assignment is swapped on purpose: the scale goes into offsetOrScaleState and the offset
     * into scaleOrOffsetState, which is what the default branch of invoke expects.
     */
    public ZoomPanGestureHandler(PointerInputScope pointerScope, MutableState scaleState, MutableState offsetState) {
        kind = 1;
        this.pointerScope = pointerScope;
        this.offsetOrScaleState = scaleState;
        this.scaleOrOffsetState = offsetState;
    }

    /**
     * Arguments arrive as centroid, pan, zoom and a fourth Float whose value is unused. The fourth
     * is only cast, so a null or non-Float there throws.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        switch (kind) {
            case 0:
                {
                    MutableFloatState scaleState = (MutableFloatState) this.scaleOrOffsetState;
                    androidx.compose.ui.geometry.Offset centroid = (androidx.compose.ui.geometry.Offset) o;
                    androidx.compose.ui.geometry.Offset pan = (androidx.compose.ui.geometry.Offset) o1;
                    float zoom = (Float) o2;
                    ((Float) o3).getClass();
                    MutableFloatState scale = (MutableFloatState) scaleState;
                    float previousScale = scale.getFloatValue();
                    scale.setFloatValue(I.e_2.f(zoom * previousScale, 1.0F, 4.0F));
                    // The ratio uses the scale read back after the set, not the raw zoom, so the
                    // offset math follows the scale actually stored. Example: previous 1 and
                    // stored 2 give ratio 2 and growth 1.
                    float scaleRatio = scale.getFloatValue() / previousScale;
                    MutableState offsetState = this.offsetOrScaleState;
                    // An offset is handled as a long whose high 32 bits hold x's float bits and
                    // whose low 32 bits hold y's.
                    float offsetX = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(offsetState.getValue()) >> 32));
                    float shiftedX = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(pan) >> 32)) + offsetX;
                    float centroidX = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(centroid) >> 32));
                    float growth = scaleRatio - 1.0F;
                    float offsetY = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(offsetState.getValue()) & 0xffffffffL));
                    // Per axis, the new offset is the old offset plus pan minus centroid times
                    // growth, which keeps the point under the centroid in place. Example: offset
                    // (0,0), pan (0,0), centroid (100,50) and growth 1 give (-100,-50).
                    float newY = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(pan) & 0xffffffffL)) + offsetY
                            - Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(centroid) & 0xffffffffL)) * growth;
                    long xBits = Float.floatToRawIntBits(shiftedX - centroidX * growth);
                    // The y bits are masked to 32 so that a negative float's sign-extended int
                    // cannot overwrite the x half. The sign extension of x is pushed out by the
                    // shift of 32.
                    long packedOffset = Float.floatToRawIntBits(newY) & 0xffffffffL | xBits << 32;
                    // This intermediate offset is stored first because the bounding step below
                    // reads it back from offsetState.
                    offsetState.setValue(androidx.compose.ui.geometry.HandOnGeometry.boxOffset(packedOffset));
                    long scopeSize = androidx.compose.ui.unit.HandOnUnit.pointerScopeSize(this.pointerScope);
                    // scopeSize is read as two ints, the high half as width and the low half as
                    // height.
                    float width = (int) (scopeSize >> 32);
                    // extraWidth is how much the scaled width exceeds the scope width. With width
                    // 400 and scale 2 it is 400, so maxX becomes 200.
                    float extraWidth = scale.getFloatValue() * width - (int) (scopeSize >> 32);
                    float divisor = 2;
                    // Math.max keeps the limit at 0 when the scaled content is no larger than the
                    // scope; scale 1 gives maxX 0.
                    float maxX = Math.max(0.0F, extraWidth / divisor);
                    float height = (int) (scopeSize & 0xffffffffL);
                    // Height works the same way: height 300 at scale 2 gives maxY 150, so the
                    // example offset (-100,-50) lies within x -200..200 and y -150..150.
                    float maxY = Math.max(0.0F, (scale.getFloatValue() * height - (int) (scopeSize & 0xffffffffL)) / divisor);
                    // Each axis of the stored offset is passed to f.j with its symmetric range
                    // (-max, max). The two results are repacked and written as the final offset.
                    float clampedX = androidx.work.impl.model.f.j(Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(offsetState.getValue()) >> 32)),
                            -maxX, maxX);
                    float clampedY = androidx.work.impl.model.f.j(Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(offsetState.getValue())
                            & 0xffffffffL)), -maxY, maxY);
                    // The (long) cast must come before the shift, because shifting an int by 32
                    // shifts by 0 in Java and would mix x's bits into y's half.
                    long clampedOffset = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(clampedY) & 0xffffffffL;
                    offsetState.setValue(androidx.compose.ui.geometry.HandOnGeometry.boxOffset(clampedOffset));
                    break;
                }
            default:
                {
                    androidx.compose.ui.geometry.Offset centroid = (androidx.compose.ui.geometry.Offset) o;
                    androidx.compose.ui.geometry.Offset pan = (androidx.compose.ui.geometry.Offset) o1;
                    float zoom = (Float) o2;
                    ((Float) o3).getClass();
                    // In kind 1 the scale lives in offsetOrScaleState as a boxed Number read
                    // through floatValue, and the offset lives in scaleOrOffsetState. From here
                    // the steps match kind 0.
                    MutableState scaleState = this.offsetOrScaleState;
                    float previousScale = ((Number) scaleState.getValue()).floatValue();
                    scaleState.setValue(I.e_2.f(zoom * previousScale, 1.0F, 4.0F));
                    // As in kind 0, the ratio comes from the stored scale after the set rather
                    // than from zoom.
                    float scaleRatio = ((Number) scaleState.getValue()).floatValue() / previousScale;
                    MutableState offsetState = this.scaleOrOffsetState;
                    float offsetX = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(offsetState.getValue()) >> 32));
                    float shiftedX = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(pan) >> 32)) + offsetX;
                    float centroidX = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(centroid) >> 32));
                    float growth = scaleRatio - 1.0F;
                    float offsetY = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(offsetState.getValue()) & 0xffffffffL));
                    float newY = Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(pan) & 0xffffffffL)) + offsetY
                            - Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(centroid) & 0xffffffffL)) * growth;
                    long xBits = Float.floatToRawIntBits(shiftedX - centroidX * growth);
                    long packedOffset = Float.floatToRawIntBits(newY) & 0xffffffffL | xBits << 32;
                    // The unbounded offset is stored first and read back for the bounds below, as
                    // in kind 0.
                    offsetState.setValue(androidx.compose.ui.geometry.HandOnGeometry.boxOffset(packedOffset));
                    long scopeSize = androidx.compose.ui.unit.HandOnUnit.pointerScopeSize(this.pointerScope);
                    float width = (int) (scopeSize >> 32);
                    // The width overflow is computed from the scale just stored; scale 2 over
                    // width 400 again gives a limit of 200.
                    float extraWidth = ((Number) scaleState.getValue()).floatValue() * width - (int) (scopeSize >> 32);
                    int flags = 6 | 2;
                    float divisor = 2;
                    float maxX = Math.max(0.0F, extraWidth / divisor);
                    float height = (int) (scopeSize & 0xffffffffL);
                    float maxY = Math.max(0.0F,
                            (((Number) scaleState.getValue()).floatValue() * height - (int) (scopeSize & 0xffffffffL)) / divisor);
                    float clampedX = androidx.work.impl.model.f.j(Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(offsetState.getValue()) >> 32)),
                            -maxX, maxX);
                    float clampedY = androidx.work.impl.model.f.j(Float.intBitsToFloat((int) (androidx.compose.ui.geometry.HandOnGeometry.packedOffset(offsetState.getValue())
                            & 0xffffffffL)), -maxY, maxY);
                    // The (long) cast before the shift and the 32-bit mask on y keep x and y in
                    // their own halves, as in kind 0.
                    long clampedOffset = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(clampedY) & 0xffffffffL;
                    offsetState.setValue(androidx.compose.ui.geometry.HandOnGeometry.boxOffset(clampedOffset));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
