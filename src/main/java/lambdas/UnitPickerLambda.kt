package lambdas

import diet.dietai.core.common.enums.UnitPickerListData

/**
 * A unit wheel entry's text (kind 12): a list entry shown as the real amount it stands for,
 * written by the picker data; any other entry shows as its own text.
 */
class UnitPickerLambda(val data: UnitPickerListData, val kind: Int) : (Any?) -> String {
    override fun invoke(entry: Any?): String =
        if (entry is Int) data.realValueToString(data.listValueToRealValue(entry)) else entry.toString()
}
