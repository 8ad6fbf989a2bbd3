/*
 * An empty serializable class that declares no fields, constants or methods.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class FamilyConstant implements Serializable {
}
