/*
 * Describes one configurable UI action entry with display data, a version window, platform fields
 * and an action type. Childs nests further items to any depth. Extra data sits in the inner
 * UIActionExtend class, whose fields hold a help URL, a script, a regex, a match string, login
 * cookies and a third-party name.
 */
package ltd.deepblue.eip.http.model.config;

import java.io.Serializable;
import java.util.List;

public class UIActionItem implements Serializable {
    public int ActionType;
    public String AlternateImage;
    public List<UIActionItem> Childs;
    public String Code;
    public int Column;
    public String Description;
    public UIActionExtend ExtendData;
    public String Filter;
    public String Id;
    public String Image;
    public boolean IsDisable;
    public boolean IsShare;
    public String LastUpdatedDate;
    /**
     * These two longs bound a version range; nothing here checks that MinVersion is at most
     * MaxVersion.
     */
    public long MaxVersion;
    public long MinVersion;
    public String Name;
    public int NameAlignment;
    public String ParentCode;
    public int Platform;
    public String RecordDate;
    public int Sort;
    public String Style;
    public String Tag;
    public String UIType;
    public int UserPlatform;
    public String ActionParameter;


    /**
     * Plain int constants from 0 to 6 rather than a Java enum, so the compiler cannot stop an int
     * field from holding some other value.
     */
    public static final class Enum {
        public final static int disable = 0;//禁用
        public final static int lanchurl = 1;//链接
        public final static int app = 2;//公司内部应用
        public final static int otherApp = 3;//第三方应用
        public final static int other = 4;//其它
        public final static int receiveInvoice = 5;//收票
        public final static int CrawlInvoice = 6;//抓票
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing UIActionItem,
     * and Java serialization writes that enclosing object too.
     */
    public class UIActionExtend implements Serializable {
        public int ExtendType;
        public String HelpUrl;
        public String JavaScript;
        /**
         * Nested string lists whose inner lengths are not fixed here, so readers must check sizes
         * before indexing.
         */
        public List<List<String>> LoginCookie;
        public String Matchs;
        public String Regex;
        public String ThirdPartyName;

        public int getExtendType() {
            return ExtendType;
        }

        public String getHelpUrl() {
            return HelpUrl;
        }

        public String getJavaScript() {
            return JavaScript;
        }

        public List<List<String>> getLoginCookie() {
            return LoginCookie;
        }

        public String getMatchs() {
            return Matchs;
        }

        public String getRegex() {
            return Regex;
        }

        public String getThirdPartyName() {
            return ThirdPartyName;
        }

        public void setExtendType(int ExtendType) {
            this.ExtendType = ExtendType;
        }

        public void setHelpUrl(String HelpUrl) {
            this.HelpUrl = HelpUrl;
        }

        public void setJavaScript(String JavaScript) {
            this.JavaScript = JavaScript;
        }

        public void setLoginCookie(List<List<String>> LoginCookie) {
            this.LoginCookie = LoginCookie;
        }

        public void setMatchs(String Matchs) {
            this.Matchs = Matchs;
        }

        public void setRegex(String Regex) {
            this.Regex = Regex;
        }

        public void setThirdPartyName(String ThirdPartyName) {
            this.ThirdPartyName = ThirdPartyName;
        }
    }
}
