/*
 * Declares no members; the class is an empty serializable type.
 */
package ltd.deepblue.eip.push.model;

import java.io.Serializable;

public class UIActionCodes implements Serializable {
}
