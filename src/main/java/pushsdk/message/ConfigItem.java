/*
 * Holds an immutable key/value pair whose identity is its key alone.
 */
package pushsdk.message;

public final class ConfigItem
{
    private String key;
    private String value;
    
    public ConfigItem(final String key, final String value) {
        this.value = value;
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    /**
     * Two items are equal when their keys match, with two null keys counting as a match. The value
     * is ignored, so a HashSet will not add an item whose key is already present, even if its
     * value differs.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final ConfigItem configItem = (ConfigItem)o;
        if (this.key == null) {
            if (configItem.key != null) {
                return false;
            }
        }
        else if (!this.key.equals(configItem.key)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        if (this.key == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.key.hashCode();
        }
        // Derived from the key only, which keeps it consistent with equals; a null key gives 0 +
        // 31 = 31.
        return hashCode + 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ConfigItem{mKey='");
        sb.append(this.key);
        sb.append('\'');
        sb.append(", mValue='");
        sb.append(this.value);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
