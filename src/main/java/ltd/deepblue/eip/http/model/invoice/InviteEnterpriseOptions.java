/*
 * Serializable bundle of invite texts, link and expiry values for inviting someone to an
 * enterprise, exposed as public fields and through matching getters and setters.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;

public class InviteEnterpriseOptions implements Serializable {
    public String InviteTitle;
    public String InviteDescription;
    /**
     * A plain String; nothing here validates it as a link.
     */
    public String InviteUrl;
    /**
     * Defaults to 0 when unset. The two expiry description strings are separate fields, and
     * nothing here derives them from this number.
     */
    public int ExpireDay;
    public String ExpireDescription;
    public String ExpireDayDescription;

    public int getExpireDay() {
        return ExpireDay;
    }

    public String getExpireDayDescription() {
        return ExpireDayDescription;
    }

    public String getExpireDescription() {
        return ExpireDescription;
    }

    public String getInviteDescription() {
        return InviteDescription;
    }

    public String getInviteTitle() {
        return InviteTitle;
    }

    public String getInviteUrl() {
        return InviteUrl;
    }

    public void setExpireDay(int expireDay) {
        ExpireDay = expireDay;
    }

    public void setExpireDayDescription(String expireDayDescription) {
        ExpireDayDescription = expireDayDescription;
    }

    public void setExpireDescription(String expireDescription) {
        ExpireDescription = expireDescription;
    }

    public void setInviteDescription(String inviteDescription) {
        InviteDescription = inviteDescription;
    }

    public void setInviteTitle(String inviteTitle) {
        InviteTitle = inviteTitle;
    }

    public void setInviteUrl(String inviteUrl) {
        InviteUrl = inviteUrl;
    }
}
