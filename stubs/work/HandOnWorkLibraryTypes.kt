// Hand-on layer: library types the code imports under the invented package work; each is the real one.
@file:JvmName("HandOnWorkLibraryTypes")
package work

typealias WorkLauncher = androidx.work.impl.WorkLauncher
