package ltd.deepblue.eip.http.model.config;

import java.io.Serializable;

/**
 * 分享配置（配置项的Value）：链接、标题与描述
 */
public class ThirdShareModel implements Serializable {
    public String Url;
    public String Title;
    public String Description;

    public String getUrl() {
        return Url;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }
}
