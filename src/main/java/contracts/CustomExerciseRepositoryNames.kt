package contracts

// The custom exercise repository under the package its callers import.
typealias CustomExerciseRepository = diet.dietai.data.room.repository.CustomExerciseRepository

/** What CustomExerciseRepository offers; its callers use the class itself. */
interface ICustomExerciseRepository
