package app.geometry;

import app.math.EllipseEquation;
import app.math.area.SignedAreaCalculator;
import app.shapes.Vertex;
import app.shapes.curves.Ellipse;
import app.shapes.lines.LineSegment;
import app.shapes.lines.Line;
import app.shapes.lines.HomogeneousLine;
import app.shapes.points.Point;
import app.shapes.points.Vector3;
import app.shapes.areas.Quad;
import app.shapes.areas.Box;
import app.shapes.areas.Rect;
import app.shapes.areas.Polygon;
import app.util.MathConstants;

public class GeometryUtils {
    public static boolean rectContainsPoint(Rect r, double x, double y) {
        return r.getX() <= x && r.getX() + r.getWidth() >= x
                && r.getY() <= y && r.getY() + r.getHeight() >= y;
    }

    // counts the edge crossings on both sides of the point along the horizontal through it
    public static boolean isPointInPolygon(Polygon polygon, Point point) {
        int i;
        int n = polygon.size();
        int left = 0;
        int right = 0;
        for (i = 0; i < n - 1; i++) {
            Vertex polygonPointA = (Vertex)polygon.vertices.data[i];
            Vertex polygonPointB = (Vertex)polygon.vertices.data[i+1];

            if ((point.y >= polygonPointA.y && point.y < polygonPointB.y)
                    || (point.y >= polygonPointB.y && point.y < polygonPointA.y)) {

                // x of the edge at the height of the point
                double segmentPointY = point.y;
                double segmentPointX;

                if (polygonPointB.y == polygonPointA.y) {
                    segmentPointX = point.x;
                } else {
                    segmentPointX = polygonPointA.x + (((segmentPointY - polygonPointA.y) * (polygonPointB.x - polygonPointA.x))
                            / (polygonPointB.y - polygonPointA.y));
                }

                // A crossing exactly at point.x counts on the left.
                if (segmentPointX <= point.x) {
                    left++;
                } else if (segmentPointX > point.x) {
                    right++;
                }
            }

        }

        Vertex polygonPointA = (Vertex)polygon.vertices.data[n - 1];
        Vertex polygonPointB = (Vertex)polygon.vertices.data[0];

        // closing edge from the last vertex back to the first
        if ((point.y >= polygonPointA.y && point.y < polygonPointB.y)
                || (point.y >= polygonPointB.y && point.y < polygonPointA.y)) {

            // x of the edge at the height of the point
            double segmentPointY = point.y;
            double segmentPointX;

            if (polygonPointB.y == polygonPointA.y) {
                segmentPointX = point.x;
            } else {
                segmentPointX = ((segmentPointY - polygonPointA.y) * (polygonPointB.x - polygonPointA.x))
                        / (polygonPointB.y - polygonPointA.y) + polygonPointA.x;
            }

            if (segmentPointX <= point.x) {
                left++;
            } else if (segmentPointX > point.x) {
                right++;
            }
        }

        // A point inside has an odd number of crossings on each side. The half-open y test counts
        // a vertex shared by two edges only once.
        return ((left % 2) == 1) && ((right % 2) == 1);
    }

    public static boolean isPointInPolygonSide(Polygon polygon, Point point) {
        int n = polygon.size();
        // j trails i, so the first edge checked is the closing edge from the last vertex to the
        // first.
        int j = n - 1;
        // Each crossing to the right of the point flips the flag. An empty polygon gives false.
        boolean insideFlag = false;

        // for each polygon edge
        for (int i = 0; i < n; i++) {
            Vertex polygonPointA = (Vertex)polygon.vertices.data[i];
            Vertex polygonPointB = (Vertex)polygon.vertices.data[j];

            // The two y comparisons differ only when the edge spans point.y, so horizontal edges
            // are skipped and the division below never divides by zero.
            if ((polygonPointA.y > point.y) != (polygonPointB.y > point.y)
                && (point.x < (polygonPointB.x - polygonPointA.x)
                        * (point.y - polygonPointA.y) / (polygonPointB.y - polygonPointA.y)
                        + polygonPointA.x)) {
                insideFlag = !insideFlag;
            }
            j = i;
        }

        return insideFlag;
    }

