// Hand-on layer (core/ui/base): Typography's field g (titleLarge) under the name g_2 the
// decompiled IconLabelField reads it by.
@file:JvmName("HandOnTypographyKt")
@file:Suppress("unused", "ObjectPropertyName")

package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

/** Typography.g_2 = titleLarge (the same field as Typography.g). */
val Typography.g_2: TextStyle get() = titleLarge
