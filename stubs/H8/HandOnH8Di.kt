// Hand-on layer: a Hilt entry point of the activity component under its shrunk name (H8.f). The
// shrinker removed all its members (the app never calls them), so only the marker is left.
@file:JvmName("HandOnH8Di")
package H8

interface f
