package diet.dietai.core.common.enums

/*
 * Each built-in exercise's one instance under the name ExerciseEnums.instances and the parcel
 * creators read: the data object itself, or the companion's constant of the classes with a
 * private constructor.
 */

val WalkingExercise.instance: WalkingExercise get() = WalkingExercise
val RunningExercise.instance: RunningExercise get() = RunningExercise
val Cycling.instance: Cycling get() = Cycling
val WeightLiftExercise.instance: WeightLiftExercise get() = WeightLiftExercise
val YogaExercise.instance: YogaExercise get() = YogaExercise
val SwimExercise.instance: SwimExercise get() = SwimExercise
val Elliptical.instance: Elliptical get() = Elliptical
val Bodyweight.instance: Bodyweight get() = Bodyweight
val RowingExercise.Companion.instance: RowingExercise get() = RowingExercise.ROWING
val JumpingRopeExercise.Companion.instance: JumpingRopeExercise get() = JumpingRopeExercise.JUMPING_ROPE
val Dancing.instance: Dancing get() = Dancing
val HikingExercise.Companion.instance: HikingExercise get() = HikingExercise.HIKING
val StretchingExercise.instance: StretchingExercise get() = StretchingExercise
val Hiit.instance: Hiit get() = Hiit
val PilatesExercise.Companion.instance: PilatesExercise get() = PilatesExercise.PILATES
val TennisExercise.instance: TennisExercise get() = TennisExercise
val Basketball.instance: Basketball get() = Basketball
val SoccerExercise.instance: SoccerExercise get() = SoccerExercise
val OtherExercise.Companion.instance: OtherExercise get() = OtherExercise.OTHER
