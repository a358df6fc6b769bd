/*
 * Keeps three untyped slots, and each method casts them back to the types set by one constructor.
 * A method therefore only fits the role whose constructor filled those slots. In the statement
 * role, acquire hands the shared, lazily built statement to one holder at a time and gives fresh
 * statements to everyone else, and release frees the shared one. In the tree role, c and l move
 * down and back up through nodes. In the Compose role, the remember methods create scroll and list
 * states once and cache them.
 */
package app.state

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.c_2
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.room.x_2
import diet.dietai.core.common.utils.AppUtils
import sqlite.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import androidx.room.a
import androidx.room.b
import androidx.room.j
import androidx.room.Q
import androidx.room.r

/**
 * Base for several roles; what [root], [stack] and [current] hold depends on the constructor used:
 * a database, its statement lock and the lazily compiled statement; a tree's root, the stack of
 * parent nodes and the current node; or a scroll state, a lazy list state and per-key lazy list states.
 */
abstract class ComposeStateHolder : c_2<Any?> {

    var current: Any? = null
    var root: Any? = null
    var stack: Any? = null

    constructor(database: x_2) {
        root = database
        // Starts as false, meaning the shared statement is free; acquire sets it and release
        // clears it.
        stack = AtomicBoolean(false)
        current = lazy { createNewStatement() }
    }

    constructor() {
        current = SnapshotStateMap<String, LazyListState>()
        AppUtils.randomUuid()
    }

    constructor(root: Any?) {
        this.root = root
        stack = ArrayList<Any?>()
        current = root
    }

    /**
     * Pushes the present node before moving to node, so l can step back to it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun c(node: Any?) {
        (stack as ArrayList<Any?>).add(current)
        current = node
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): SupportSQLiteStatement {
        (root as x_2).a()
        // Only the caller whose compareAndSet wins gets the shared statement. For example, two
        // acquires without a release in between give the cached statement first and a new
        // statement second.
        if ((stack as AtomicBoolean).compareAndSet(false, true)) {
            return (current as Lazy<SupportSQLiteStatement>).value
        }
        return createNewStatement()
    }

    /**
     * Empties the parent stack and returns to root, then lets the subclass clear its own state.
     */
    @Suppress("UNCHECKED_CAST")
    open fun reset() {
        (stack as ArrayList<Any?>).clear()
        current = root
        onReset()
    }

    open fun createNewStatement(): SupportSQLiteStatement {
        val query = createQuery()
        val database = root as x_2
        database.a()
        database.b()
        return database.j().Q().r(query)
    }

    abstract fun createQuery(): String

    @Suppress("UNCHECKED_CAST")
    override fun l() {
        val stack = stack as ArrayList<Any?>
        // Pops the most recently pushed node; when the stack is empty, removeAt(-1) throws
        // IndexOutOfBoundsException.
        current = stack.removeAt(stack.size - 1)
    }

    @Composable
    open fun rememberScrollState(): ScrollState {
        // The scroll state is created on the first call only and cached in root.
        if (root == null) {
            root = androidx.compose.foundation.rememberScrollState()
        }
        return root as ScrollState
    }

    @Composable
    open fun rememberLazyListState(): LazyListState {
        if (stack == null) {
            stack = androidx.compose.foundation.lazy.rememberLazyListState()
        }
        return stack as LazyListState
    }

    override fun q(): Any? = current

    @Suppress("UNCHECKED_CAST")
    @Composable
    open fun rememberLazyListState(key: String): LazyListState {
        // Holds one list state per key; it is created on the first request and reused afterwards.
        val states = current as SnapshotStateMap<String, LazyListState>
        var state = states[key]
        if (state == null) {
            state = androidx.compose.foundation.lazy.rememberLazyListState()
            states[key] = state
        }
        return state
    }

    abstract fun onReset()

    @Suppress("UNCHECKED_CAST")
    open fun release(statement: SupportSQLiteStatement) {
        // This is an identity check, so only the shared statement clears the flag. Reading value
        // builds the shared statement if no acquire has built it yet.
        if (statement === (current as Lazy<SupportSQLiteStatement>).value) {
            (stack as AtomicBoolean).set(false)
        }
    }
}
