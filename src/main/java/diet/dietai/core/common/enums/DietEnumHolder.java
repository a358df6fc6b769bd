/*
 * Declares an empty final class with no fields, methods or constants.
 */
package diet.dietai.core.common.enums;

public final class DietEnumHolder {
}
