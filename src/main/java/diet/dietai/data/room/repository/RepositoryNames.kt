package diet.dietai.data.room.repository

// The measurement repository is TabRepository; the custom exercise repository is CustomExerciseRepository.
typealias MeasurementRepository = TabRepository

typealias CustomExerciseRepositoryImp = CustomExerciseRepository

// The meal repository is MealRepositoryImp; the exercise repository is LoggedExerciseRepositoryImp.
typealias UserLoggedMealRepositoryImp = MealRepositoryImp

typealias LoggedExerciseRepository = LoggedExerciseRepositoryImp
