/*
 * Static helpers for plane angles in radians, many in double and float pairs: unit conversion,
 * folding an angle into one turn or half turn around zero, signed, unsigned and counterclockwise
 * differences, and periodic helpers such as a triangle wave and fractional part. Nothing is stored
 * between calls, several methods only delegate, and the half-turn and absolute-difference methods
 * build on the wrap and shortest-delta ones.
 */
package app.geometry;

import app.constants.MathConstants;

public class AngleUtil {
    public static double degreesToRadians(double angle) {
        return angle * Math.PI / 180.0;
    }

    /**
     * Returns atan(x / y), with x as the numerator, so results lie in (-π/2, π/2); a zero y would
     * divide by zero, so it returns π/2 when x ≥ 0 (x = 0 included) and -π/2 otherwise.
     */
    public static double atan2Safe(double x, double y) {
        if (y == 0) {
            return x >= 0 ? Math.PI / 2 : -Math.PI / 2;
        }
        return Math.atan(x / y);
    }

    public static float atan2SafeFloat(float x, float y) {
        if (y == 0) {
            return x >= 0 ? MathConstants.HALF_PI_F : -MathConstants.HALF_PI_F;
        }
        return (float) Math.atan(x / y);
    }

    public static double wrapAngle(double angle) {
        // Java's % keeps the dividend's sign, so after it the angle lies strictly between
        // -TWO_PI_D and TWO_PI_D, and one more shift lands it around zero; 4.0 becomes 4.0 -
        // TWO_PI_D.
        if ((angle %= MathConstants.TWO_PI_D) > Math.PI) {
            return angle - MathConstants.TWO_PI_D;
        }
        if (angle < -Math.PI) {
            return angle + MathConstants.TWO_PI_D;
        }
        return angle;
    }

    public static float wrapAngleFloat(float angle) {
        if ((angle %= MathConstants.TWO_PI_F) > MathConstants.PI_F) {
            return angle - MathConstants.TWO_PI_F;
        }
        if (angle < -MathConstants.PI_F) {
            return angle + MathConstants.TWO_PI_F;
        }
        return angle;
    }

    public static float wrapHalfTurnFloat(float angle) {
        angle = wrapAngleFloat(angle);

        if (angle > MathConstants.HALF_PI_F) {
            angle -= MathConstants.PI_F;
        } else if (angle < -MathConstants.HALF_PI_F) {
            angle += MathConstants.PI_F;
        }
        return angle;
    }

    public static double wrapHalfTurn(double angle) {
        angle = wrapAngle(angle);

        // After wrapping, one shift by π folds the angle into [-π/2, π/2], so a direction and its
        // opposite give the same value: 2.0 becomes 2.0 - π, about -1.14.
        if (angle > MathConstants.HALF_PI_D) {
            angle -= Math.PI;
        } else if (angle < -MathConstants.HALF_PI_D) {
            angle += Math.PI;
        }
        return angle;
    }

    /**
     * Delegates unchanged, as do the other wrapper and alias conversions.
     */
    public static double radiansToDegreesWrapper(double radians) {
        return radiansToDegrees(radians);
    }

    public static float radiansToDegreesWrapperFloat(float radians) {
        return radiansToDegreesFloat(radians);
    }

    public static float degreesToRadiansFloat(float angle) {
        return angle * MathConstants.PI_F / 180.0F;
    }

    public static double absAngleDiff(double first, double second) {
        return Math.abs(shortestAngleDelta(first, second));
    }

    public static float absAngleDiffFloat(float first, float second) {
        return Math.abs(shortestAngleDeltaFloat(first, second));
    }

    /**
     * Sweep from first to second; when second is smaller it adds a turn, so first 5.0 and second
     * 1.0 give TWO_PI_D - 4.0.
     */
    public static double ccwAngleDelta(double first, double second) {
        if (second >= first) return second - first;

        return MathConstants.TWO_PI_D - (first - second);
    }


