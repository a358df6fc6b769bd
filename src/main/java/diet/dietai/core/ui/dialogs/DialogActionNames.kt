package diet.dietai.core.ui.dialogs

/** The set-to-target action of the amount dialog: ResetNutrientAction under the name its caller uses. */
typealias SetTargetAmountAction = ResetNutrientAction

/** The number picker's confirm action (kind 1: the Double in the state, then done): FieldChangeAction. */
typealias ConfirmClickLambda = FieldChangeAction
