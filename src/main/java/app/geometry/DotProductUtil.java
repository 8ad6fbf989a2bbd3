/*
 * Dot products for 2D and 3D vectors in double and float, between two vectors or between loose
 * components and a vector.
 */
package app.geometry;

import app.shape.Vec2d;
import app.shape.Vec2f;
import app.shape.Vec3d;
import app.shape.Vec3f;

public class DotProductUtil {
    /**
     * Takes the first operand as components, so no Vec3d is needed for it: (1, 2, 3)·(4, 5, 6) =
     * 32.
     */
    public static double dotProduct3d(double x, double y, double z, Vec3d other) {
        return other.x * x + other.y * y + other.z * z;
    }

    public static double dotProduct2d(Vec2d a, Vec2d b) {
        return a.x * b.x + a.y * b.y;
    }

    public static double dotProduct3dPair(Vec3d a, Vec3d b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    public static float dotProduct3dFloat(float x, float y, float z, Vec3f other) {
        return other.x * x + other.y * y + other.z * z;
    }

    public static float dotProduct3dFloatPair(Vec3f a, Vec3f b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    public static float dotProduct2dFloatPair(Vec2f a, Vec2f b) {
        return a.x * b.x + a.y * b.y;
    }
}
