/*
 * Home screen payload that pairs a list of UIActionItem entries with a list of InvoiceItemModel
 * entries; both are bare public fields with no accessors.
 */
package ltd.deepblue.eip.http.response.home;

import java.util.List;

import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetHomeResponse extends ApiResponseBase {

    public List<UIActionItem> uiActionItemList;

    public List<InvoiceItemModel> invoiceItemModelList;
}
