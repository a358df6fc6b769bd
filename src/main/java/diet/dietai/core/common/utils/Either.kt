/*
 * A two-case result holding either a Left or a Right value; isLeft and isRight test the case, and
 * left and right build one from any instance.
 */
package diet.dietai.core.common.utils

import androidx.annotation.Keep

@Keep
sealed class Either<out L, out R> {
    @Keep
    data class Left<out T>(val value: T) : Either<T, Nothing>()

    @Keep
    data class Right<out T>(val value: T) : Either<Nothing, T>()

    fun isLeft(): Boolean = this is Left
    fun isRight(): Boolean = this is Right

    fun <T> left(value: T): Either<T, Nothing> = Left(value)
    fun <T> right(value: T): Either<Nothing, T> = Right(value)
}
