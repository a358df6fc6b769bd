// Hand-on layer: Vico names the shared charts import from the package a later Vico era uses.
@file:JvmName("HandOnVicoCommonCoreui")

package com.patrykandpatrick.vico.core.common

/** The component shadow (in this Vico it lives in core.common.component). */
typealias Shadow = com.patrykandpatrick.vico.core.common.component.Shadow
