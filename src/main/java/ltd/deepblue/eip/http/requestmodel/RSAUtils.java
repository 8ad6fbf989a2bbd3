/*
 * Serializable class with no fields or methods of its own.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.io.Serializable;

public class RSAUtils implements Serializable {

}
