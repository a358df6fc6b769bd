package diet.dietai.data.room.tables

/** The measurements a UserMeasurementLogEntity row can hold. */
enum class MeasurementTypes {
    /** weightKg; kilograms in metric, pounds otherwise. */
    WEIGHT
}
