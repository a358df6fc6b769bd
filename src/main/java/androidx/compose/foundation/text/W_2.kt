package androidx.compose.foundation.text

import kotlin.jvm.internal.PropertyReference1Impl
import v0.a

/** Property reference to the ctrl-pressed state of a key event. */
class W_2 :
  PropertyReference1Impl(
    androidx.datastore.preferences.protobuf.L0_2::class.java,
    "isCtrlPressed",
    "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
    1,
  ) {
  /**
   * The receiver must be a v0.b_2; the value is the wrapped KeyEvent's isCtrlPressed.
   */
  override fun get(receiver: Any?): Any? = (receiver as v0.b_2).a.isCtrlPressed

  companion object {
    /**
     * One shared instance is enough, since the reference holds no state.
     */
    @JvmField
    val INSTANCE = W_2()
  }
}
