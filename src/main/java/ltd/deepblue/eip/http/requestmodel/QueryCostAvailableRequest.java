/*
 * Carries an enterprise identifier and a feature set string through plain getters and setters, and
 * inherits the fields of ApiResponseBase. Both strings are null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class QueryCostAvailableRequest extends ApiResponseBase {
    public String EnterpriseId;

    public String FeatureSet;

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getFeatureSet() {
        return FeatureSet;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setFeatureSet(String featureSet) {
        FeatureSet = featureSet;
    }
}
