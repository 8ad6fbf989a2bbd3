package app.constants;

/**
 * Constants of the geometry code, in double (_D) and float (_F) precision.
 */
public final class MathConstants {
    public static final double HALF_PI_D = Math.PI / 2.0;
    public static final double TWO_PI_D = 2.0 * Math.PI;

    public static final float PI_F = (float) Math.PI;
    public static final float HALF_PI_F = (float) (Math.PI / 2.0);
    public static final float TWO_PI_F = (float) (2.0 * Math.PI);

    /** Tolerance that intersection tests use when the caller passes a negative one. */
    public static final float DEFAULT_TOLERANCE = 1e-4f;

    private MathConstants() {
    }
}
