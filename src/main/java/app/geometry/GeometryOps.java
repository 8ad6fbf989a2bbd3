/*
 * Computes nearest points, projections and ray parameters for 3D points, rays, segments and
 * planes, each as an independent static function over plain float fields. Point-returning methods
 * fill a caller-supplied Point3, or a new one when it is null, and return it, so callers can reuse
 * one object across calls. The paired ray and segment methods solve the same closest-approach
 * system from dot products of the origin offset and the two directions. The segment form clamps by
 * handing off to closestPointOnSegment. Parallel inputs are reported as null, NaN or false instead
 * of a result.
 */
package app.geometry;

import app.geometry.barycentric.Barycentric;
import app.math.Tuple3;
import app.math.lines.Ray3;
import app.math.lines.Segment3;
import app.math.planes.PlaneEquation;
import app.math.planes.PointNormalPlane;
import app.math.vectors.Point3;

public class GeometryOps {
   public GeometryOps() {
   }

   // Point of the plane ax + by + cz = d nearest to the origin.
   public static Point3 closestPointOnPlane(PlaneEquation plane, Point3 result) {
      // A null result means a fresh Point3 is allocated; otherwise the caller's object is
      // overwritten and returned.
      if (result == null) {
         result = new Point3();
      }

      // The point is the normal scaled by d over its squared length; for a=0, b=0, c=2, d=4 this
      // gives (0, 0, 2).
      float normalLengthSq = plane.a * plane.a + plane.b * plane.b + plane.c * plane.c;
      result.x = plane.a * plane.d / normalLengthSq;
      result.y = plane.b * plane.d / normalLengthSq;
      result.z = plane.c * plane.d / normalLengthSq;
      return result;
   }

   // Ray parameter of the projection of the point onto the ray.
   public static float distanceAlongRay(Ray3 ray, Point3 point) {
      float dx = point.x - ray.origin.x;
      float dy = point.y - ray.origin.y;
      float dz = point.z - ray.origin.z;
      // Dividing by the squared direction length expresses the answer in direction lengths, so
      // origin + t * direction is the projected point: origin (0,0,0), direction (2,0,0) and point
      // (4,1,0) give 8 / 4 = 2.
      return (ray.direction.x * dx + ray.direction.y * dy + ray.direction.z * dz) / ray.direction.lengthSquared();
   }

   // Midpoint of the shortest connection between two rays; null if they are parallel.
   public static Point3 closestMidpointOfRays(Ray3 first, Ray3 second, Point3 result) {
      if (result == null) {
         result = new Point3();
      }

      Tuple3 firstOrigin = first.origin;
      Tuple3 secondOrigin = second.origin;
      // result is reused as scratch for the offset first.origin minus second.origin; when the rays
      // are parallel, null is returned with result left holding that offset.
      result.x = firstOrigin.x - secondOrigin.x;
      result.y = firstOrigin.y - secondOrigin.y;
      result.z = firstOrigin.z - secondOrigin.z;
      float offsetDotSecond = DotProductUtil.dotProduct3dFloatPair(result, second.direction);
      float directionsDot = DotProductUtil.dotProduct3dFloatPair(second.direction, first.direction);
      float secondLengthSq = DotProductUtil.dotProduct3dFloatPair(second.direction, second.direction);
      // With w the offset, a = d1·d1, b = d1·d2 and c = d2·d2, this is b(w·d2) − c(w·d1), the
      // numerator of the first ray's parameter.
      float numerator = offsetDotSecond * directionsDot - DotProductUtil.dotProduct3dFloatPair(result, first.direction) * secondLengthSq;
      float firstLengthSq = DotProductUtil.dotProduct3dFloatPair(first.direction, first.direction);
      float denominator = firstLengthSq * secondLengthSq - directionsDot * directionsDot;
      // The denominator ac − b² is zero when the directions are parallel, leaving no unique
      // closest pair.
      if (denominator == 0.0F) {
         return null;
      } else {
         float firstParam = numerator / denominator;
         // The second parameter follows from the first as (w·d2 + b·t1) / c. Example: first origin
         // (0,0,0) with direction (1,0,0) and second origin (2,−1,1) with direction (0,1,0) give
         // t1 = 2 and t2 = 1, closest points (2,0,0) and (2,0,1), and midpoint (2,0,0.5).
         float secondParam = (offsetDotSecond + directionsDot * firstParam) / secondLengthSq;
         Tuple3 firstPoint = first.origin;
         float sumX = firstPoint.x + first.direction.x * firstParam;
         secondOrigin = second.origin;
         sumX += secondOrigin.x + second.direction.x * secondParam;
         float sumY = firstPoint.y + first.direction.y * firstParam + (secondOrigin.y + second.direction.y * secondParam);
         float sumZ = firstPoint.z + firstParam * first.direction.z + (secondOrigin.z + secondParam * second.direction.z);
         result.x = sumX * 0.5F;
         result.y = sumY * 0.5F;
         result.z = sumZ * 0.5F;
         return result;
      }
   }

