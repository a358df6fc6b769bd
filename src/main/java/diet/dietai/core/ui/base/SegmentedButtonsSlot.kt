package diet.dietai.core.ui.base

/** The two slots SegmentedButtonsLayout subcomposes: the buttons, then the dividers between them. */
enum class SegmentedButtonsSlot { Buttons, Divider }
