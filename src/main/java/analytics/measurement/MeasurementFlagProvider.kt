/*
 * One class plays three roles, chosen by the immutable kind field and by which interface method is
 * called. select() reads a local version from a FlagSource, lets whether it is zero decide the
 * boolean passed to the remote lookup, and stores both versions plus a comparison in a new
 * FlagResult. create() hands its CleanerConfig straight to AnalyticsConnectorRegistrar.zza.
 * supply() uses kind to pick one static getter, so each instance always returns from the same
 * source, and the companion keeps one shared instance per kind.
 */
package analytics.measurement

import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration
import androidx.compose.ui.platform.u0_2
import com.google.android.gms.internal.measurement.zzoz
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzrb
import com.google.android.gms.internal.measurement.zzrn
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.CleanerConfig
import factories.Closeable
import flags.FlagEvaluator
import flags.FlagResult
import flags.FlagSource
import gestures.GestureListener
import services.AppServices
import settings.ValueSupplier

/**
 * Shared implementation whose behaviour depends on [kind]: it selects between a local and a
 * remote version, creates the analytics connector and supplies measurement flag values.
 */
class MeasurementFlagProvider(@JvmField val kind: Int) : FlagEvaluator, Closeable, ValueSupplier {

    /**
     * Fixes kind at 6, which supply() has no case for, so this instance returns zzpl.zza(); the
     * Context is used for a touch-slop read and for a GestureDetector bound to this instance.
     */
    constructor(context: Context, appServices: AppServices) : this(6) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureListener(this))
    }

    /**
     * Kind 1 also lands in the else branch of supply().
     */
    constructor(owner: u0_2) : this(1)

    /**
     * Example: local 3 and remote 5 give selection 1; local 5 and remote 5 give -1, because ties
     * go to local; local 0 and remote 0 give 0. A fresh FlagResult is built on every call, so
     * results are not shared between callers.
     */
    override fun select(context: Context, moduleId: String, source: FlagSource): FlagResult {
        val result = FlagResult()
        val localVersion = source.getLocalVersion(context, moduleId)
        result.localVersion = localVersion
        // The remote lookup gets its flag set only when there is no local version
        val remoteVersion = if (localVersion != 0) {
            source.getRemoteVersion(context, moduleId, false)
        } else {
            source.getRemoteVersion(context, moduleId, true)
        }
        result.remoteVersion = remoteVersion
        // 0 when neither version exists, -1 when the local one is at least as new, else 1
        result.selection = if (localVersion == 0 && remoteVersion == 0) {
            0
        } else if (localVersion >= remoteVersion) {
            -1
        } else {
            1
        }
        return result
    }

    /**
     * The container passes unchanged to the registrar, and its return value comes back as Any?.
     */
    override fun create(container: CleanerConfig): Any? {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    /**
     * Kinds 8 to 28 each map to exactly one static getter, and kinds 11, 13, 17, 20, 21 and 24 go
     * through toInt() so callers get an Int. Every other kind, including 29 and the constructor
     * kinds 1, 4 and 6, gets zzpl.zza(). Callers must cast the Any? result.
     */
    override fun supply(): Any? {
        return when (kind) {
            8 -> zzpi.zzb()
            9 -> zzqp.zzd()
            10 -> zzoz.zza()
            11 -> zzpc.zzr().toInt()
            12 -> zzpc.zzT()
            13 -> zzpc.zzK().toInt()
            14 -> zzpc.zzQ()
            15 -> zzpc.zzah()
            16 -> zzpc.zzV()
            17 -> zzpc.zzas().toInt()
            18 -> zzpc.zzG()
            19 -> zzqm.zze()
            20 -> zzpc.zzu().toInt()
            21 -> zzpc.zzaj().toInt()
            22 -> zzpc.zzaa()
            23 -> zzpc.zzab()
            24 -> zzpc.zzw().toInt()
            25 -> zzpu.zzc()
            26 -> zzrn.zzb()
            27 -> zzrb.zzb()
            28 -> zzqp.zzi()
            else -> zzpl.zza()
        }
    }

    /**
     * Created once when the class is initialised; KIND_4 and KIND_29 have no case of their own in
     * supply().
     */
    companion object {
        @JvmField val KIND_4 = MeasurementFlagProvider(4)
        @JvmField val KIND_8 = MeasurementFlagProvider(8)
        @JvmField val KIND_9 = MeasurementFlagProvider(9)
        @JvmField val KIND_10 = MeasurementFlagProvider(10)
        @JvmField val KIND_11 = MeasurementFlagProvider(11)
        @JvmField val KIND_12 = MeasurementFlagProvider(12)
        @JvmField val KIND_13 = MeasurementFlagProvider(13)
        @JvmField val KIND_14 = MeasurementFlagProvider(14)
        @JvmField val KIND_15 = MeasurementFlagProvider(15)
        @JvmField val KIND_16 = MeasurementFlagProvider(16)
        @JvmField val KIND_17 = MeasurementFlagProvider(17)
        @JvmField val KIND_18 = MeasurementFlagProvider(18)
        @JvmField val KIND_19 = MeasurementFlagProvider(19)
        @JvmField val KIND_20 = MeasurementFlagProvider(20)
        @JvmField val KIND_21 = MeasurementFlagProvider(21)
        @JvmField val KIND_22 = MeasurementFlagProvider(22)
        @JvmField val KIND_23 = MeasurementFlagProvider(23)
        @JvmField val KIND_24 = MeasurementFlagProvider(24)
        @JvmField val KIND_25 = MeasurementFlagProvider(25)
        @JvmField val KIND_26 = MeasurementFlagProvider(26)
        @JvmField val KIND_27 = MeasurementFlagProvider(27)
        @JvmField val KIND_28 = MeasurementFlagProvider(28)
        @JvmField val KIND_29 = MeasurementFlagProvider(29)
    }
}
