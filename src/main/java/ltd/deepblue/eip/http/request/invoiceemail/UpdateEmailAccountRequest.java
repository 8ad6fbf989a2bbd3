/*
 * Request extending BaseRequest that names an email account by id and carries an auto-import flag.
 * The flag stays false unless setIsAutoImport is called.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class UpdateEmailAccountRequest extends BaseRequest {
    public String getId() {
        return Id;
    }

    public boolean getIsAutoImport() {
        return IsAutoImport;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsAutoImport(boolean isAutoImport) {
        IsAutoImport = isAutoImport;
    }

    public String Id;
    public boolean IsAutoImport;
}
