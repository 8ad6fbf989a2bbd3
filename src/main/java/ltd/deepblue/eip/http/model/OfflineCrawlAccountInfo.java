/*
 * Extends OfflineModelBase with a single Data field holding one OfflineCrawlAccount, which is null
 * until set.
 */
package ltd.deepblue.eip.http.model;

import ltd.deepblue.eip.http.model.email.OfflineModelBase;

public class OfflineCrawlAccountInfo extends OfflineModelBase {

    public OfflineCrawlAccount Data;

    public OfflineCrawlAccount getData() {
        return Data;
    }

    public void setData(OfflineCrawlAccount data) {
        Data = data;
    }
}
