/*
 * A plain holder of a business card's owner, contact, company and time fields, all public strings,
 * with no accessors.
 */
package ltd.deepblue.eip.http.model;

public class BusinessCard {
    public String Id;
    public String UserId;
    public String Name;
    public String MobilePhone;
    public String Company;
    public String Title;
    public String Profile;
    public String QrCode;
    public String Address;
    public String Email;
    public String AddTime;
    public String CreateTime;
}
