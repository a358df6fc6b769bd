/*
 * Fixed table of body mass index bands, each with a label string and a colour, whose ranges meet
 * end to end from 0 upward, so a BMI of exactly 25 sits in OVERWEIGHT.
 */
package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import diet.dietai.core.common.R

/** Body mass index classes, each from [minVal] (inclusive) to [maxVal] (exclusive). */
enum class BMIClass(val minVal: Float, val maxVal: Float, @StringRes val text: Int, val color: Color) {
    UNDER(0f, 18.5f, R.string.bmi_under, Color(0xFF3E8EF7)),
    NORMAL(18.5f, 25f, R.string.bmi_normal, Color(0xFF4CAF50)),
    OVERWEIGHT(25f, 30f, R.string.bmi_overweight, Color(0xFFF5B83D)),
    OBESE(30f, 40f, R.string.bmi_obese, Color(0xFFFF8A3D)),
    /**
     * Float.MAX_VALUE leaves this band open above, so a BMI of 52 falls here.
     */
    EXT_OBESE(40f, Float.MAX_VALUE, R.string.bmi_ext_obese, Color(0xFFE5484D));
}
