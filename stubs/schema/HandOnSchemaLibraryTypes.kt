// Hand-on layer: library types the code imports under the invented package schema; each is the real one.
@file:JvmName("HandOnSchemaLibraryTypes")
package schema

typealias Migration = androidx.room.migration.Migration
