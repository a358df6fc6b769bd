// Hand-on layer: the sample members the R8-merged series converters read, under their shrunk or invented names:
// bpm (HeartRateRecord.Sample.beatsPerMinute), rpm (CyclingPedalingCadenceRecord.Sample.revolutionsPerMinute) and
// amount() (a unit's value in the unit the series stores: watts for Power, metres per second for Velocity).
@file:JvmName("HandOnHealthConvert")

package app.health.convert

import androidx.health.connect.client.records.CyclingPedalingCadenceRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.units.Power
import androidx.health.connect.client.units.Velocity

val HeartRateRecord.Sample.bpm: Long get() = beatsPerMinute

val CyclingPedalingCadenceRecord.Sample.rpm: Double get() = revolutionsPerMinute

fun Power.amount(): Double = inWatts

fun Velocity.amount(): Double = inMetersPerSecond
