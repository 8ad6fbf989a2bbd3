package app.geometry;

import app.math.GeometryMath;
import app.math.polygon.PolygonDistance;
import app.shape.Vertex;
import app.shape.curve.Arc;
import app.shape.line.Line;
import app.shape.line.Segment;
import app.shape.line.HomogeneousPoint;
import app.shape.vector.Point2;
import app.shape.vector.HomogeneousLine;
import app.shape.area.Polygon;
import app.shape.area.Quad;
import app.shape.area.Rect2;
import app.shape.area.BoundingBox;
import app.util.MathConstants;

/**
 * Additional geometry helpers, including polygon containment, segment crossing,
 * rectangle intersection and bounding-box related operations.
 */
public class GeometryUtils2 {

    /**
     * Tests whether a point lies inside a polygon by counting the edge crossings
     * on the left and on the right of the point along its horizontal line.
     *
     * @param polygon the polygon to test against
     * @param point   the point to test
     * @return {@code true} if both crossing counts are odd
     */
    public static boolean polygonContainsPoint(Polygon polygon, Point2 point) {
        int crossings = 0;
        int downwardCross = 0;
        // Needs at least one vertex. An empty polygon makes the wrap-around index -1.
        int pointCount = polygon.size();

        for (int vertexIdx = 0; vertexIdx < pointCount - 1; vertexIdx++) {
            Vertex v1 = polygon.vertices.items[vertexIdx];
            Vertex v2 = polygon.vertices.items[vertexIdx + 1];

            // The half-open y test counts a vertex shared by two edges only once. It also never
            // passes for a horizontal edge, whose y range is empty.
            if ((point.y >= v1.y && point.y < v2.y) ||
                (point.y >= v2.y && point.y < v1.y)) {

                float intersectX = (v2.y == v1.y) ? point.x
                    : (point.y - v1.y) * (v2.x - v1.x) / (v2.y - v1.y) + v1.x;

                if (intersectX <= point.x) {
                    crossings++;
                } else if (intersectX > point.x) {
                    downwardCross++;
                }
            }
        }

        // Wrap-around edge
        Vertex vLast = polygon.vertices.items[pointCount - 1];
        Vertex vFirst = polygon.vertices.items[0];

        if ((point.y >= vLast.y && point.y < vFirst.y) ||
            (point.y >= vFirst.y && point.y < vLast.y)) {

            float intersectX = (vFirst.y == vLast.y) ? point.x
                : (point.y - vLast.y) * (vFirst.x - vLast.x) / (vFirst.y - vLast.y) + vLast.x;

            if (intersectX <= point.x) {
                crossings++;
            } else if (intersectX > point.x) {
                downwardCross++;
            }
        }

        // Both counts must be odd. For the square (0,0),(2,0),(2,2),(0,2) and the point (1,1), one
        // crossing lies at x=0 on the left and one at x=2 on the right, so the point is inside.
        return (crossings % 2 == 1 && downwardCross % 2 == 1);
    }

    /**
     * Tests whether a point lies inside a polygon using the parity scan method.
     *
     * @param polygon the polygon to test against
     * @param point   the point to test
     * @return {@code true} if the point is inside the polygon
     */
    public static boolean polygonContainsPointParity(Polygon polygon, Point2 point) {
        int count = polygon.size();
        boolean crossFlag;
        boolean result = false;

        // j trails i and starts at the last vertex, so the first pair tested is the closing edge.
        // An empty polygon returns false.
        for (int i = 0, j = count - 1; i < count; j = i++) {
            Vertex vi = polygon.vertices.items[i];
            Vertex vj = polygon.vertices.items[j];
            // The strict comparison fails for horizontal edges, so the division below only runs
            // when vj.y and vi.y differ.
            crossFlag = (vi.y > point.y) != (vj.y > point.y);
            if (crossFlag && point.x < (vj.x - vi.x) * (point.y - vi.y) / (vj.y - vi.y) + vi.x) {
                result = !result;
            }
        }
        return result;
    }

