/*
 * A serializable result for one account-cancellation check, holding a code, title, description and
 * int status.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class CheckAccountCancellationItem implements Serializable {
    public String Code;
    public String Title;
    public String Description;
    /**
     * An unset Status reads 0, the same value that CheckAccountCancellationStatus names Passed.
     */
    public int Status;

    public String getCode() {
        return Code;
    }

    public String getDescription() {
        return Description;
    }

    public int getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
