/*
 * Int codes for when device info is submitted: None is 0, AppStart 1, Login 2 and Register 3.
 */
package ltd.deepblue.eip.http.model;

public class SubmitScene {

    public final static int None = 0;

    /**
     * App启动提交
     * **/
    public final static int AppStart = 1;

    /**
     * 用户登录提交
     * **/
    public final static int Login = 2;

    /**
     * 用户注册提交
     * **/
    public final static int Register = 3;
}
