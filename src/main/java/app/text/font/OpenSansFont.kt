/*
 * Describes a request for the Open Sans family with the given loading options, weight and style,
 * and compares by value. equals, hashCode and toString all cover the same five fields: family
 * name, loading options, weight, style and the best-effort flag. Family name and best effort are
 * fixed, so two instances differ only in loading options, weight or style.
 */
package app.text.font

import androidx.compose.ui.text.font.A_2
import androidx.compose.ui.text.font.o_2
import androidx.compose.ui.text.font.z_2
import com.google.android.gms.internal.firebase_auth_api.a_2
import com.google.android.gms.internal.firebase_auth_api.m

class OpenSansFont(
    @JvmField val loadingOptions: GoogleFontLoadingOptions,
    @JvmField val weight: A_2,
    @JvmField val style: Int
) : o_2 {

    @JvmField
    val familyName: String = "Open Sans"

    @JvmField
    val bestEffort: Boolean = true

    init {
        // Variation settings must be unique per axis; this font declares none.
        val settings = arrayOf<z_2>()
        val settingsByAxis = LinkedHashMap<String, List<z_2>>()
        if (settings.isNotEmpty()) {
            throw NullPointerException()
        }
        val checked = ArrayList<z_2>()
        // Each axis must map to exactly one setting. A second setting for the same axis fails
        // require with an IllegalArgumentException naming that axis.
        for ((axis, axisSettings) in settingsByAxis) {
            require(axisSettings.size == 1) {
                "'$axis' must be unique. Actual [ [${axisSettings.joinToString()}]"
            }
            checked.addAll(axisSettings)
        }
        val copy = ArrayList(checked)
        if (copy.size > 0) {
            throw a_2.m(0, copy)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenSansFont) return false
        if (familyName != other.familyName) return false
        if (loadingOptions != other.loadingOptions) return false
        if (weight != other.weight) return false
        if (style != other.style) return false
        if (bestEffort != other.bestEffort) return false
        return true
    }

    override fun hashCode(): Int {
        var result = familyName.hashCode()
        result = 31 * result + loadingOptions.hashCode()
        // Uses weight's a field rather than weight.hashCode(). equals compares whole weights, so
        // equal weights must also share a for the equals/hashCode contract to hold.
        result = 31 * result + weight.a
        result = 31 * result + style
        result = 31 * result + bestEffort.hashCode()
        return result
    }

    /**
     * A style of 0 prints Normal and 1 prints Italic. Any other value prints Invalid and is not
     * rejected.
     */
    override fun toString(): String {
        return "Font(GoogleFont(\"${familyName}\", bestEffort=${bestEffort}), weight=${weight}, style=${
            when (style) {
                0 -> "Normal"
                1 -> "Italic"
                else -> "Invalid"
            }
        })"
    }

}
