/*
 * Plain bean that pairs an enterprise id with a joined flag; it does not extend ApiResponseBase,
 * and unlike the surrounding responses its fields are private and camelCase.
 */
package ltd.deepblue.eip.http.response.invoice;

public class UserEnterpriseInfo {
    private String enterpriseId;
    private boolean isJoinedFangXin;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    /**
     * Together with setJoinedFangXin, this accessor exposes a bean property named joinedFangXin;
     * the flag defaults to false.
     */
    public boolean isJoinedFangXin() {
        return isJoinedFangXin;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setJoinedFangXin(boolean joinedFangXin) {
        isJoinedFangXin = joinedFangXin;
    }
}
