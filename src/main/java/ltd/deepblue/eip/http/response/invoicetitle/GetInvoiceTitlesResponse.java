/*
 * Response listing invoice titles in three separate lists: enterprise titles, person titles and a
 * general Titles list.
 */
package ltd.deepblue.eip.http.response.invoicetitle;

import java.util.List;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceTitlesResponse extends ApiResponseBase {

    /**
     * The three lists are independent: nothing here keeps them disjoint, keeps Titles equal to the
     * other two combined, or stops any of them from being null.
     */
    public List<InvoiceTitleModel> EnterpriseTitles;
    public List<InvoiceTitleModel> PersonTitles;
    public List<InvoiceTitleModel> Titles;

    public List<InvoiceTitleModel> getEnterpriseTitles() {
        return EnterpriseTitles;
    }

    public List<InvoiceTitleModel> getPersonTitles() {
        return PersonTitles;
    }

    public List<InvoiceTitleModel> getTitles() {
        return Titles;
    }

    /**
     * Each setter stores the caller's list reference directly, so edits to that list later are
     * visible through the getter.
     */
    public void setEnterpriseTitles(List<InvoiceTitleModel> enterpriseTitles) {
        EnterpriseTitles = enterpriseTitles;
    }

    public void setPersonTitles(List<InvoiceTitleModel> personTitles) {
        PersonTitles = personTitles;
    }

    public void setTitles(List<InvoiceTitleModel> titles) {
        Titles = titles;
    }
}
