/*
 * Holds a version number, defaulting to 1, and a list of per-table timestamps that starts null.
 */
package ltd.deepblue.eip.http.request.ticketoffline;

import java.util.List;

public class TicketOfflineRequest {
    public int DbVersion = 1;
    public List<TimespanDatas> TimespanDatas;
}
