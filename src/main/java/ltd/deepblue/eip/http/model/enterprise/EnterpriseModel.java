/*
 * Describes one enterprise record: creator, type, department and member counts, last-updated date,
 * a secret, tax id, default and apply-user flags, current user id and name, owning user id, and
 * id, name, logo, abbreviation, taxer property, compliance rules, config and record date. It has
 * no type relation with EnterpriseItem, so same-named fields such as Id, Name, Logo, Config and
 * ComplianceRules must be copied one by one between them. Every value except UserId is a public
 * field with accessors.
 */
package ltd.deepblue.eip.http.model.enterprise;

import java.io.Serializable;

import ltd.deepblue.eip.http.model.invoice.InvoiceComplianceRules;

public class EnterpriseModel implements Serializable {

  public String getCreateUser() {
    return CreateUser;
  }
  public void setCreateUser(String createUser) {
    CreateUser = createUser;
  }
  public String CreateUser;

  public int getEnterpriseType() {
    return EnterpriseType;
  }
  public void setEnterpriseType(int enterpriseType) {
    EnterpriseType = enterpriseType;
  }
  /**
   * An int code with no constants here, so any value is accepted.
   */
  public int EnterpriseType;


  public int getDepartmentCount() {
    return DepartmentCount;
  }
  public void setDepartmentCount(int departmentCount) {
    DepartmentCount = departmentCount;
  }
  /**
   * DepartmentCount and MemberCount default to 0. They are whatever the caller stored, not counted
   * from any list here.
   */
  public int DepartmentCount;

  public int getMemberCount() {
    return MemberCount;
  }
  public void setMemberCount(int memberCount) {
    MemberCount = memberCount;
  }
  public int MemberCount;

  public String getLastUpdatedDate() {
    return LastUpdatedDate;
  }
  public void setLastUpdatedDate(String lastUpdatedDate) {
    LastUpdatedDate = lastUpdatedDate;
  }
  public String LastUpdatedDate;

  public String getSecret() {
    return Secret;
  }
  public void setSecret(String secret) {
    Secret = secret;
  }
  /**
   * Stored and returned unchanged. No encoding or masking is applied in this class.
   */
  public String Secret;

  public String getTaxIdentificationNumber() {
    return TaxIdentificationNumber;
  }
  public void setTaxIdentificationNumber(String taxIdentificationNumber) {
    TaxIdentificationNumber = taxIdentificationNumber;
  }
  public String TaxIdentificationNumber;

  public boolean getIsDefault() {
    return IsDefault;
  }
  public void setIsDefault(boolean isDefault) {
    IsDefault = isDefault;
  }
  public boolean IsDefault;


  public boolean getHadApplyUser() {
    return HadApplyUser;
  }
  public void setHadApplyUser(boolean hadApplyUser) {
    HadApplyUser = hadApplyUser;
  }
  /**
   * A boolean here, whereas EnterpriseItem holds ApplyUserCount as an int. Nothing converts one
   * into the other.
   */
  public boolean HadApplyUser;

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

  public String getUserId() {
    return UserId;
  }
  public void setUserId(String userId) {
    UserId = userId;
  }
  /**
   * The only private field in the class. It is reachable only through getUserId and setUserId, so
   * tools that read public fields alone will not see it.
   */
  private String UserId;

  public String getName() {
    return Name;
  }
  public void setName(String name) {
    Name = name;
  }
  public String Name;

  public String getLogo() { return Logo; }
  public void setLogo(String logo) {
    Logo = logo;
  }
  public String Logo;

  public String getAbbrName() {
    return AbbrName;
  }
  public void setAbbrName(String abbrName) {
    AbbrName = abbrName;
  }
  public String AbbrName;

  public String getTaxerProperty() { return TaxerProperty; }
  public void setTaxerProperty(String taxerProperty) {
    TaxerProperty = taxerProperty;
  }
  public String TaxerProperty;

  public InvoiceComplianceRules getComplianceRules() { return ComplianceRules; }
  public void setComplianceRules(InvoiceComplianceRules complianceRules) {
    ComplianceRules = complianceRules;
  }
  public InvoiceComplianceRules ComplianceRules;

  public EnterpriseConfig getConfig() { return Config; }
  public void setConfig(EnterpriseConfig config) {
    Config = config;
  }
  /**
   * Held by reference. Changes made through the returned EnterpriseConfig show up in this model.
   */
  public EnterpriseConfig Config;

  public String getRecordDate() { return RecordDate; }
  public void setRecordDate(String recordDate) {
    RecordDate = recordDate;
  }
  /**
   * Kept as text, like LastUpdatedDate, with no format check.
   */
  public String RecordDate;




}