   // Orthogonal projection of the point onto the ray's line.
   public static Point3 projectPointOntoRay(Ray3 ray, Point3 point, Point3 result) {
      if (result == null) {
         result = new Point3();
      }

      float dx = point.x - ray.origin.x;
      float dy = point.y - ray.origin.y;
      float dz = point.z - ray.origin.z;
      float directionLengthSq = ray.direction.lengthSquared();
      float projection = dx * ray.direction.x + dy * ray.direction.y + dz * ray.direction.z;
      // The same parameter as distanceAlongRay is applied to each direction component; it is not
      // clamped, so points behind the origin project backward along the line.
      result.x = ray.origin.x + ray.direction.x * projection / directionLengthSq;
      result.y = ray.origin.y + ray.direction.y * projection / directionLengthSq;
      result.z = ray.origin.z + projection * ray.direction.z / directionLengthSq;
      return result;
   }

   // Midpoint of the shortest connection between two segments, clamped to their ends; null if they are parallel.
   public static Point3 closestMidpointOfSegments(Segment3 first, Segment3 second, Point3 result) {
      if (result == null) {
         result = new Point3();
      }

      Tuple3 firstStart = first.start;
      Tuple3 secondStart = second.start;
      result.x = firstStart.x - secondStart.x;
      result.y = firstStart.y - secondStart.y;
      result.z = firstStart.z - secondStart.z;
      // The directions are normalized below, so both parameters become distances from each
      // segment's start and can be compared with the segment lengths directly.
      float firstDirX = first.end.x - firstStart.x;
      float firstDirY = first.end.y - firstStart.y;
      float firstDirZ = first.end.z - firstStart.z;
      float secondDirX = second.end.x - secondStart.x;
      float secondDirY = second.end.y - secondStart.y;
      float secondDirZ = second.end.z - secondStart.z;
      float firstLength = (float)Math.sqrt(firstDirX * firstDirX + firstDirY * firstDirY + firstDirZ * firstDirZ);
      float secondLength = (float)Math.sqrt(secondDirX * secondDirX + secondDirY * secondDirY + secondDirZ * secondDirZ);
      firstDirX /= firstLength;
      firstDirY /= firstLength;
      firstDirZ /= firstLength;
      secondDirX /= secondLength;
      secondDirY /= secondLength;
      secondDirZ /= secondLength;
      float offsetDotSecond = result.x * secondDirX + result.y * secondDirY + result.z * secondDirZ;
      float directionsDot = secondDirX * firstDirX + secondDirY * firstDirY + secondDirZ * firstDirZ;
      float numerator = offsetDotSecond * directionsDot - (result.x * firstDirX + result.y * firstDirY + result.z * firstDirZ);
      // With unit directions a and c are 1, so the denominator reduces to 1 − b².
      float denominator = 1.0F - directionsDot * directionsDot;
      if (denominator == 0.0F) {
         return null;
      } else {
         float firstParam = numerator / denominator;
         // Only the first out-of-range parameter is acted on, and the answer is then the point of
         // the other segment nearest the overshot endpoint, not a midpoint. Example: first
         // (0,0,0)–(1,0,0) and second (2,−1,1)–(2,3,1) give firstParam 2 > 1, so the result is
         // (2,0,1).
         if (firstParam < 0.0F) {
            return closestPointOnSegment(second, first.start, result);
         } else if (firstParam > firstLength) {
            return closestPointOnSegment(second, first.end, result);
         } else {
            float secondParam = offsetDotSecond + directionsDot * firstParam;
            if (secondParam < 0.0F) {
               return closestPointOnSegment(first, second.start, result);
            } else if (secondParam > secondLength) {
               return closestPointOnSegment(first, second.end, result);
            } else {
               // Both parameters lie inside their segments; with the first segment extended to
               // (4,0,0), the example above yields (2,0,0.5).
               float sumX = firstStart.x + firstDirX * firstParam;
               secondStart = second.start;
               sumX += secondStart.x + secondDirX * secondParam;
               float sumY = firstStart.y + firstDirY * firstParam + (secondStart.y + secondDirY * secondParam);
               float sumZ = firstStart.z + firstParam * firstDirZ + (secondStart.z + secondParam * secondDirZ);
               result.x = sumX * 0.5F;
               result.y = sumY * 0.5F;
               result.z = sumZ * 0.5F;
               return result;
            }
         }
      }
   }

   // Orthogonal projection of the point onto the plane ax + by + cz = d.
   public static Point3 projectPointOntoPlane(PlaneEquation plane, Point3 point, Point3 result) {
      if (result == null) {
         result = new Point3();
      }

      // a·p − d is the signed offset scaled by the normal's length, and dividing by the squared
      // length below removes that scaling. Example: plane (0,0,2,4) and point (1,1,5) give 6, then
      // z = 5 − 2·6/4 = 2.
      float signedDistance = plane.a * point.x + plane.b * point.y + plane.c * point.z - plane.d;
      float normalLengthSq = plane.a * plane.a + plane.b * plane.b + plane.c * plane.c;
      result.x = point.x - plane.a * signedDistance / normalLengthSq;
      result.y = point.y - plane.b * signedDistance / normalLengthSq;
      result.z = point.z - plane.c * signedDistance / normalLengthSq;
      return result;
   }

