/*
 * Int codes for third-party sources, numbered consecutively from Init at 0 to Baisheng at 13.
 * Because an unset int reads 0, an unassigned value matches Init, and a new source needs an unused
 * number such as 14 to stay distinct.
 */
package ltd.deepblue.eip.http.model;

public class ThirdPartyOptions {

    /** 初始化 */
    public final static int Init = 0;
    /** 京东*/
    public final static int Jd = 1;
    /** 微信*/
    public final static int WeChat = 2;
    /**中国联通*/
    public final static int ChinaUnicom =3;
    /**中国电信*/
    public final static int ChinaTelecom =4;
    /**中国移动*/
    public final static int Cmcc =5;
    /**携程*/
    public final static int Ctrip =6;
    /**淘宝*/
    public final static int Taobao =7;
    /**苏宁*/
    public final static int Suning =8;
    /**滴滴*/
    public final static int Didi =9;
    /**ETC*/
    public final static int Etc =10;
    /**南航*/
    public final static int Csair =11;
    /**百旺*/
    public final static int Baiwang =12;
    /**百胜*/
    public final static int Baisheng =13;
}