    /**
     * Tests whether a point lies inside the triangle formed by three corners,
     * using the parity of the crossings of the triangle's edges.
     *
     * @param a1 first corner of the triangle
     * @param b1 second corner of the triangle
     * @param a2 third corner of the triangle
     * @param b2 the point to test
     * @return {@code true} if the point lies inside the triangle
     */
    public static boolean segmentsCross(Point2 a1, Point2 b1, Point2 a2, Point2 b2) {
        boolean cross1 = (a1.y > b2.y) != (b1.y > b2.y) &&
            (b2.x < (b1.x - a1.x) * (b2.y - a1.y) / (b1.y - a1.y) + a1.x);
        boolean cross2 = (b1.y > b2.y) != (a2.y > b2.y) &&
            (b2.x < (a2.x - b1.x) * (b2.y - b1.y) / (a2.y - b1.y) + b1.x);
        boolean cross3 = (a2.y > b2.y) != (a1.y > b2.y) &&
            (b2.x < (a1.x - a2.x) * (b2.y - a2.y) / (a1.y - a2.y) + a2.x);

        // Each edge that crosses to the right of b2 flips the parity. Each test requires its edge
        // endpoints on opposite sides of b2.y, so no division is by zero.
        return cross1 ^ cross2 ^ cross3;
    }

    /**
     * Tests whether a point falls inside the ellipse described by {@link Arc}.
     *
     * @param arc   arc describing the ellipse
     * @param cx    x coordinate of the point
     * @param cy    y coordinate of the point
     * @return {@code true} if the point lies inside the arc boundary
     */
    public static boolean arcContainsPoint(Arc arc, float cx, float cy) {
        // A result of exactly 1 counts as inside.
        return GeometryMath.ellipseDistance(cx, cy, arc) <= 1f;
    }

    /**
     * Tests whether a bounding box contains the point (x, y), excluding its
     * maximum edges.
     *
     * @param edge   the bounding box to test
     * @param rayX   x coordinate of the point
     * @param rayY   y coordinate of the point
     * @return {@code true} if the point lies inside the bounding box
     */
    public static boolean edgeCrossesHorizontalRay(BoundingBox edge, float rayX, float rayY) {
        return edge.min.x <= rayX && edge.max.x > rayX &&
               edge.min.y <= rayY && edge.max.y > rayY;
    }

    /**
     * Tests whether a point lies inside a quad, split into the triangles
     * (a, b, d) and (b, c, d).
     *
     * @param quad  the quad to test against
     * @param point the point to test
     * @return {@code true} if the point lies inside one of the triangles
     */
    public static boolean quadCrossesVerticalRay(Quad quad, Point2 point) {
        // The triangles share the diagonal b-d, so a point is reported inside if either triangle
        // reports it.
        return segmentsCross(quad.a, quad.b, quad.d, point) ||
               segmentsCross(quad.b, quad.c, quad.d, point);
    }

    /**
     * Tests whether a rectangle contains the point (x, y), including its edges.
     *
     * @param rect rectangle to test
     * @param x    x coordinate
     * @param y    y coordinate
     * @return {@code true} if the point lies inside or on the rectangle
     */
    public static boolean rectContains(Rect2 rect, float x, float y) {
        return rect.getX() <= x && rect.getX() + rect.getWidth() >= x &&
               rect.getY() <= y && rect.getY() + rect.getHeight() >= y;
    }

    /**
     * Tests whether a rectangle contains the point (x, y), excluding its
     * right and top edges.
     *
     * @param rect rectangle to test
     * @param x    x coordinate
     * @param y    y coordinate
     * @return {@code true} if the point lies inside the rectangle
     */
    public static boolean rectContainsHalfOpen(Rect2 rect, float x, float y) {
        return rect.getX() <= x && rect.getX() + rect.getWidth() > x &&
               rect.getY() <= y && rect.getY() + rect.getHeight() > y;
    }

    /**
     * Tests whether a bounding box contains the point (x, y), including its edges.
     *
     * @param edge   the bounding box to test
     * @param rayX   x coordinate of the point
     * @param rayY   y coordinate of the point
     * @return {@code true} if the point lies inside or on the bounding box
     */
    public static boolean edgeCrossesVerticalLine(BoundingBox edge, float rayX, float rayY) {
        return edge.min.x <= rayX && edge.max.x >= rayX &&
               edge.min.y <= rayY && edge.max.y >= rayY;
    }

    /**
     * Computes the parameter along the first line at which the two lines intersect,
     * or returns {@link Float#NaN} if they are parallel.
     */
    public static float lineIntersectionX(Line line1, Line line2) {
        float tTop = (line2.dirX() * (line1.posY() - line2.posY()) - line2.dirY() * (line1.posX() - line2.posX()));
        float det = (line2.dirY() * line1.dirX() - line1.dirY() * line2.dirX());
        // The result is NaN only when the determinant is exactly zero. Nearly parallel lines give
        // very large values.
        return det == 0 ? Float.NaN : tTop / det;
    }

