/*
 * Describes one third-party login binding for a user as a serializable bean. It holds identifiers,
 * a bind flag, the provider type as both an int and a display name, and the user's name and image.
 * The accessors only copy fields in and out.
 */
package ltd.deepblue.eip.http.model.account;

import java.io.Serializable;

public class OAuthItem implements Serializable {

    public String Id;
    /**
     * False on a new instance until it is set.
     */
    public boolean IsBind;
    public String OAuthId;
    /**
     * The numeric type and OAuthTypeName are set separately and nothing keeps them in step, so
     * callers must update both together.
     */
    public int OAuthType;
    public String OAuthTypeName;
    public String UserId;
    public String UserImage;
    public String UserName;

    public String getId() {
        return Id;
    }

    public boolean getIsBind() {
        return IsBind;
    }

    public String getOAuthId() {
        return OAuthId;
    }

    public int getOAuthType() {
        return OAuthType;
    }

    public String getOAuthTypeName() {
        return OAuthTypeName;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserImage() {
        return UserImage;
    }

    public String getUserName() {
        return UserName;
    }


    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIsBind(boolean IsBind) {
        this.IsBind = IsBind;
    }

    public void setOAuthId(String OAuthId) {
        this.OAuthId = OAuthId;
    }

    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }

    public void setOAuthTypeName(String OAuthTypeName) {
        this.OAuthTypeName = OAuthTypeName;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserImage(String UserImage) {
        this.UserImage = UserImage;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