    // true if rayPoint lies inside the triangle pointA, pointB, pointC (crossing test)
    public static boolean segmentsIntersect(Point pointA, Point pointB, Point pointC, Point rayPoint) {
        boolean insideFlag = false;

        if ((pointA.y > rayPoint.y) != (pointB.y > rayPoint.y)
                && (rayPoint.x < (pointB.x - pointA.x)
                * (rayPoint.y - pointA.y) / (pointB.y - pointA.y)
                + pointA.x)) {
            insideFlag = !insideFlag;
        }

        if ((pointB.y > rayPoint.y) != (pointC.y > rayPoint.y)
                && (rayPoint.x < (pointC.x - pointB.x)
                * (rayPoint.y - pointB.y) / (pointC.y - pointB.y)
                + pointB.x)) {
            insideFlag = !insideFlag;
        }

        if ((pointC.y > rayPoint.y) != (pointA.y > rayPoint.y)
                && (rayPoint.x < (pointA.x - pointC.x)
                * (rayPoint.y - pointC.y) / (pointA.y - pointC.y)
                + pointC.x)) {
            insideFlag = !insideFlag;
        }

        return insideFlag;
    }

    public static boolean isPointInEllipse(Ellipse ellipse, double px, double py) {
        // Values of 1 or less count, so points on the boundary are inside.
        return EllipseEquation.evaluate(px, py, ellipse) <= 1;
    }

    // true if the point lies inside the box, upper bounds exclusive
    public static boolean segmentCrossesVerticalRay(Box box, double px, double py) {
        double x1 = box.corner1.x;
        double x2 = box.corner2.x;
        double y1 = box.corner1.y;
        double y2 = box.corner2.y;
        return x1 <= px && x2 > px && y1 <= py && y2 > py;
    }

    public static boolean triangleIntersectsSegment(Quad quad, Point point) {
        // Covers the quad as two triangles, a-b-c and b-d-c, which share the edge b-c.
        return segmentsIntersect(quad.a, quad.b, quad.c, point)
                || segmentsIntersect(quad.b, quad.d, quad.c, point);
    }

    public static boolean rectContainsPointExclusive(Rect r, double x, double y) {
        // Half-open bounds, so rectangles that share an edge do not both claim points on it.
        return r.getX() <= x && r.getX() + r.getWidth() > x
                && r.getY() <= y && r.getY() + r.getHeight() > y;
    }

    // true if the point lies inside the box, bounds inclusive
    public static boolean segmentTouchesVerticalRay(Box box, double px, double py) {
        double x1 = box.corner1.x;
        double x2 = box.corner2.x;
        double y1 = box.corner1.y;
        double y2 = box.corner2.y;
        return x1 <= px && x2 >= px && y1 <= py && y2 >= py;
    }

    // returns NaN if the lines are parallel
    public static double lineIntersectionParameter(Line l1, Line l2) {
        double numerator = l2.getDx() * (l1.getY() - l2.getY()) - l2.getDy() * (l1.getX() - l2.getX());
        double denom = l2.getDy() * l1.getDx() - l1.getDy() * l2.getDx();
        if (denom == 0) {
            return Double.NaN;
        }
        // t is measured along l1 in units of its direction vector. The point is l1 at t.
        double t = numerator / denom;
        return t;
    }

    // WARNING: returns NaN if the line doesn't cross the segment, be sure to check for NaN
    public static double segmentLineParameter(Line l1, LineSegment l2) {
        double segmentDx = l2.end.x - l2.start.x;
        double segmentDy = l2.end.y - l2.start.y;

        // Zero for parallel directions, and also for a zero-length segment.
        double denom = l1.direction.x * segmentDy - l1.direction.y * segmentDx;
        if (denom == 0) {
            return Double.NaN;
        }

        // parameter along the segment
        double t2 = ((l2.start.x - l1.origin.x) * l1.direction.y + (l1.origin.y - l2.start.y) * l1.direction.x) / denom;

        // parameter along the line
        double t1 = ((l1.origin.x - l2.start.x) * segmentDy + (l2.start.y - l1.origin.y) * segmentDx)
                / (segmentDx * l1.direction.y - segmentDy * l1.direction.x);

        // t1 may be any value, because the line is unbounded. Only the segment parameter is
        // limited to [0, 1], with endpoints included.
        return t2 < 0 || t2 > 1 ? Double.NaN : t1;
    }