    /**
     * Solves the line and segment intersection parameter along the line.
     * Returns {@link Float#NaN} if they are parallel or the intersection lies
     * outside the segment.
     */
    public static float lineSegmentParameter(Line line, Segment segment) {
        float dx = segment.start.x - segment.end.x;
        float dy = segment.start.y - segment.end.y;

        float t = (segment.end.x - line.end.x) * line.start.y + (line.end.y - segment.end.y) * line.start.x;

        float den = (line.start.x * dy - line.start.y * dx);
        if (den == 0) return Float.NaN;

        t /= den;
        // Only this first quotient is bounded to [0, 1]. The value returned is a separate
        // quotient.
        if (t < 0 || t > 1) return Float.NaN;

        t = (line.end.x - segment.end.x) * dy + (segment.end.y - line.end.y) * dx;
        return t / (dx * line.start.y - dy * line.start.x);
    }

    /**
     * Returns the absolute value of the {@link PolygonDistance} result for two polygons.
     */
    public static float polygonDistance(Polygon polygon1, Polygon polygon2) {
        return Math.abs(new PolygonDistance().distance(polygon1, polygon2));
    }

    /**
     * Returns the intersection point between two lines expressed in homogeneous coordinates.
     *
     * @param line1  first line
     * @param line2  second line
     * @param buffer output buffer to reuse
     * @return the intersection point or {@code null} if the lines are parallel
     */
    public static Point2 intersectHomogeneousPoints(HomogeneousPoint line1,
                                                    HomogeneousPoint line2,
                                                    Point2 buffer) {
        if (buffer == null) {
            buffer = new Point2();
        }

        // This is the cross product of the two homogeneous vectors. For (1,0,-1) and (0,1,-2) it
        // gives (1,2,1), so the intersection is (1,2).
        buffer.x = line1.y * line2.w - line1.w * line2.y;
        buffer.y = line2.x * line1.w - line2.w * line1.x;
        float w = line1.x * line2.y - line1.y * line2.x;

        // When null is returned, the buffer still holds the unscaled components written above.
        if (w == 0) return null;

        buffer.x /= w;
        buffer.y /= w;
        return buffer;
    }

    /**
     * Computes the intersection between an ellipse and a line provided in homogeneous
     * coordinates. The ellipse is expressed using its center, radii and rotation angle.
     *
     * @param line     line expressed in homogeneous coordinates
     * @param arc      arc describing the ellipse
     * @param output1  first result
     * @param output2  second result
     * @param tol      intersection tolerance; a negative value selects the default
     * @return number of intersections found (0, 1 or 2)
     */
    public static int arcLineIntersections(HomogeneousPoint line, Arc arc,
                                           Point2 output1, Point2 output2, float tol) {
        if (tol < 0) {
            tol = MathConstants.DEFAULT_TOLERANCE;
        }

        // The line evaluated at the ellipse center becomes the constant term of the line in the
        // ellipse-centred frame.
        float intDist = line.w + (line.x * arc.center.x + line.y * arc.center.y);

        float cosPhi = (float) Math.cos(arc.angle);
        float sinPhi = (float) Math.sin(arc.angle);

        // Rotating the line's x and y coefficients by -angle puts the line in the frame where the
        // ellipse axes align with x and y.
        float x = (line.x * cosPhi + line.y * sinPhi);
        float y = (-line.x * sinPhi + line.y * cosPhi);

        float a2 = arc.rx * arc.rx;
        float b2 = arc.ry * arc.ry;

        int intersections;

        float A, B, C;
        float y1, y2, x1, x2;

        // Divide by whichever rotated coefficient is larger in magnitude so the substitution never
        // divides by a near-zero value; the other branch mirrors this with the roles of x and y
        // swapped.
        if (Math.abs(x) > Math.abs(y)) {
            A = -intDist / x;
            B = -y / x;

            // Substituting x = A + B*y into x^2/a2 + y^2/b2 = 1 gives C*y^2 + rhs*y + (A^2/a2 - 1)
            // = 0.
            C = ((B * B / a2) + 1f / b2);

            float rhs = (2f * A * B / a2);

            float det = rhs * rhs - 4f * C * (A * A / a2 - 1f);
            // A discriminant within tol of zero, relative to C, counts as a tangent touch.
            // Clamping it to 0 keeps the sqrt from yielding NaN, and both outputs then hold the
            // same point.
            if (Math.abs(det / C) < tol) {
                intersections = 1;
                det = 0f;
            } else if (det < 0f) {
                // On a miss, output1 and output2 are left untouched.
                return 0;
            } else {
                intersections = 2;
            }

            det = (float) Math.sqrt(det);

            y1 = (-rhs + det) / (2f * C);
            y2 = (-rhs - det) / (2f * C);

            x1 = -(y * y1 + intDist) / x;
            x2 = -(intDist + y * y2) / x;
        } else {
            A = -intDist / y;
            B = -x / y;

            C = ((B * B / b2) + 1f / a2);

            float rhs = (2f * A * B / b2);

            float det = rhs * rhs - 4f * C * (A * A / b2 - 1f);
            if (Math.abs(det / C) < tol) {
                intersections = 1;
                det = 0f;
            } else if (det < 0f) {
                return 0;
            } else {
                intersections = 2;
            }

            det = (float) Math.sqrt(det);

            x1 = (-rhs + det) / (2f * C);
            x2 = (-rhs - det) / (2f * C);

            y1 = -(x * x1 + intDist) / y;
            y2 = -(x * x2 + intDist) / y;
        }

        // Rotate back by +angle and translate so the results are in the caller's frame.
        output1.x = x1 * cosPhi - y1 * sinPhi + arc.center.x;
        output1.y = x1 * sinPhi + y1 * cosPhi + arc.center.y;
        output2.x = x2 * cosPhi - y2 * sinPhi + arc.center.x;
        output2.y = x2 * sinPhi + y2 * cosPhi + arc.center.y;

        return intersections;
    }

