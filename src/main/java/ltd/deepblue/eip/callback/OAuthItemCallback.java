package ltd.deepblue.eip.callback;

import com.chad.library.adapter.base.BaseViewHolder;

import ltd.deepblue.eip.http.model.account.OAuthItem;

/**
 * Told by the bound-accounts list when the user switches on a third-party account that is not bound yet.
 */
public interface OAuthItemCallback {
    void onBindItem(BaseViewHolder holder, OAuthItem authItem);
}
