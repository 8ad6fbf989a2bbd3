/*
 * Holds display data for one email: sender address and name, an icon, the send time and the
 * subject, all as strings. Each field is public and is also exposed through a plain getter and
 * setter. Being Serializable lets instances be written with standard Java serialization.
 */
package ltd.deepblue.eip.http.model.crawl.invoiceemail;

import java.io.Serializable;

public class EmailInfo implements Serializable {
    public String FromAddr;
    public String FromName;
    public String Icon;
    /**
     * The send time is kept as a string, so no date format is parsed or checked here.
     */
    public String SendTime;
    public String Subject;

    public String getFromAddr() {
        return FromAddr;
    }

    public String getFromName() {
        return FromName;
    }

    public String getIcon() {
        return Icon;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getSubject() {
        return Subject;
    }

    public void setFromAddr(String fromAddr) {
        FromAddr = fromAddr;
    }

    public void setFromName(String fromName) {
        FromName = fromName;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }
}
