/*
 * Builds a Permission from a String, so it can serve as a (String) -> Permission function.
 */
package app.health.permissions

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.T0_2
import androidx.health.platform.client.proto.o0_2

internal object StringToPermission : (String) -> Permission {

    override fun invoke(permission: String): Permission {
        val builder: o0_2 = T0_2.s()
        builder.c()
        T0_2.q(builder.b as T0_2, permission)
        val proto = builder.a() as T0_2
        // The finished proto is wrapped as is, and the string's content is never checked.
        return Permission(proto)
    }
}
