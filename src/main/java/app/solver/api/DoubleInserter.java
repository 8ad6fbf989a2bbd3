package app.solver.api;

import solver.types.DoubleType;
import solver.types.Typed;

/**
 * {@link Inserter} for {@link DoubleType} tensors that also exposes its type via {@link Typed}.
 *
 * @see Inserter
 * @see Typed
 */
public interface DoubleInserter extends Inserter<DoubleType>, Typed {
}
