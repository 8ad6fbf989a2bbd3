/*
 * Records a device submission for a user: the ClientDeviceInfo, the scene that triggered it, push
 * and ad-match flags, and an id and creation time. Fields are public and accessed through plain
 * getters and setters.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class SubmitDeviceInfo implements Serializable {

    /**
     * False until set, like IsPush.
     */
    public boolean MatchAd;

    /**
     * @see SubmitScene
     * */
    public int SubmitScene;

    /**
     * Field and type share the name ClientDeviceInfo; in type positions such as the getter's
     * return type, Java still resolves the name to the class.
     */
    public ClientDeviceInfo ClientDeviceInfo;
    public String CreateTime;
    public String Id;
    public boolean IsPush;
    public String UserId;

    public ClientDeviceInfo getClientDeviceInfo() {
        return ClientDeviceInfo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsPush() {
        return IsPush;
    }

    public boolean getMatchAd() {
        return MatchAd;
    }

    /**
     * When the field was never set this returns 0, which equals SubmitScene.None.
     */
    public int getSubmitScene() {
        return SubmitScene;
    }

    public String getUserId() {
        return UserId;
    }

    public void setClientDeviceInfo(ClientDeviceInfo clientDeviceInfo) {
        ClientDeviceInfo = clientDeviceInfo;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsPush(boolean isPush) {
        IsPush = isPush;
    }

    public void setMatchAd(boolean matchAd) {
        MatchAd = matchAd;
    }

    public void setSubmitScene(int submitScene) {
        SubmitScene = submitScene;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
