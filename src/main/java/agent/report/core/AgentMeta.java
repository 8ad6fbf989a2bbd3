/*
 * Read-only triple of name, value and type strings carried inside AgentConfig. The constructor
 * stores its arguments as given, including nulls, without checks.
 */
package agent.report.core;

public class AgentMeta {
    private String keyName;
    private String keyValue;
    private String keyType;

    public AgentMeta(String key, String value, String type) {
        this.keyName = key;
        this.keyValue = value;
        this.keyType = type;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getKeyType() {
        return keyType;
    }
}
