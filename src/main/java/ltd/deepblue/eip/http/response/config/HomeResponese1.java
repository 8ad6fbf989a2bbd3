package ltd.deepblue.eip.http.response.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.model.config.MomentItem;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.invoice.HomeInvoiceTable;
import ltd.deepblue.eip.push.model.UIMessage;

/**
 * What the home tab shows, put together from the "Index" config tree, the moments sorted by their
 * UIType, the local messages and the local invoice summary. It is cached as JSON between runs.
 */
public class HomeResponese1 implements Serializable {
    public UIActionItem uIActionItem;
    public ArrayList<MomentItem> taxListMomentItem = new ArrayList<>();
    public ArrayList<MomentItem> recommendListMomentItem = new ArrayList<>();
    public ArrayList<MomentItem> hotListMomentVideoItem = new ArrayList<>();
    public List<UIMessage> listUIMessage = new ArrayList<>();
    public HomeInvoiceTable homeInvoiceTable;
}