    public static double absoluteDifference(Polygon pgn1, Polygon pgn2) {
        double fwdDiff = new SignedAreaCalculator().computeSignedArea(pgn1, pgn2);
        // Only the magnitude is kept; the sign is discarded.
        return Math.abs(fwdDiff);
    }

    // calculates the point intersection of two lines described in homogeneous coordinates
    // returns null if intersection is at infinity
    // note if out is specified it will write the output there
    public static Point intersectInfiniteLines(HomogeneousLine l1, HomogeneousLine l2, Point out) {
        if (out == null) {
            out = new Point();
        }

        // x and y are written into out before the z test, so out is changed even when null is
        // returned.
        out.x = l1.b * l2.c - l1.c * l2.b;
        out.y = l1.c * l2.a - l1.a * l2.c;
        double z = l1.a * l2.b - l1.b * l2.a;

        if (z == 0) {
            return null;
        }
        // convert from homogeneous to cartesian coordinates
        out.x /= z;
        out.y /= z;

        return out;
    }

    /**
     * Returns 2 for two crossings, 1 for a tangent (i1 and i2 get the same point), and 0 when
     * there is none. On 0, i1 and i2 are left untouched. Otherwise both are written, so neither
     * may be null. A negative tolerance selects the default.
     */
    public static int intersectLineWithEllipse(HomogeneousLine l, Ellipse e, Point i1, Point i2, double tolerance) {
        // x = x'cos(φ) − y'sin(φ)
        // y = x'sin(φ) + y'cos(φ)
        // (x'cos(φ) − y'sin(φ))^2 / (a^2) + (x'sin(φ) + y'cos(φ))^2 / (b^2) = 1
        // this means that we intersect a line with an ellipse centered on the origin (the equation above)
        // we do this by translating the line by -e.center using homogeneous coordinates, and rotating it by -e.rotation
        // now there are only two variables to compute

        if (tolerance < 0) {
            tolerance = MathConstants.DEFAULT_TOLERANCE;
        }

        // first transform the line so the ellipse is axis-aligned and is centered at the origin
        double lineC = l.c + (l.a * e.center.x + l.b * e.center.y);
        double lineA, lineB;
        double cosang = Math.cos(e.rotation);
        double sinang = Math.sin(e.rotation);
        // Rotate the normal (a, b) by -rotation, which leaves u along radiusX and v along radiusY.
        lineA = (l.a * cosang) + (l.b * sinang);
        lineB = (-l.a * sinang) + (l.b * cosang);

        // now solve the equation for unknown single variable
        double a2 = e.radiusX * e.radiusX;
        double b2 = e.radiusY * e.radiusY;
        double resA, resB;

        int returnValue = 2;
        double u1, v1, u2, v2;

        // Divide by the larger of the two line coefficients to avoid dividing by zero or a tiny
        // value. If |lineA| is larger, u is expressed through v, and the reverse otherwise.
        if (Math.abs(lineA) > Math.abs(lineB)) {
            resA = -lineC / lineA;
            resB = -lineB / lineA;

            double qa = ((resB * resB) / a2) + (1 / b2);
            double qb = ((resA * 2 * resB) / a2);
            double qc = ((resA * resA) / a2) - 1;

            double d = (qb * qb) - (4 * qa * qc);

            // Dividing d by qa makes the tangent test independent of the quadratic's scale. Inside
            // the tolerance, d is clamped to zero so both roots coincide and one point is
            // reported.
            if (Math.abs(d / qa) < tolerance) {
                d = 0;
                returnValue = 1;
            } else if (d < 0) {
                return 0;
            }

            // solve for v first, u follows from the line equation
            double sqrt = Math.sqrt(d);
            v1 = (-qb + sqrt) / (2 * qa);
            v2 = (-qb - sqrt) / (2 * qa);
            u1 = (-(lineB * v1 + lineC)) / lineA;
            u2 = (-(lineC + lineB * v2)) / lineA;
        }
        else {
            resA = -lineC / lineB;
            resB = -lineA / lineB;

            double qa = ((resB * resB) / b2) + (1 / a2);
            double qb = ((resA * 2 * resB) / b2);
            double qc = ((resA * resA) / b2) - 1;

            double d = (qb * qb) - (4 * qa * qc);

            if (Math.abs(d / qa) < tolerance) {
                d = 0;
                returnValue = 1;
            } else if (d < 0) {
                return 0;
            }

            // solve for u first, v follows from the line equation
            double sqrt = Math.sqrt(d);
            u1 = (-qb + sqrt) / (2 * qa);
            u2 = (-qb - sqrt) / (2 * qa);
            v2 = (-(lineA * u2 + lineC)) / lineB;
            v1 = (-(lineA * u1 + lineC)) / lineB;
        }

        // first intersection point, rotated and translated back
        i1.x = (u1 * cosang - v1 * sinang) + e.center.x;
        i1.y = (u1 * sinang + v1 * cosang) + e.center.y;

        // second intersection point
        i2.x = (u2 * cosang - v2 * sinang) + e.center.x;
        i2.y = (u2 * sinang + v2 * cosang) + e.center.y;

        return returnValue;
    }

