/*
 * Same callable reference as SegmentCreator: a two-argument function, reported as
 * SemaphoreSupport.createSegment, that builds a new segment chained after the one passed in.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

// Callable reference to createSegment
object SegmentCreatorRef : FunctionReferenceImpl(
    2,
    SemaphoreSupport::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), (Long, SemaphoreSegment) -> SemaphoreSegment {

    /**
     * Nothing is stored between calls, so repeated invocations with equal arguments still return
     * distinct segments.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment {
        SemaphoreSupport.segmentSize // reading it loads the owner class
        return SemaphoreSegment(id, prev, 0)
    }
}
