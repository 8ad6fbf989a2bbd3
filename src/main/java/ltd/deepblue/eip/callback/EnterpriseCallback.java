package ltd.deepblue.eip.callback;

import ltd.deepblue.eip.http.model.enterprise.EnterpriseModel;

/**
 * A row chosen in an enterprise list (the bind-enterprise screen's two lists).
 */
public interface EnterpriseCallback {
    void onEnterpriseSelected(EnterpriseModel enterpriseModel);
}
