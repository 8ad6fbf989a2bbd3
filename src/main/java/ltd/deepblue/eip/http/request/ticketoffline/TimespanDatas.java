/*
 * Pairs a table name with an update time kept as a plain string.
 */
package ltd.deepblue.eip.http.request.ticketoffline;

public class TimespanDatas {
    public String TableName;

    public String UpdatedAt;
}
