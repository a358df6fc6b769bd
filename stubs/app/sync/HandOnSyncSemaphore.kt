// Stand-in: kotlinx.coroutines' Semaphore internals that app.sync.SegmentCreator(Ref) (R8 copies of the callable
// reference ::createSegment) name. The library keeps both file-private (SemaphoreKt's SEGMENT_SIZE and
// createSegment, the SemaphoreSegment class), so no public type can stand for them: SemaphoreSupport holds the
// segment size the library reads (system property kotlinx.coroutines.semaphore.segmentSize, default 16), and
// SemaphoreSegment(id, prev, pointers) makes a plain segment node. The type SemaphoreSegment is Any?: the copies
// extend FunctionReferenceImpl, whose Function type argument is Any?, and a Kotlin class can't also implement
// Function2 with another result type (the compiled library implements it erased).
@file:JvmName("HandOnSyncSemaphore")

package app.sync

object SemaphoreSupport {
    @JvmField
    val segmentSize: Int = System.getProperty("kotlinx.coroutines.semaphore.segmentSize")?.toIntOrNull() ?: 16
}

/** A semaphore segment: its id, the segment before it, and its count of pointers. */
class SemaphoreSegmentNode(@JvmField val id: Long, @JvmField val prev: Any?, @JvmField val pointers: Int)

typealias SemaphoreSegment = Any?

fun SemaphoreSegment(id: Long, prev: SemaphoreSegment, pointers: Int): SemaphoreSegment =
    SemaphoreSegmentNode(id, prev, pointers)
