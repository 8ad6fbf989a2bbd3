/*
 * Bundles file content with message-style metadata: file name, sender, recipient, subject, send
 * time, source and an order id. Every field is a String that is set and read through plain
 * accessors without parsing.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class StreamInfo implements Serializable {

    public String FileName;
    public String From;
    public String OrderId;
    public String SendTime;
    public String Source;
    /**
     * The content travels as a String, not as bytes; any encoding is the producer's choice and is
     * neither applied nor checked here.
     */
    public String Stream;
    public String Subject;
    public String To;

    public String getFileName() {
        return FileName;
    }

    public String getFrom() {
        return From;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getSource() {
        return Source;
    }

    public String getStream() {
        return Stream;
    }

    public String getSubject() {
        return Subject;
    }

    public String getTo() {
        return To;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setFrom(String from) {
        From = from;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setStream(String stream) {
        Stream = stream;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setTo(String to) {
        To = to;
    }
}
