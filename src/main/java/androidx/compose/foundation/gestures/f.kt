/*
 * Holds two values and renders them for debugging: toString joins the hash code in hex, an
 * optional bracketed name found through b.e, the current a.invoke() result and b.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.relocation.f.a.a
import kotlinx.coroutines.b
import kotlinx.coroutines.c
import kotlinx.coroutines.e

class f(@JvmField val a: a, @JvmField val b: kotlinx.coroutines.m_2<Any?>) {
    override fun toString(): String {
        val name = (b.e.get(kotlinx.coroutines.A_2.c) as kotlinx.coroutines.A_2?)?.b
        return StringBuilder("Request@")
            .append(hashCode().toString(16))
            .append(if (name == null) "(" else "[$name](")
            .append("currentBounds()=")
            .append(a.invoke())
            .append(", continuation=")
            .append(b)
            .append(')')
            .toString()
    }
}
