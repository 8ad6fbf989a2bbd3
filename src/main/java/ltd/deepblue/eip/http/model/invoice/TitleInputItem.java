/*
 * Serializable record of one title input: an HTML id, an HTML type and the title value, each a
 * public string with a matching getter and setter.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;

public class TitleInputItem implements Serializable {

    /**
     * The fields are public, so code can read and write them directly as well as through the
     * accessors.
     */
    public String HtmlId;
    public String HtmlType;
    public String TitleValue;

    public String getHtmlId() {
        return HtmlId;
    }

    public String getHtmlType() {
        return HtmlType;
    }

    public String getTitleValue() {
        return TitleValue;
    }

    public void setHtmlId(String htmlId) {
        HtmlId = htmlId;
    }

    public void setHtmlType(String htmlType) {
        HtmlType = htmlType;
    }

    public void setTitleValue(String titleValue) {
        TitleValue = titleValue;
    }
}
