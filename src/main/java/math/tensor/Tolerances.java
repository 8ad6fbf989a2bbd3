/*
 * Holds mutable static tolerances, three double and three float. The float values ordered by size
 * are 1e-4, 1e-3 and 1e-2.
 */
package math.tensor;

public class Tolerances {
    public static double EPS_DOUBLE_TINY = 1e-8;
    public static double EPS_DOUBLE = 1e-6;
    public static double EPS_DOUBLE_LOOSE = 1e-4;

    public static float EPS_FLOAT_LOOSE = (float)1e-4;
    public static float EPS_FLOAT_COARSE = (float)1e-2;
    public static float EPS_FLOAT = (float)1e-3;
}
