/*
 * A serializable rule record with a code, an int length and a list of CharMatch entries. The
 * getters and setters pass the public fields through, so a list given to setCharMatchs is shared,
 * not copied.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.util.List;

public class CategoryMatch implements Serializable {
    public String Code;
    public int Length;
    public List<CharMatch> CharMatchs;

    public List<CharMatch> getCharMatchs() {
        return CharMatchs;
    }

    public String getCode() {
        return Code;
    }

    public int getLength() {
        return Length;
    }

    public void setCharMatchs(List<CharMatch> charMatchs) {
        this.CharMatchs = charMatchs;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setLength(int length) {
        this.Length = length;
    }
}
