/*
 * Measures how far a point lies from lines, segments, closed polygons, quadrilaterals and
 * ellipse-like shapes, and how far apart two segments are. Apart from distanceToLine and
 * distanceOriginToLine, each plain distance method takes the square root of a squared-distance
 * method. pointSegmentDistance, which returns a squared distance, is the shared step for segment
 * pairs, polygons and quadrilaterals, and the polygon and quadrilateral helpers reuse one Segment,
 * rewriting its endpoints per edge.
 */
package app.geometry;

import app.math.PointMath;
import app.shape.ellipse.OrientedEllipse;
import app.shape.line.LineEquation;
import app.shape.line.ParametricLine;
import app.shape.line.Segment;
import app.shape.point.Point2;
import app.shape.polygon.Quadrilateral;
import app.shape.polygon.VertexPolygon;

public class DistanceUtil {
    public static float distanceToRotatedRect(OrientedEllipse what, Point2 from) {
        return (float) Math.sqrt(rotatedRectDistanceSq(what, from));
    }

    /**
     * With a = 3, b = 4, c = 0 the point (1, 1) gives 7 / 5 = 1.4.
     */
    public static float distanceToLine(LineEquation who, Point2 from) {
        return Math.abs(who.a * from.x + who.b * from.y + who.c) / (float) Math.sqrt(who.a * who.a + who.b * who.b);
    }

    public static float distanceToQuad(Quadrilateral what, Point2 from) {
        return (float) Math.sqrt(quadDistanceSq(what, from));
    }

    public static float distanceToEllipseAt(ParametricLine axis, float x, float y) {
        return (float) Math.sqrt(squaredDistanceToEllipseAt(axis, x, y));
    }

    public static float distanceToEllipse(ParametricLine axis, Point2 center) {
        return (float) Math.sqrt(squaredDistanceToEllipse(axis, center));
    }

    public static float distanceBetweenSegments(Segment segment, Segment other) {


        return (float) Math.sqrt(segmentSegmentDistanceSq(segment, other));
    }

    public static float distanceToSegmentAt(Segment segment, float x, float y) {
        return (float) Math.sqrt(squaredDistanceToSegmentAt(segment, x, y));
    }

    /**
     * pointSegmentDistance yields a squared distance, hence the root.
     */
    public static float distanceToSegment(Segment segment, Point2 from) {
        return (float) Math.sqrt(pointSegmentDistance(segment, from));
    }

    public static float distanceToPolyline(VertexPolygon polygon, Point2 from) {
        return (float) Math.sqrt(polylineDistanceSq(polygon, from, null));
    }

    //SQ
    public static float rotatedRectDistanceSq(OrientedEllipse what, Point2 from) {
        // Takes the unit direction from center to from, expressed in the shape's local frame,
        // scales it by radiusX and radiusY, rotates it back by angle and measures the squared
        // distance from from to that point.
        float cos = (float) Math.cos(what.angle), sin = (float) Math.sin(what.angle);
        float dx = from.x - what.center.x;
        float dy = from.y - what.center.y;
        float dl = (float) Math.sqrt(dx * dx + dy * dy);
        // Direction from the center in the shape's local frame
        float xx = (cos * dx + sin * dy) / dl;
        float yy = (-sin * dx + cos * dy) / dl;
        return from.squaredDistanceTo(
                what.center.x + what.radiusX * xx * cos - what.radiusY * yy * sin,
                what.center.y + what.radiusX * xx * sin + what.radiusY * yy * cos);
    }

    public static float planeValue(LineEquation plane, Point2 from) {
        // Skips dividing by the length of (a, b), so it equals the true distance only when that
        // length is 1.
        return Math.abs(plane.a * from.x + plane.b * from.y + plane.c);
    }

    public static float distanceOriginToLine(ParametricLine line) {
        // Cross product of direction and origin over the direction's length: direction (1, 0) and
        // origin (0, 3) give 3, the distance from (0, 0) to the line.
        return Math.abs(line.direction.y * line.origin.x - line.direction.x * line.origin.y) / line.direction.length();
    }

    public static float squaredDistanceToEllipse(ParametricLine axis, Point2 center) {
        // The direction is scaled so its largest absolute component is 1, and max is passed on so
        // t is in that scaled unit; the point at t is rebuilt with the same scaling before
        // squaring the gap.
        float max = Math.max(Math.abs(axis.direction.x), Math.abs(axis.direction.y));
        float t = ParameterSolver.nearestParameter(axis, center, max);
        float x = axis.direction.x / max * t + axis.origin.x;
        float y = axis.direction.y / max * t + axis.origin.y;
        float dx = center.x - x;
        float dy = center.y - y;
        return dx * dx + dy * dy;
    }

    public static float squaredDistanceToEllipseAt(ParametricLine axis, float x, float y) {
        // Same steps as squaredDistanceToEllipse with the point given as raw coordinates.
        float max = Math.max(Math.abs(axis.direction.x), Math.abs(axis.direction.y));
        float t = ParameterSolver.nearestParameterAt(axis, x, y, max);
        float nx = axis.direction.x / max * t + axis.origin.x;
        float ny = axis.direction.y / max * t + axis.origin.y;
        float dx = x - nx;
        float dy = y - ny;
        return dx * dx + dy * dy;
    }

