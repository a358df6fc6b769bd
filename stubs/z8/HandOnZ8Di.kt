// Hand-on layer: a Hilt entry point of the activity component under its shrunk name (z8). The
// shrinker removed all its members (the app never calls them), so only the marker is left.
@file:JvmName("HandOnZ8Di")
package z8

interface a_2
