/*
 * Response type holding a private list of ParseEmail as Data, reached only through its getter and
 * setter, null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.ParseEmail;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ReParseEmailInvoicesResponse extends ApiResponseBase {

    private List<ParseEmail> Data;

    public List<ParseEmail> getData() {
        return Data;
    }

    public void setData(List<ParseEmail> data) {
        Data = data;
    }

}