    public static Point intersectLines(Line l1, Line l2, Point out) {
        double numerator = l1.getDx() * (l2.getY() - l1.getY()) - l1.getDy() * (l2.getX() - l1.getX());
        double denom = l1.getDy() * l2.getDx() - l2.getDy() * l1.getDx();
        if (denom == 0) {
            // the lines are parallel
            return null;
        }
        // ilt is the parameter along l2, so the point is taken from l2's origin and direction.
        double ilt = numerator / denom;
        double x = l2.getDx() * ilt + l2.getX();
        double y = l2.getDy() * ilt + l2.getY();
        // out is allocated only after the parallel check. When null is returned, out is not
        // touched.
        if (out == null) {
            out = new Point();
        }
        out.set(x, y);
        return out;
    }

    public static Point intersectSegments(LineSegment l1, LineSegment l2, Point out) {
        double dx1 = l1.end.x - l1.start.x;
        double dy1 = l1.end.y - l1.start.y;
        double dx2 = l2.end.x - l2.start.x;
        double dy2 = l2.end.y - l2.start.y;

        double denom = dx1 * dy2 - dy1 * dx2;
        if (denom == 0) {
            // the lines are parallel
            return null;
        }

        // line segment intersection calculation, t1 along l2 and t2 along l1
        double t1 = ((l2.start.x - l1.start.x) * dy1 + (l1.start.y - l2.start.y) * dx1) / denom;

        double t2 = ((l1.start.x - l2.start.x) * dy2 + (l2.start.y - l1.start.y) * dx2)
                / (dy1 * dx2 - dx1 * dy2);

        // Both parameters must lie in [0, 1], endpoints included, so segments meeting at an
        // endpoint still intersect.
        if (t1 < 0 || t1 > 1 || t2 < 0 || t2 > 1) {
            return null;
        } else {
            Point point = out == null ? new Point() : out;
            point.set(l2.start.x + dx2 * t1, l2.start.y + dy2 * t1);
            return point;
        }
    }

    // calculates the cross product, point of intersection, of two lines described in homogeneous coordinates
    public static Vector3 crossHomogeneous(HomogeneousLine l1, HomogeneousLine l2, Vector3 res) {
        if (res == null) {
            res = new Vector3();
        }
        // p = l1 × l2
        res.x = l1.b * l2.c - l1.c * l2.b;
        res.y = l1.c * l2.a - l1.a * l2.c;
        // z is zero for parallel lines. The result is not divided by z, so it is homogeneous, not
        // cartesian.
        res.z = l1.a * l2.b - l1.b * l2.a;

        return res;
    }