   // Point of the segment nearest to the given point.
   public static Point3 closestPointOnSegment(Segment3 segment, Point3 point, Point3 result) {
      if (result == null) {
         result = new Point3();
      }

      float offsetX = point.x - segment.start.x;
      float offsetY = point.y - segment.start.y;
      float offsetZ = point.z - segment.start.z;
      float dirX = segment.end.x - segment.start.x;
      float dirY = segment.end.y - segment.start.y;
      float dirZ = segment.end.z - segment.start.z;
      float length = (float)Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
      // along is measured in distance units, so it is compared with length and divided by it again
      // when interpolating. Example: segment (0,0,0)–(4,0,0) and point (1,2,0) give along 1 and
      // result (1,0,0); point (−1,0,0) gives −1 and clamps to start.
      float along = (offsetX * dirX + offsetY * dirY + offsetZ * dirZ) / length;
      if (along <= 0.0F) {
         result.set(segment.start);
      } else if (along >= length) {
         result.set(segment.end);
      } else {
         result.x = segment.start.x + dirX * along / length;
         result.y = segment.start.y + dirY * along / length;
         result.z = segment.start.z + along * dirZ / length;
      }

      return result;
   }

   // Orthogonal projection of the point onto a plane given by a point and a normal.
   public static Point3 projectPointOntoPlaneNormal(PointNormalPlane plane, Point3 point, Point3 result) {
      if (result == null) {
         result = new Point3();
      }

      // The plane's d is recovered as normal·point so the projection of projectPointOntoPlane
      // applies; the normal need not be unit length.
      float planeOffset = plane.normal.x * plane.point.x + plane.normal.y * plane.point.y + plane.normal.z * plane.point.z;
      float signedDistance = plane.normal.x * point.x + plane.normal.y * point.y + plane.normal.z * point.z - planeOffset;
      float normalLengthSq = plane.normal.x * plane.normal.x + plane.normal.y * plane.normal.y + plane.normal.z * plane.normal.z;
      result.x = point.x - plane.normal.x * signedDistance / normalLengthSq;
      result.y = point.y - plane.normal.y * signedDistance / normalLengthSq;
      result.z = point.z - plane.normal.z * signedDistance / normalLengthSq;
      return result;
   }

   /**
    * Builds a new Barycentric for each call, sets its triangle to a, b, c and lets compute write
    * its output for point into result.
    */
   public static Point3 barycentricPoint(Point3 a, Point3 b, Point3 c, Point3 point, Point3 result) {
      if (result == null) {
         result = new Point3();
      }

      Barycentric barycentric = new Barycentric();
      barycentric.setTriangle(a, b, c);
      barycentric.compute(point, result);
      return result;
   }

   // Ray parameter where the ray meets the plane; NaN if the ray is parallel to it.
   public static float rayPlaneDistance(Ray3 ray, PointNormalPlane plane) {
      float dx = plane.point.x - ray.origin.x;
      float dy = plane.point.y - ray.origin.y;
      float dz = plane.point.z - ray.origin.z;
      float offsetDotNormal = dx * plane.normal.x + dy * plane.normal.y + dz * plane.normal.z;
      float directionDotNormal = ray.direction.dot(plane.normal);
      // The parameter is in direction lengths and is negative when the plane lies behind the
      // origin. Example: origin (0,0,0), direction (0,0,2), plane point (0,0,4) and normal (0,0,1)
      // give 4 / 2 = 2, hitting (0,0,4).
      return directionDotNormal == 0.0F ? Float.NaN : offsetDotNormal / directionDotNormal;
   }

   // Writes the parameters of the closest points of both rays into vals; false if they are parallel.
   public static boolean intersectRays(Ray3 first, Ray3 second, float[] vals) {
      // This uses the same system as closestMidpointOfRays but keeps the offset in locals; vals
      // needs at least two entries and is left unchanged when false is returned.
      float dx = first.origin.x - second.origin.x;
      float dy = first.origin.y - second.origin.y;
      float dz = first.origin.z - second.origin.z;
      float offsetDotSecond = DotProductUtil.dotProduct3dFloat(dx, dy, dz, second.direction);
      float directionsDot = DotProductUtil.dotProduct3dFloatPair(second.direction, first.direction);
      float secondLengthSq = DotProductUtil.dotProduct3dFloatPair(second.direction, second.direction);
      float numerator = offsetDotSecond * directionsDot - DotProductUtil.dotProduct3dFloat(dx, dy, dz, first.direction) * secondLengthSq;
      float firstLengthSq = DotProductUtil.dotProduct3dFloatPair(first.direction, first.direction);
      float denominator = firstLengthSq * secondLengthSq - directionsDot * directionsDot;
      if (denominator == 0.0F) {
         return false;
      } else {
         float firstParam = numerator / denominator;
         // vals[0] belongs to the first ray and vals[1] to the second, each in its own direction
         // lengths; origin + param * direction gives each closest point.
         vals[0] = firstParam;
         vals[1] = (offsetDotSecond + directionsDot * firstParam) / secondLengthSq;
         return true;
      }
   }
}
