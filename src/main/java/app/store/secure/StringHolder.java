/*
 * Wraps one public mutable string in a Serializable object; the constructor may store null.
 */
package app.store.secure;

import java.io.Serializable;

public class StringHolder implements Serializable {
    public String text = "";

    public StringHolder(String value) {
        text = value;
    }
}
