/*
 * A serializable entry of an int index, an int operate code and a string value, with accessors
 * that read and write the public fields unchanged.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class CharMatch implements Serializable {
    public int Index;
    /**
     * Operate is a bare int, and no constants for its codes are defined here.
     */
    public int Operate;
    public String Value;

    public int getIndex() {
        return Index;
    }

    public int getOperate() {
        return Operate;
    }

    public String getValue() {
        return Value;
    }

    public void setIndex(int index) {
        this.Index = index;
    }

    public void setOperate(int operate) {
        this.Operate = operate;
    }

    public void setValue(String value) {
        this.Value = value;
    }
}
