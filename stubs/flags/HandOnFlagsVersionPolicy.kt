// Hand-on layer: Play services' dynamite module version policy under the invented names flags.FlagEvaluator, FlagResult and FlagSource.
@file:JvmName("HandOnFlagsVersionPolicy")

package flags

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

typealias FlagResult = DynamiteModule.VersionPolicy.SelectionResult
typealias FlagSource = DynamiteModule.VersionPolicy.IVersions

/** A version policy whose choice the code writes as select(context, moduleId, source); DynamiteModule calls selectModule. */
interface FlagEvaluator : DynamiteModule.VersionPolicy {
    fun select(context: Context, moduleId: String, source: FlagSource): FlagResult

    override fun selectModule(context: Context, moduleId: String, versions: FlagSource): FlagResult =
        select(context, moduleId, versions)
}
