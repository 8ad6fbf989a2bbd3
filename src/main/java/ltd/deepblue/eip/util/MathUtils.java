/*
 * Clamps floats and ints into a closed range, and adds two doubles through their decimal forms.
 */
package ltd.deepblue.eip.util;

public class MathUtils {


    public static float  clampFloat(float value,float min,float max){
        // min is applied before max, so when min exceeds max the result is max. clampInt(5, 10, 8)
        // becomes 10, then 8.
        if(value<min){
            value=min;
        }
        if(value>max){
            value=max;
        }
        return value;
    }
    public static int  clampInt(int value,int min,int max){
        if(value<min){
            value=min;
        }
        if(value>max){
            value=max;
        }
        return value;
    }

    /**
     * The decimal sum of two amounts (no binary rounding error: 0.1 + 0.2 gives 0.3).
     */
    public static double sum(double a, double b) {
        return java.math.BigDecimal.valueOf(a).add(java.math.BigDecimal.valueOf(b)).doubleValue();
    }
}
