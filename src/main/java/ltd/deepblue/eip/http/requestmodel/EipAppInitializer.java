/*
 * Empty Serializable class with no fields, so serialized instances carry no field values.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.io.Serializable;

public class EipAppInitializer implements Serializable {
}
