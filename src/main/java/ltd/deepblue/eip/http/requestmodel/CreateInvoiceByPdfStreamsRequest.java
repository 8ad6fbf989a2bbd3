/*
 * Request bundling several stream entries with one int property and a task id string, all public
 * fields with accessors.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;
import java.util.Vector;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceByPdfStreamsRequest extends BaseRequest {
    /**
     * Starts as an empty Vector, so getStreams on a fresh instance returns an empty list rather
     * than null. setStreams replaces the list outright and may store null.
     */
    public List<ltd.deepblue.eip.http.model.StreamInfo> Streams = new Vector<ltd.deepblue.eip.http.model.StreamInfo>();
    public int InvoiceProperty;
    public String TaskId;

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public List<ltd.deepblue.eip.http.model.StreamInfo> getStreams() {
        return Streams;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setStreams(List<ltd.deepblue.eip.http.model.StreamInfo> streams) {
        Streams = streams;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }
}
