/*
 * Holds one configuration entry as a key, a string value and an int type, tied to a client app
 * code. Childs and Properties are both lists of ConfigModel, so an entry can nest further entries
 * through two separate branches to any depth. Code walking this tree must follow both branches and
 * handle null lists.
 */
package ltd.deepblue.eip.http.model.config;

import java.io.Serializable;
import java.util.List;

public class ConfigModel implements Serializable {
    public List<ConfigModel> Childs;
    public String ClientAppCode;
    public boolean ExplicitLoad;
    public String Key;
    public List<ConfigModel> Properties;
    /**
     * Raw int with no mapping here; Value stays a string whatever Type holds.
     */
    public int Type;
    public String Value;


    public List<ConfigModel> getChilds() {
        return Childs;
    }

    public String getClientAppCode() {
        return ClientAppCode;
    }

    public boolean getExplicitLoad() {
        return ExplicitLoad;
    }

    public String getKey() {
        return Key;
    }

    public List<ConfigModel> getProperties() {
        return Properties;
    }

    public int getType() {
        return Type;
    }

    public String getValue() {
        return Value;
    }


    public void setChilds(List<ConfigModel> Childs) {
        this.Childs = Childs;
    }

    public void setClientAppCode(String ClientAppCode) {
        this.ClientAppCode = ClientAppCode;
    }

    public void setExplicitLoad(boolean ExplicitLoad) {
        this.ExplicitLoad = ExplicitLoad;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setProperties(List<ConfigModel> Properties) {
        this.Properties = Properties;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

}
