/*
 * Pairs an enterprise id with its name, which the only constructor sets together; because a
 * constructor is declared, Java supplies no no-argument one, and the setters can change either
 * value afterwards.
 */
package ltd.deepblue.eip.http.model;

public class VenderEnterprise {

    public String EnterpriseId;
    public String EnterpriseName;

    public VenderEnterprise(String id, String name) {
        EnterpriseId = id;
        EnterpriseName = name;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }
}
