package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): an invoice title changed; type 1 deleted, 2 created, 3 updated,
 * with the created data.
 */
public class EventMessage {
    public int type;
    public Object data;
}
