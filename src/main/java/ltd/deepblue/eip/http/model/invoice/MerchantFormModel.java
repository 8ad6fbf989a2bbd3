/*
 * Server response describing how invoices are fetched for a given merchant. It carries a URL
 * template, a URL to match, script content in two fields, a user agent, and a list of
 * TitleInputItem entries for dynamic fields. It extends ApiResponseBase and implements
 * Serializable, and its accessors pass each value through unchanged.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;
import java.util.List;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 特定商户发票获取规则
 */
public class MerchantFormModel extends ApiResponseBase implements Serializable {
    /**
     * 填充规则
     */
    public String JavascriptFile;
    /**
     * 动态发票信息
     */
    public List<TitleInputItem> Config;
    /**
     * 商户名称
     */
    public String Name;
    /**
     * 地址模板
     */
    public String Url;
    /**
     * 匹配模板
     */
    public String MatchUrl;

    /**
     * Separate from JavascriptFile; the two are stored and read independently, and neither is
     * derived from the other.
     */
    public String Javascript;


    /**
     * Held as text with no default, so it is null until set.
     */
    public String UserAgent;

    public String getJavascriptFile() {
        return JavascriptFile;
    }

    public void setJavascriptFile(String javascriptFile) {
        JavascriptFile = javascriptFile;
    }

    public List<TitleInputItem> getConfig() {
        return Config;
    }

    public void setConfig(List<TitleInputItem> config) {
        Config = config;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    public void setUserAgent(String userAgent) {
        UserAgent = userAgent;
    }

    public String getMatchUrl() {
        return MatchUrl;
    }

    public void setMatchUrl(String matchUrl) {
        MatchUrl = matchUrl;
    }

    public String getJavascript() {
        return Javascript;
    }

    public void setJavascript(String javascript) {
        Javascript = javascript;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