    public static float squaredDistanceToSegmentAt(Segment segment, float a, float b) {
        float dx = segment.end.x - segment.start.x;
        float dy = segment.end.y - segment.start.y;
        // A zero-length segment would make the projection divide by zero, so it measures to start.
        if (dx * dx + dy * dy == 0) return PointMath.squaredDistance(segment.start.x, segment.start.y, a, b);
        // t is the projection as a fraction of the segment, clamped to the ends: for (0,0)–(4,0)
        // and point (2,3), t = 8/16 = 0.5 and the result is 9; for (-1,1), t < 0 and start gives
        // 2.
        float t = ((a - segment.start.x) * dx + (b - segment.start.y) * dy) / (dx * dx + dy * dy);
        if (t < 0) return PointMath.squaredDistance(segment.start.x, segment.start.y, a, b);
        if (t > 1) return PointMath.squaredDistance(segment.end.x, segment.end.y, a, b);
        return PointMath.squaredDistance(segment.start.x + dx * t, segment.start.y + dy * t, a, b);
    }

    public static float segmentSegmentDistanceSq(Segment segment, Segment other) {
        float dx = segment.directionX(), dy = segment.directionY();
        float dxx = other.directionX(), dyy = other.directionY();
        // Parallel segments have cross 0 and go straight to the endpoint checks, as the parameter
        // formulas would divide by zero.
        float cross = dyy * dx - dxx * dy;
        if (cross != 0) {
            // t2 places the crossing on other and t1 on segment, whose denominator is -cross; both
            // within [0, 1] means the segments meet.
            float t2 = (dxx * (segment.start.y - other.start.y) - dyy * (segment.start.x - other.start.x)) / cross;
            if (t2 >= 0 && t2 <= 1) {
                float t1 = (dx * (other.start.y - segment.start.y) - dy * (other.start.x - segment.start.x)) / (dxx * dy - dyy * dx);
                // Segments intersect
                if (t1 >= 0 && t1 <= 1) {
                    return 0;
                }
            }
        }
        // Segments that do not cross are closest at one of the four endpoints, so the least
        // squared endpoint-to-segment distance is exact; collinear overlap also yields 0 this way.
        float dist = Float.MAX_VALUE;
        dist = Math.min(dist, pointSegmentDistance(segment, other.start));
        dist = Math.min(dist, pointSegmentDistance(segment, other.end));
        dist = Math.min(dist, pointSegmentDistance(other, segment.start));
        dist = Math.min(dist, pointSegmentDistance(other, segment.end));

        return dist;
    }

    public static float polylineDistanceSq(VertexPolygon polygon, Point2 from, Segment smb) {
        // A passed smb is scratch space: its start and end are overwritten, and null allocates a
        // new one.
        final Segment e = smb == null ? Segment.of(null, null) : smb;

        float min_distance = Float.MAX_VALUE;
        // Edge i joins vertex i to vertex i + 1, and the modulo closes the last edge back to the
        // first vertex; an empty polygon returns Float.MAX_VALUE.
        for (int i = 0; i < polygon.size(); i++) {
            e.start = polygon.vertexList.items[i];
            e.end = polygon.vertexList.items[(i + 1) % polygon.size()];
            float distance = pointSegmentDistance(e, from);
            if (distance < min_distance) min_distance = distance;
        }
        return min_distance;
    }

    public static float pointSegmentDistance(Segment segment, Point2 from) {
        float dx = segment.end.x - segment.start.x;
        float dy = segment.end.y - segment.start.y;
        if (dx * dx + dy * dy == 0) return PointMath.squaredDistance(segment.start.x, segment.start.y, from.x, from.y);
        float t = ((from.x - segment.start.x) * dx + (from.y - segment.start.y) * dy) / (dx * dx + dy * dy);
        if (t < 0) return PointMath.squaredDistance(segment.start.x, segment.start.y, from.x, from.y);
        if (t > 1) return PointMath.squaredDistance(segment.end.x, segment.end.y, from.x, from.y);
        return PointMath.squaredDistance(segment.start.x + dx * t, segment.start.y + dy * t, from.x, from.y);
    }

    public static float quadDistanceSq(Quadrilateral what, Point2 from) {
        // One Segment is reused for edges first–second–third–fourth–first, keeping the least
        // squared distance.
        Segment e = Segment.of(what.first, what.second);
        float min_distance = pointSegmentDistance(e, from);

        e.start = what.second;
        e.end = what.third;
        min_distance = Math.min(min_distance, pointSegmentDistance(e, from));

        e.start = what.third;
        e.end = what.fourth;
        min_distance = Math.min(min_distance, pointSegmentDistance(e, from));

        e.start = what.fourth;
        e.end = what.first;
        return Math.min(min_distance, pointSegmentDistance(e, from));
    }
}
