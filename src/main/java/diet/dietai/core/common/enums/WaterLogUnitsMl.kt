package diet.dietai.core.common.enums

/** Millilitres in one glass of water (the water dialog's GLASS unit). */
const val GLASS_ML = 250

/** [amount] of this unit in millilitres. */
fun WaterLogUnits.toMl(amount: Int): Int = if (this == WaterLogUnits.GLASS) amount * GLASS_ML else amount
