/*
 * Filters typed numeric text (actionKind 0) or records a picked index (any other kind) by writing
 * three shared states. Kind 0 puts the raw TextFieldValue in textState and the parsed Double in
 * the other two. Other kinds put an Int in textState, so readers of that state must handle either
 * type.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class NumericInputCallback(
    val textState: MutableState<Any?>,
    val parsedValueState: MutableState<Any?>,
    val displayTextState: MutableState<Any?>,
    val actionKind: Int
) : (Any?) -> Any? {
    /**
     * 类型 0 校验并解析输入的数字文本（逗号视为小数点，最多 5 个字符、一个小数点）；
     * 其余类型记录选中的索引、清空输入框并把索引写成文本。
     */
    override fun invoke(p1: Any?): Any? {
        when (actionKind) {
            0 -> {
                val numberState = parsedValueState
                val textState = displayTextState
                val newValue = p1 as TextFieldValue
                val newText = newValue.text.replace(',', '.')
                // Invalid input returns before any write, so the field keeps its old text:
                // "123456" and "1.2.3" are rejected, while "1,5" passes as "1.5".
                if (newText.length > 5 || !newText.all { it.isDigit() || it == '.' } ||
                    newText.count { it == '.' } > 1
                ) {
                    return Unit
                }
                this.textState.value = newValue
                try {
                    val parsed = newText.toDouble()
                    numberState.value = parsed
                    textState.value = parsed
                    return Unit
                } catch (e: Throwable) {
                    return Unit
                }
            }

            else -> {
                val index = p1 as Int
                textState.value = index
                val emptyText = TextFieldValue("", TextRange.Zero)
                parsedValueState.value = emptyText
                val text = (textState.value as Number).toInt()
                displayTextState.value = text.toString()
                return Unit
            }
        }
    }
}
