@file:JvmName("HandOnStringConcatKt")

package g1

/*
 * Hand-on layer for g1.d_2, a holder the shrinker merged: h is Kotlin's string
 * concatenation of two parts (TabListItemContent builds "-" + the formatted calories with it).
 */
object d_2 {
    @JvmStatic
    fun h(first: String?, second: String?): String = first + second
}
