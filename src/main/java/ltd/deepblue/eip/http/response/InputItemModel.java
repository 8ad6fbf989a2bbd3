/*
 * Serializable name and value pair of strings with plain getters and setters.
 */
package ltd.deepblue.eip.http.response;

import java.io.Serializable;

public class InputItemModel implements Serializable {
	public String getName() {
		return Name;
	}

	public String getValue() {
		return Value;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setValue(String value) {
		Value = value;
	}

	private String Name;
	private String Value;
}
