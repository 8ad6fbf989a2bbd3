package ltd.deepblue.eip.holder.list;

import java.util.List;

/**
 * EventBus event: the ids of the folders that were deleted.
 */
public class StringListHolder {
    public List<String> value;

    public StringListHolder(List<String> value) {
        this.value = value;
    }
}
