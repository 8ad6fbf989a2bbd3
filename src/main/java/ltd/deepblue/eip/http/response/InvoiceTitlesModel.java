package ltd.deepblue.eip.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

/**
 * Serializable page of InvoiceTitleModel entries with a record total; the list starts empty and
 * the total starts at 0.
 */
public class InvoiceTitlesModel implements Serializable {
	public List<InvoiceTitleModel> getDataList() {
		return DataList;
	}

	public int getTotalRecord() {
		return TotalRecord;
	}

	public void setDataList(List<InvoiceTitleModel> dataList) {
		DataList = dataList;
	}

	public void setTotalRecord(int totalRecord) {
		TotalRecord = totalRecord;
	}

	/**
	 * Starts as an empty list, so getDataList returns non-null unless setDataList is given null.
	 */
	private List<InvoiceTitleModel> DataList = new ArrayList<InvoiceTitleModel>();
	/**
	 * Stored on its own and not derived from the list's size.
	 */
	private int TotalRecord;
}
