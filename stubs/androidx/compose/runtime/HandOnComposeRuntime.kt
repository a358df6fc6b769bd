// Hand-on layer for androidx.compose.runtime: obfuscated names of the shrunk build -> the real runtime's API.
// The file class has a name of its own (a facade named like a runtime class would overwrite it in target/classes).
@file:JvmName("HandOnComposeRuntimeKt")
@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST", "NOTHING_TO_INLINE")
@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.flow.Flow

/** Composer (interface) and the composer implementation (internal in the runtime: the interface stands for it). */
typealias m_2 = Composer
typealias r_2 = Composer

/** Composer.Companion.Empty's type (an anonymous object): any value. */
typealias W_2 = Any

/** The composition-local map a composer hands out (currentCompositionLocalMap). */
typealias s0_2 = CompositionLocalMap

/** The scope endRestartGroup returns. */
typealias y0_2 = ScopeUpdateScope

/** Snapshot states: MutableState and its Int/Long/Float forms (the Snapshot*StateImpl classes are internal). */
typealias e0 = MutableState<Any?>
typealias m0_2<T> = MutableState<T>
typealias c0 = MutableIntState
typealias j0_2 = MutableIntState
typealias d0 = MutableLongState
typealias k0_2 = MutableLongState
typealias b0_2 = MutableFloatState
typealias i0_2 = MutableFloatState

/** State (read-only snapshot state; DerivedSnapshotState is internal) */
typealias a1_2 = State<Any?>
typealias F_2 = State<Any?>

/** A composition local that can be provided (LocalColorScheme, LocalTypography, …). */
typealias b1_2 = ProvidableCompositionLocal<*>

// ---- Composer members under their obfuscated names (ComposerImpl in the shrunk build) ----

/** shouldExecute(parametersChanged, flags) */
inline fun Composer.U(lowBit: Int, changed: Boolean): Boolean = shouldExecute(changed, lowBit)
inline fun Composer.X() = skipToGroupEnd()
inline fun Composer.d0(key: Int) = startReplaceGroup(key)
inline fun Composer.e0(key: Int) = startReplaceableGroup(key)
inline fun Composer.b0(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
inline fun Composer.f0(key: Int): Composer = startRestartGroup(key)
/** ComposerImpl.end(isNode): endNode() for true, the end of a replace/replaceable/movable group for false. */
inline fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.t() = endNode()
inline fun Composer.u() = endReplaceGroup()
inline fun Composer.w(): ScopeUpdateScope? = endRestartGroup()
inline fun Composer.h0() = startReusableNode()
inline fun Composer.r0() = useNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
inline fun Composer.R(): Any? = rememberedValue()
inline fun Composer.o0(value: Any?) = updateRememberedValue(value)
inline fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
inline fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.B(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.F(): Boolean = inserting
val Composer.S: Boolean get() = inserting
val Composer.T: Long get() = compositeKeyHashCode
inline fun Composer.g(value: Any?): Boolean = changed(value)
inline fun Composer.i(value: Any?): Boolean = changedInstance(value)
inline fun Composer.h(value: Boolean): Boolean = changed(value)
inline fun Composer.e(value: Int): Boolean = changed(value)
inline fun Composer.d(value: Float): Boolean = changed(value)
inline fun Composer.c(value: Double): Boolean = changed(value)
inline fun Composer.f(value: Long): Boolean = changed(value)

/** RecomposeScopeImpl.block: the restart lambda, set through updateScope. */
var ScopeUpdateScope.d: Function2<*, *, *>?
    @Deprecated("write-only: the restart lambda is set, never read", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("restart lambda is write-only")
    set(value) { if (value != null) updateScope(value as (Composer, Int) -> Unit) }

// ---- MutableIntState / MutableLongState / MutableFloatState accessors (Snapshot*StateImpl) ----
inline fun MutableIntState.i(): Int = intValue
inline fun MutableIntState.j(value: Int) { intValue = value }
inline fun MutableLongState.i(): Long = longValue
inline fun MutableLongState.j(value: Long) { longValue = value }
inline fun MutableFloatState.i(): Float = floatValue
inline fun MutableFloatState.j(value: Float) { floatValue = value }

/** Composer.Companion: `a` is Composer.Empty, the marker of an empty slot. */
object l_2 {
    @JvmField val a: Any = Composer.Empty
}

/** The runtime's top-level functions that R8 merged into one holder. */
object b_2 {
    /** Updater.set(value, block): sets a node property when inserting or when the value changed. */
    @JvmStatic fun z(composer: Composer, value: Any?, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    /** updateChangedFlags (internal in the runtime), written as its bit logic: keeps the force bit and
     *  the Stable bits, turns every parameter's Same/Different into Different when either is set. */
    @JvmStatic fun C(flags: Int): Int {
        val low = flags and 0x12492492
        val high = flags and 0x24924924
        return (flags and 0x24924924.or(0x12492492).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }

    /** currentCompositeKeyHash */
    @JvmStatic fun r(composer: Composer): Long = composer.compositeKeyHashCode

    /** mutableStateOf(value) with the structural equality policy. */
    @JvmStatic fun <T> v(value: T): MutableState<T> = mutableStateOf(value)

    /** derivedStateOf(calculation) */
    @JvmStatic fun <T> p(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** snapshotFlow(block) */
    @JvmStatic fun <T> A(block: () -> T): Flow<T> = snapshotFlow(block)

    /** LaunchedEffect(key1, block), called with the caller's composer. */
    @JvmStatic fun g(composer: Composer, key: Any?, block: Any) =
        HandOnRuntimeJava.launchedEffect(key, block as Function2<*, *, *>, composer, 0)

    /** CompositionLocalProvider(value, content) */
    @JvmStatic fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        HandOnRuntimeJava.compositionLocalProvider(value, content as Function2<Composer, Int, Unit>, composer, changed)
}
