// Hand-on layer: Crashlytics' StackTraceTrimmingStrategy, whose getTrimmedStackTrace the code writes as trimStackTrace.
@file:JvmName("HandOnCrash")

package crash

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

interface StackTraceTrimmer : StackTraceTrimmingStrategy {
    fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>

    override fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement> =
        trimStackTrace(stacktrace)
}
