/*
 * Describes one enterprise as seen by a current user: creator and default flags, roles, an
 * apply-user count, tax id, user status, compliance rules, config, current user id and name, and
 * the enterprise's id, name, logo, abbreviation, taxer property, creator and record date. Nested
 * objects and the roles list are stored by reference, so a getter returns the very object that was
 * set. UserBindEnterpriseItem extends this class with binding fields.
 */
package ltd.deepblue.eip.http.model.enterprise;

import java.io.Serializable;
import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceComplianceRules;

/**
 * Config is an EnterpriseConfig, which is Serializable. Every other non-null reference field must
 * also be serializable for Java serialization of this object to succeed.
 */
public class EnterpriseItem implements Serializable {

  public boolean getIsEnterpriseCreator() {
    return IsEnterpriseCreator;
  }
  public void setIsEnterpriseCreator(boolean isEnterpriseCreator) {
    IsEnterpriseCreator = isEnterpriseCreator;
  }
  public boolean IsEnterpriseCreator;



  public List<String> getRoles() {
    return Roles;
  }
  public void setRoles(List<String> roles) {
    Roles = roles;
  }
  /**
   * setRoles stores the list it is given, not a copy, and getRoles returns that same list. Adding
   * to it therefore changes this item. The field is null until set.
   */
  public List<String> Roles;


    public int getApplyUserCount() {
        return ApplyUserCount;
    }
    public void setApplyUserCount(int applyUserCount) {
        ApplyUserCount = applyUserCount;
    }
    /**
     * Defaults to 0 and is not computed from any list here.
     */
    public int ApplyUserCount;



  public String getTaxIdentificationNumber() {
    return TaxIdentificationNumber;
  }
  public void setTaxIdentificationNumber(String taxIdentificationNumber) {
    TaxIdentificationNumber = taxIdentificationNumber;
  }
  public String TaxIdentificationNumber;



    public int getUserStatus() {
        return UserStatus;
    }
    public void setUserStatus(int userStatus) {
        UserStatus = userStatus;
    }
    /**
     * An int code with no constants defined here, so any value is accepted.
     */
    public int UserStatus;

  public InvoiceComplianceRules getComplianceRules() {
    return ComplianceRules;
  }
  public void setComplianceRules(InvoiceComplianceRules complianceRules) {
    ComplianceRules = complianceRules;
  }
  /**
   * Held by reference, like Config. Callers that change the returned InvoiceComplianceRules change
   * this item.
   */
  public InvoiceComplianceRules ComplianceRules;

    public EnterpriseConfig getConfig() {
        return Config;
    }

    public void setConfig(EnterpriseConfig config) {
        Config = config;
    }
    public EnterpriseConfig Config;

    public String getCurrentUserId() {
    return CurrentUserId;
  }

  public void setCurrentUserId(String currentUserId) {
    CurrentUserId = currentUserId;
  }

  public String CurrentUserId;

  public String getCurrentUserName() {
    return CurrentUserName;
  }

  public void setCurrentUserName(String currentUserName) {
    CurrentUserName = currentUserName;
  }

  public String CurrentUserName;

  public String getId() { return Id; }
  public void setId(String id) {
    Id = id;
  }
  public String Id;

  public String getName() {
    return Name;
  }

  public void setName(String name) {
    Name = name;
  }

  public String Name;

  public String getLogo() {
    return Logo;
  }

  public void setLogo(String logo) {
    Logo = logo;
  }

  public String Logo;

  public String getTaxerProperty() {
    return TaxerProperty;
  }

  public void setTaxerProperty(String taxerProperty) {
    TaxerProperty = taxerProperty;
  }
  public String TaxerProperty;



  public String getAbbrName() {
    return AbbrName;
  }
  public void setAbbrName(String abbrName) {
    AbbrName = abbrName;
  }
  public String AbbrName;

  public boolean getIsDefault() {
    return IsDefault;
  }
  public void setIsDefault(boolean isDefault) {
    IsDefault = isDefault;
  }
  /**
   * Each item holds its own flag. Nothing here keeps only one item marked as default.
   */
  public boolean IsDefault;



   public String getCreateUser() {
    return CreateUser;
  }
  public void setCreateUser(String createUser) {
    CreateUser = createUser;
  }
  public String CreateUser;

   public String getRecordDate() {
    return RecordDate;
  }
  public void setRecordDate(String recordDate) {
    RecordDate = recordDate;
  }
  /**
   * Dates are Strings, so no format is checked.
   */
  public String RecordDate;
}
