/*
 * Measures how far an integer 2D point lies from a line or segment by projecting it onto the
 * direction with a parameter t and passing the projected and original coordinates to a distance
 * helper. The two line methods run identical code, and the segment method clamps t to the
 * segment's ends.
 */
package app.geometry;

import app.math.lines.IntLine2;
import app.math.lines.IntSegment2;
import app.math.vectors.IntPoint2;
import app.util.PlanarDistance;
import app.util.PointDistance;

public class SegmentDistance {
   // Distance from the point to its projection onto the line.
   public static double pointToLineDistance(IntLine2 line, IntPoint2 point) {
      // t counts direction vectors from the origin and is not clamped, so the projection can fall
      // anywhere on the line.
      double t = (double)(
         line.dx * (point.x - line.origin.x) + line.dy * (point.y - line.origin.y)
      )
         / (line.dx * line.dx + line.dy * line.dy);
      return PlanarDistance.distance(
         line.origin.x + t * line.dx,
         line.origin.y + t * line.dy,
         point.x,
         point.y
      );
   }

   // Distance from the point to the segment, clamped to its ends.
   public static double pointToSegmentDistance(IntSegment2 segment, IntPoint2 point) {
      int dx = segment.end.x - segment.start.x;
      int dy = segment.end.y - segment.start.y;
      double t = (double)(dx * (point.x - segment.start.x) + dy * (point.y - segment.start.y))
         / (dx * dx + dy * dy);
      // A zero-length segment makes t 0.0/0.0, which is NaN, so it takes the start-point branch.
      // Example: (0,0)–(4,0) with point (2,3) gives t = 8/16 = 0.5 and projection (2,0).
      if (t < 0.0 || Double.isNaN(t)) {
         return PointDistance.distance(
            segment.start.x, segment.start.y, point.x, point.y
         );
      } else {
         return t > 1.0
            ? PointDistance.distance(
               segment.end.x, segment.end.y, point.x, point.y
            )
            : PlanarDistance.distance(
               segment.start.x + dx * t,
               segment.start.y + t * dy,
               point.x,
               point.y
            );
      }
   }

   // Same projection and distance as pointToLineDistance.
   public static double pointToInfiniteLineDistance(IntLine2 line, IntPoint2 point) {
      double t = (double)(
         line.dx * (point.x - line.origin.x) + line.dy * (point.y - line.origin.y)
      )
         / (line.dx * line.dx + line.dy * line.dy);
      return PlanarDistance.distance(
         line.origin.x + t * line.dx,
         line.origin.y + t * line.dy,
         point.x,
         point.y
      );
   }
}
