/*
 * Declares five constants: ZERO, MAX_NEGATIVE, MAX_POSITIVE, EXTEND and CLIPPED.
 */
package math.tensor;

public enum EdgeMode
{
    ZERO,
    MAX_NEGATIVE,
    MAX_POSITIVE,
    EXTEND,
    CLIPPED
}
