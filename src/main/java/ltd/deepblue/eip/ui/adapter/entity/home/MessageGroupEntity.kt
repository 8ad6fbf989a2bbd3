package ltd.deepblue.eip.ui.adapter.entity.home

/**
 * The latest-messages card of the home list; the adapter reads the messages from the local store.
 */
class MessageGroupEntity : TypedMultiItem() {
    init {
        itemType = 13
    }
}
