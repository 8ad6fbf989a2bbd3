package sdk.common.base.util.collection;

import java.util.ArrayList;

/**
 * Ordered list of the SDK's registered objects.
 */
public class ObjectList<T> extends ArrayList<T> {
}
