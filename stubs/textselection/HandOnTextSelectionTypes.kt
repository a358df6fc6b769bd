// Hand-on layer: Function1 under the name the code imports it by.
@file:JvmName("HandOnTextSelectionTypes")
package textselection

typealias SelectionCallback = Function1<Any?, Any?>
