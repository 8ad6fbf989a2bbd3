/*
 * Extends EnterpriseItem with the binding between a user and an enterprise: an Eip user id, an
 * enterprise-side user id, enterprise id and name, an admin flag and a join date. It also inherits
 * Id, Name and the current-user fields. Nothing here keeps EnterpriseId equal to the inherited Id,
 * or EnterpriseName equal to Name.
 */
package ltd.deepblue.eip.http.model.enterprise;

public class UserBindEnterpriseItem extends EnterpriseItem{

  public String getEipUserId() {
    return EipUserId;
  }
  public void setEipUserId(String eipUserId) {
    EipUserId = eipUserId;
  }
  public String EipUserId;

  public String getEnterpriseUserId() {
    return EnterpriseUserId;
  }
  public void setEnterpriseUserId(String enterpriseUserId) {
    EnterpriseUserId = enterpriseUserId;
  }
  public String EnterpriseUserId;

  public String getEnterpriseId() {
    return EnterpriseId;
  }
  public void setEnterpriseId(String enterpriseId) {
    EnterpriseId = enterpriseId;
  }
  public String EnterpriseId;

  public String getEnterpriseName() {
    return EnterpriseName;
  }
  public void setEnterpriseName(String enterpriseName) {
    EnterpriseName = enterpriseName;
  }
  public String EnterpriseName;
 
  public boolean getIsAdmin() {
    return IsAdmin;
  }
  public void setIsAdmin(boolean isAdmin) {
    IsAdmin = isAdmin;
  }
  /**
   * Separate from the inherited Roles list and IsEnterpriseCreator flag. Neither is derived from
   * the other here.
   */
  public boolean IsAdmin;

  public String getJoinDate() {
    return JoinDate;
  }
  public void setJoinDate(String joinDate) {
    JoinDate = joinDate;
  }
  /**
   * A String with no date format check.
   */
  public String JoinDate;

}
