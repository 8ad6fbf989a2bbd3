/*
 * Adds an EmailBodyInfo payload, Data, to the id, update time and action type from
 * OfflineModelBase.
 */
package ltd.deepblue.eip.http.model.email;

public class OfflineEmailInfo extends OfflineModelBase {
    public EmailBodyInfo getData() {
        return Data;
    }
    public void setData(EmailBodyInfo data) {
        Data = data;
    }
    public EmailBodyInfo Data;
}