    /**
     * Computes the intersection between two lines given by position and direction.
     *
     * @param line1 first line
     * @param line2 second line
     * @param buffer output buffer to reuse
     * @return the intersection or {@code null} if the lines are parallel
     */
    public static Point2 lineLineIntersection(Line line1, Line line2, Point2 buffer) {
        // tl becomes the parameter along line2 once divided, and the point is taken on line2.
        float det = (line1.dirX() * (line2.posY() - line1.posY()) - line1.dirY() * (line2.posX() - line1.posX()));
        float tl = (line1.dirY() * line2.dirX() - line2.dirY() * line1.dirX());
        // Returning here leaves the buffer untouched and unallocated.
        if (tl == 0) return null;

        tl = det / tl;

        float x = line2.dirX() * tl + line2.posX();
        float y = line2.dirY() * tl + line2.posY();

        if (buffer == null) {
            buffer = new Point2();
        }
        buffer.set(x, y);
        return buffer;
    }

    /**
     * Computes the intersection of two line segments.
     *
     * @param seg1 first segment
     * @param seg2 second segment
     * @param buffer output buffer
     * @return the intersection point, or {@code null} if there is none
     */
    public static Point2 segmentIntersection(Segment seg1, Segment seg2, Point2 buffer) {
        float a = seg1.start.x - seg1.end.x;
        float b = seg1.start.y - seg1.end.y;

        float dx1 = seg2.start.x - seg2.end.x;
        float dy1 = seg2.start.y - seg2.end.y;

        // t runs along seg2 from its end toward its start.
        float t = (seg2.end.x - seg1.end.x) * b
            + (seg1.end.y - seg2.end.y) * a;

        float den = (a * dy1 - b * dx1);
        if (den == 0) return null;

        t /= den;
        // Both bounds are inclusive, so segments meeting at an endpoint still intersect.
        if (t < 0 || t > 1) return null;

        float u = ((seg1.end.x - seg2.end.x) * dy1 + (seg2.end.y - seg1.end.y) * dx1) / (b * dx1 - a * dy1);
        if (u < 0 || u > 1) return null;

        if (buffer == null) {
            buffer = new Point2();
        }
        // For (0,0)-(2,2) against (0,2)-(2,0), t = -4 / -8 = 0.5, which gives (1,1).
        buffer.set(seg2.end.x + dx1 * t, seg2.end.y + dy1 * t);
        return buffer;
    }

    /**
     * Creates a homogeneous line passing through two homogeneous points.
     */
    public static HomogeneousLine homogeneousLineThrough(HomogeneousPoint p1, HomogeneousPoint p2, HomogeneousLine n) {
        if (n == null) {
            n = new HomogeneousLine();
        }

        // Two identical points give the all-zero line (0,0,0).
        n.a = p1.y * p2.w - p1.w * p2.y;
        n.b = p2.x * p1.w - p2.w * p1.x;
        n.c = p1.x * p2.y - p1.y * p2.x;

        return n;
    }

