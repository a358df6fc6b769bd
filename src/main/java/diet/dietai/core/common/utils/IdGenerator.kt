package diet.dietai.core.common.utils

/** New random ids for locally created records. */
object IdGenerator {
    fun generate(): String = AppUtils.randomUuid()
}
