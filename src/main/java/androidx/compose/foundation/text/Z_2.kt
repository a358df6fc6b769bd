package androidx.compose.foundation.text

import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.x1_2
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g
import androidx.compose.ui.platform.a

/** Holds the current [a0_2] and provides a method to run them. */
class Z_2(@JvmField val keyboardController: e2_2?) {
  /** The current [a0_2] configured by the user */
  lateinit var keyboardActions: a0_2

  /** The focus manager used to move the focus for IME actions. */
  lateinit var focusManager: androidx.compose.ui.focus.i_2

  /**
   * Called when the IME Action button is pressed.
   *
   * This will run the matching action for the given IME action, or default to the default keyboard
   * behavior if no handler is put forth by the user.
   *
   * @param imeAction the IME action configured for this field.
   */
  fun runImeAction(imeAction: Int): Boolean {
    // Only 7 can take the user action in keyboardActions.a. For 2 to 6, keyboardActions is still
    // read, so those values throw if it was never set. Values outside 0 to 7 throw.
    val defaultKeyboardAction =
      when (imeAction) {
        7 -> keyboardActions.a
        2 -> {
          keyboardActions
          null
        }
        6 -> {
          keyboardActions
          null
        }
        5 -> {
          keyboardActions
          null
        }
        3 -> {
          keyboardActions
          null
        }
        4 -> {
          keyboardActions
          null
        }
        1, 0 -> null
        else -> throw IllegalStateException("invalid ImeAction")
      }

    // A user action replaces the default behaviour and counts as handled.
    if (defaultKeyboardAction != null) {
      defaultKeyboardAction.invoke(this)
      return true
    }

    if (imeAction == 6) {
      (focusManager as androidx.compose.ui.focus.p_2).g(1)
      return true
    }
    if (imeAction == 5) {
      (focusManager as androidx.compose.ui.focus.p_2).g(2)
      return true
    }
    // Action 7 with no keyboard controller is reported as not handled.
    if (imeAction == 7) {
      if (keyboardController != null) {
        (keyboardController as x1_2).a()
        return true
      }
    }

    return false
  }
}
