/*
 * Bundles the login and polling settings for one crawl account: account name, password, cookies, a
 * code, a new-order count, a check frequency and a free-form extra parameter. The fields are
 * package-private and are read and written only through the accessors above them. The two-argument
 * constructor fills only password and otherParam and leaves every other field at null or 0.
 */
package ltd.deepblue.eip.http.model.crawl.invoiceemail;

public class CrawlAccountParamModel {
    public String getAccount() {
        return Account;
    }

    public int getCheckFrequency() {
        return checkFrequency;
    }

    public String getCode() {
        return code;
    }

    public String getCookies() {
        return Cookies;
    }

    public int getNewOrderCount() {
        return newOrderCount;
    }

    public String getOtherParam() {
        return otherParam;
    }

    public String getPassword() {
        return password;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setCheckFrequency(int checkFrequency) {
        this.checkFrequency = checkFrequency;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCookies(String cookies) {
        Cookies = cookies;
    }

    public void setNewOrderCount(int newOrderCount) {
        this.newOrderCount = newOrderCount;
    }

    public void setOtherParam(String otherParam) {
        this.otherParam = otherParam;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    String Account;//	账号
    String password;//	密码
    String Cookies;
    String code;
    /**
     * Both int fields stay at 0 unless their setters are called, whichever constructor is used.
     */
    int newOrderCount;
    int checkFrequency;//	邮箱检查频率
    String otherParam;//	其他参数

    public CrawlAccountParamModel(String password, String otherParam) {
        this.password = password;
        this.otherParam = otherParam;
    }

    public CrawlAccountParamModel() {

    }
}