    // calculates the intersection point of the line through segmentPointA, segmentPointB
    // with the line through linePointA, linePointB; returns null if they are parallel
    public static Point intersectSegmentWithLine(Point segmentPointA, Point segmentPointB,
                                                 Point linePointA, Point linePointB, Point out) {

        Point point = out == null ? new Point() : out;

        double segmentDx = segmentPointB.x - segmentPointA.x;
        double segmentDy = segmentPointB.y - segmentPointA.y;
        double lineDx = linePointB.x - linePointA.x;
        double lineDy = linePointB.y - linePointA.y;

        double numerator = (linePointA.x - segmentPointA.x) * segmentDy
                + (segmentPointA.y - linePointA.y) * segmentDx;

        double denom = segmentDx * lineDy - segmentDy * lineDx;

        if (denom == 0) {
            return null;
        } else {
            // Neither parameter is bounded. The point lies on the line through linePointA and
            // linePointB at t1.
            double t1 = numerator / denom;
            point.x = linePointA.x + lineDx * t1;
            point.y = linePointA.y + t1 * lineDy;
            return point;
        }
    }

    // calculates the intersection area between two rectangles
    public static Rect intersectRectangles(Rect r1, Rect r2) {
        double x, y, w, h;

        // Touching rectangles return null. For example, r1 at x=0 with w=10 and r2 at x=5 with
        // w=10 gives x=5 and w=min(10,15)-5=5.
        if (r1.getX() >= r2.getX()) {
            if (r1.getX() >= r2.getX() + r2.getWidth()) {
                return null;
            }
            x = r1.getX();
            w = Math.min(r1.getX() + r1.getWidth(), r2.getX() + r2.getWidth()) - r1.getX();
        }
        else {
            if (r1.getX() + r1.getWidth() <= r2.getX()) {
                return null;
            }
            x = r2.getX();
            w = Math.min(r1.getX() + r1.getWidth(), r2.getX() + r2.getWidth()) - r2.getX();
        }
        if (r1.getY() >= r2.getY()) {
            if (r1.getY() >= r2.getY() + r2.getHeight()) {
                return null;
            }
            y = r1.getY();
            h = Math.min(r1.getY() + r1.getHeight(), r2.getY() + r2.getHeight()) - r1.getY();
        }
        else {
            if (r1.getY() + r1.getHeight() <= r2.getY()) {
                return null;
            }
            y = r2.getY();
            h = Math.min(r1.getY() + r1.getHeight(), r2.getY() + r2.getHeight()) - r2.getY();
        }

        return new Rect(x, y, w, h);
    }

    // calculates the intersection area between two axis-aligned bounding boxes
    public static double boundingBoxOverlapArea(Box bb1, Box bb2) {
        // no overlap, no area
        if (!boxesOverlap(bb1, bb2)) {
            return 0;
        }

        return (Math.min(bb1.corner2.x, bb2.corner2.x) - Math.max(bb1.corner1.x, bb2.corner1.x))
                * (Math.min(bb1.corner2.y, bb2.corner2.y) - Math.max(bb1.corner1.y, bb2.corner1.y));
    }

    // calculates the intersection box between two axis-aligned bounding boxes
    public static boolean intersectBoxes(Box bb1, Box bb2, Box out) {
        // no overlap, out stays untouched
        if (!boxesOverlap(bb1, bb2)) {
            return false;
        }

        // boxesOverlap is strict, so the box written here always has positive width and height.
        out.corner1.x = Math.max(bb1.corner1.x, bb2.corner1.x);
        out.corner2.x = Math.min(bb1.corner2.x, bb2.corner2.x);
        out.corner1.y = Math.max(bb1.corner1.y, bb2.corner1.y);
        out.corner2.y = Math.min(bb1.corner2.y, bb2.corner2.y);

        return true;
    }

    // returns true if two bounding boxes overlap, touching edges do not count
    public static boolean boxesOverlap(Box bb1, Box bb2) {
        // Strict comparisons mean boxes that only share an edge or corner do not overlap.
        return bb1.corner1.x < bb2.corner2.x && bb1.corner2.x > bb2.corner1.x
                && bb1.corner1.y < bb2.corner2.y && bb1.corner2.y > bb2.corner1.y;
    }
}
