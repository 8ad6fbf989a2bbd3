/*
 * A serializable segment with a date, origin and destination, all strings.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class CrawlTicketSegment implements Serializable {
    /**
     * Date is text, not a date type, so its format is whatever was supplied and nothing here
     * checks it.
     */
    public String Date;
    public String Origin;
    public String Destination;

    public String getDate() {
        return Date;
    }

    public String getDestination() {
        return Destination;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }
}
