/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class ThirdCodes implements Serializable {
}
