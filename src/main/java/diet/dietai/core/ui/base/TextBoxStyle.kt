package diet.dietai.core.ui.base

/** The auto-size font range under the name the status row (composables.ComposeLambdaHost 19) gives it. */
typealias TextBoxStyle = FontSizeRange
