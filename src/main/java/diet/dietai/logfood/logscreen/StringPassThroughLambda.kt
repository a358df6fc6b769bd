package diet.dietai.logfood.logscreen

/**
 * Returns the first string unchanged and ignores the second.
 */
internal val StringPassThroughLambda: suspend (String, String) -> String =
    { value, _ -> value }