    public static double unsignedAngleDiff(double first, double second) {
        // Treats angles as undirected lines: a raw gap above π/2 is replaced by π minus it, so 0.2
        // and 3.0 give π - 2.8, about 0.34.
        double d = Math.abs(first - second);
        return d <= Math.PI / 2 ? d : Math.PI - d;
    }

    public static float ccwAngleDeltaFloat(float first, float second) {
        if (second >= first) return second - first;

        return MathConstants.TWO_PI_F - (first - second);
    }

    /**
     * Same as ccwAngleDelta with the arguments reversed, measuring from b to a.
     */
    public static double ccwAngleGap(double a, double b) {
        if (a >= b) return a - b;

        return MathConstants.TWO_PI_D - (b - a);
    }

    public static double normalizeTwoPi(double angle) {
        // Adds only one full turn, so -π/2 becomes 3π/2 but inputs below -2π stay negative.
        return angle < 0 ? angle + 2 * Math.PI : angle;
    }

    public static float ccwAngleGapFloat(float a, float b) {
        if (a >= b) return a - b;

        return MathConstants.TWO_PI_F - (b - a);
    }

    public static boolean isWithinHalfPi(double angle) {
        return angle <= Math.PI / 2 && angle >= -Math.PI / 2;
    }

    public static float degreesToRadiansAlias(float angle) {
        return degreesToRadiansFloat(angle);
    }

    public static double shortestAngleDelta(double first, double second) {
        // The raw difference is folded only once, so it ends near zero only while it is within 3π;
        // first 0.1 and second 6.2 give -6.1 + TWO_PI_D.
        double diff = first - second;
        if (diff > Math.PI) return diff - MathConstants.TWO_PI_D;
        if (diff < -Math.PI) return diff + MathConstants.TWO_PI_D;
        return diff;
    }

    public static boolean isWithinPi(double angle) {
        return angle <= Math.PI && angle >= -Math.PI;
    }

    public static float shortestAngleDeltaFloat(float first, float second) {
        float diff = first - second;
        if (diff > MathConstants.PI_F) return diff - MathConstants.TWO_PI_F;
        if (diff < -MathConstants.PI_F) return diff + MathConstants.TWO_PI_F;
        return diff;
    }

    public static double degreesToRadiansDouble(double angle) {
        return degreesToRadians(angle);
    }

    public static float radiansToDegreesFloat(float angle) {
        return angle * 180.0F / MathConstants.PI_F;
    }

    public static double radiansToDegrees(double angle) {
        return angle * 180.0 / Math.PI;
    }

    public static double triangleWaveUnit(double value) {
        // Period-2 triangle wave peaking at 1: 2.5 and 1.5 both give 0.5, and -0.25 gives 0.25.
        double abs2 = value < 0 ? -value : value;
        abs2 %= 2.0;
        if (abs2 > 1.0) {
            return 2.0 - abs2;
        }
        return abs2;
    }

    public static double normalizeModPi(double angle) {
        // Each step shifts by π at most once, mapping inputs in [-π, π] into (-π/2, π/2]: -0.5
        // goes to 2.64 and back to -0.5, and 2.0 becomes about -1.14.
        if (angle < 0) angle += Math.PI;
        if (angle > Math.PI / 2) angle -= Math.PI;
        return angle;
    }

    public static float triangleWaveUnitFloat(float value) {
        float abs2 = value < 0 ? -value : value;
        abs2 %= 2.0F;
        if (abs2 > 1.0F) {
            return 2.0F - abs2;
        }
        return abs2;
    }

    public static float normalizeTwoPiFloat(float angle) {
        return angle < 0 ? angle + MathConstants.TWO_PI_F : angle;
    }

    public static double fractionalPart(double value) {
        // Negatives take % 1, which keeps the sign, then add 1 and take % 1 again, so -1.25 gives
        // 0.75 and -1.0 gives 0.0; NaN also takes this branch.
        return !(value >= 0) ? ((value %= 1.0) + 1.0) % 1.0 : value % 1.0;
    }

    public static float fractionalPartFloat(float value) {
        return !(value >= 0) ? ((value %= 1.0F) + 1.0F) % 1.0F : value % 1.0F;
    }
}
