package converters

// The database's type converters under the names the shrunk build's pieces import.
typealias RoomConverters = diet.dietai.data.room.Converters
typealias DietPlanConverter = diet.dietai.data.room.Converters
typealias DietConverters = diet.dietai.data.room.Converters
