package diet.dietai.core.common.enums

/** How an Open Food Facts barcode lookup ended; [value] is sent with the analytics event. */
enum class OpenFoodFactsCompletion(val value: String) {
    FOUND("found"),
    NOT_FOUND("not_found"),
    FAILED("failed");
}
