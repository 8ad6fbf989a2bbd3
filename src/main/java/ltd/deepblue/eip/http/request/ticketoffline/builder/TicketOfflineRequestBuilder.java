/*
 * Fluent builder for TicketOfflineRequest. Each setter stores its value and returns the same
 * builder, and build() copies both values into a fresh request.
 */
package ltd.deepblue.eip.http.request.ticketoffline.builder;

import java.util.List;

import ltd.deepblue.eip.http.request.ticketoffline.TicketOfflineRequest;
import ltd.deepblue.eip.http.request.ticketoffline.TimespanDatas;

public final class TicketOfflineRequestBuilder {
    /**
     * Starts at 0, not the request's default of 1, and build() copies it unconditionally. So new
     * TicketOfflineRequestBuilder().build() yields DbVersion 0 unless DbVersion(1) is called
     * first.
     */
    private int DbVersion;
    private List<TimespanDatas> TimespanDatas;

    public TicketOfflineRequestBuilder() {
    }

    public TicketOfflineRequestBuilder DbVersion(int dbVersion) {
        this.DbVersion = dbVersion;
        return this;
    }

    public TicketOfflineRequestBuilder TimespanDatas(List<ltd.deepblue.eip.http.request.ticketoffline.TimespanDatas> timespanDatas) {
        this.TimespanDatas = timespanDatas;
        return this;
    }

    public TicketOfflineRequest build() {
        TicketOfflineRequest ticketOfflineRequest = new TicketOfflineRequest();
        ticketOfflineRequest.DbVersion = this.DbVersion;
        // Passes the list by reference, so later changes to that list show up in every request
        // built from this builder.
        ticketOfflineRequest.TimespanDatas = this.TimespanDatas;
        return ticketOfflineRequest;
    }
}