    /**
     * Computes the intersection of two infinite lines, each given by two points.
     *
     * @param a      first point of the first line
     * @param b      second point of the first line
     * @param c      first point of the second line
     * @param d      second point of the second line
     * @param buffer the buffer to store the intersection point
     * @return the intersection or {@code null} if the lines are parallel
     */
    public static Point2 infiniteLineIntersection(Point2 a, Point2 b, Point2 c, Point2 d, Point2 buffer) {
        // The buffer is allocated before the parallel check but is only written after it.
        if (buffer == null) {
            buffer = new Point2();
        }

        float x1 = b.x - a.x;
        float y1 = b.y - a.y;
        float x2 = d.x - c.x;
        float y2 = d.y - c.y;

        float t = (c.x - a.x) * y1 + (a.y - c.y) * x1;
        float det = x1 * y2 - y1 * x2;
        if (det == 0) return null;

        // t runs along c to d. For a(0,0), b(1,1), c(0,1), d(1,0), t = -1 / -2 = 0.5, which gives
        // (0.5,0.5).
        t /= det;
        buffer.x = c.x + x2 * t;
        buffer.y = c.y + t * y2;
        return buffer;
    }

    /**
     * Computes the intersection of two rectangles.
     *
     * @param rect1 first rectangle
     * @param rect2 second rectangle
     * @return intersection rectangle or {@code null} if they do not overlap
     */
    public static Rect2 rectIntersection(Rect2 rect1, Rect2 rect2) {
        float left, right, bottom, top;
        // Rectangles that only share an edge return null, so any result has positive width and
        // height. For (0,0,4,4) and (2,1,4,4) the result is (2,1,2,3).
        if (rect1.getX() >= rect2.getX()) {
            if (rect1.getX() >= rect2.getX() + rect2.getWidth()) return null;
            left = rect1.getX();
            right = Math.min(rect1.getX() + rect1.getWidth(), rect2.getX() + rect2.getWidth());
        } else {
            if (rect1.getX() + rect1.getWidth() <= rect2.getX()) return null;
            left = rect2.getX();
            right = Math.min(rect1.getX() + rect1.getWidth(), rect2.getX() + rect2.getWidth());
        }

        // Here top is the larger of the two minimum y values and bottom the smaller maximum y.
        if (rect1.getY() >= rect2.getY()) {
            if (rect1.getY() >= rect2.getY() + rect2.getHeight()) return null;
            top = rect1.getY();
            bottom = Math.min(rect1.getY() + rect1.getHeight(), rect2.getY() + rect2.getHeight());
        } else {
            if (rect1.getY() + rect1.getHeight() <= rect2.getY()) return null;
            top = rect2.getY();
            bottom = Math.min(rect1.getY() + rect1.getHeight(), rect2.getY() + rect2.getHeight());
        }

        return new Rect2(left, top, right - left, bottom - top);
    }

    /**
     * Returns the overlapping area of two bounding boxes.
     *
     * @param a first bounding box
     * @param b second bounding box
     * @return overlap area or zero if there is no overlap
     */
    public static float boxOverlapArea(BoundingBox a, BoundingBox b) {
        // The strict overlap test makes any returned area positive. Boxes that only touch return
        // 0.
        if (!boxesOverlap(a, b)) {
            return 0;
        }

        float left   = Math.max(a.min.x, b.min.x);
        float right  = Math.min(a.max.x, b.max.x);
        float min_y  = Math.max(a.min.y, b.min.y);
        float max_y  = Math.min(a.max.y, b.max.y);

        return (right - left) * (max_y - min_y);
    }

    /**
     * Computes the intersection of two bounding boxes and stores the result.
     *
     * @param a first bounding box
     * @param b second bounding box
     * @param buffer buffer to hold the intersection
     * @return {@code true} if the boxes overlap
     */
    public static boolean boxIntersect(BoundingBox a, BoundingBox b, BoundingBox buffer) {
        // On false the buffer is not written. The buffer must not be null.
        if (!boxesOverlap(a, b)) {
            return false;
        }

        buffer.min.x = Math.max(a.min.x, b.min.x);
        buffer.max.x = Math.min(a.max.x, b.max.x);
        buffer.min.y = Math.max(a.min.y, b.min.y);
        buffer.max.y = Math.min(a.max.y, b.max.y);

        return true;
    }

    /**
     * Checks whether two bounding boxes overlap.
     *
     * @param a first bounding box
     * @param b second bounding box
     * @return {@code true} if they overlap
     */
    public static boolean boxesOverlap(BoundingBox a, BoundingBox b) {
        // The comparisons are strict, so boxes that share only an edge, and zero-width or
        // zero-height boxes, do not overlap.
        return (
            a.min.x < b.max.x &&
            a.max.x > b.min.x &&
            a.min.y < b.max.y &&
            a.max.y > b.min.y
        );
    }

}
