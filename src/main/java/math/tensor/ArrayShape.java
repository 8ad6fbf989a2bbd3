package math.tensor;

/**
 *
 * <p>
 * A {@link Shape} that adds no further members.
 * </p>
 *
 */
public interface ArrayShape extends Shape {
}
