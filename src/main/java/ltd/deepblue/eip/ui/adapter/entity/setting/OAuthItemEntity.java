/*
 * Settings-list row that wraps an OAuth account item, tagged TYPE_OAUTH so the adapter picks its
 * layout.
 */
package ltd.deepblue.eip.ui.adapter.entity.setting;

import ltd.deepblue.eip.http.model.account.OAuthItem;

public class OAuthItemEntity extends BaseMultiItem {
    public OAuthItem oauthItem;

    public OAuthItemEntity(OAuthItem item) {
        oauthItem = item;
        itemType = TYPE_OAUTH;
    }
}
