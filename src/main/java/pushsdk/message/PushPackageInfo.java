/*
 * Describes one installed package's push state: its name, versions, and blacklist and enable
 * flags. The name is required at construction and the other fields are filled in through setters.
 */
package pushsdk.message;

import android.text.TextUtils;

public final class PushPackageInfo
{
    private boolean inBlackList;
    private String packageName;
    private int packageVersion;
    private long pushVersion;
    private boolean pushEnable;
    private String versionName;
    
    {
        // The instance initializer runs before the constructor body, so every object starts with
        // both versions at -1 and both flags false until a setter changes them.
        this.pushVersion = -1L;
        this.packageVersion = -1;
        this.inBlackList = false;
        this.pushEnable = false;
    }
    
    public PushPackageInfo(final String packageName) {
        // TextUtils.isEmpty treats null and "" alike, so both throw. IllegalAccessError is an
        // Error, not an Exception, so a catch (Exception) around the constructor does not stop it.
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }
        // The name is fixed here, since no setter exists for it.
        this.packageName = packageName;
    }
    
    public final String getPackageName() {
        return this.packageName;
    }
    
    public final long getPushVersion() {
        return this.pushVersion;
    }
    
    public final boolean isInBlackList() {
        return this.inBlackList;
    }
    
    public final boolean isPushEnable() {
        return this.pushEnable;
    }
    
    public final void setInBlackList(final boolean inBlackList) {
        this.inBlackList = inBlackList;
    }
    
    public final void setPackageVersion(final int packageVersion) {
        this.packageVersion = packageVersion;
    }
    
    public final void setPushEnable(final boolean pushEnable) {
        this.pushEnable = pushEnable;
    }
    
    public final void setPushVersion(final long pushVersion) {
        this.pushVersion = pushVersion;
    }
    
    public final void setVersionName(final String versionName) {
        this.versionName = versionName;
    }
    
    /**
     * Lists the name, both versions and both flags; the version name is not included.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PushPackageInfo{mPackageName=");
        sb.append(this.packageName);
        sb.append(", mPushVersion=");
        sb.append(this.pushVersion);
        sb.append(", mPackageVersion=");
        sb.append(this.packageVersion);
        sb.append(", mInBlackList=");
        sb.append(this.inBlackList);
        sb.append(", mPushEnable=");
        sb.append(this.pushEnable);
        sb.append("}");
        return sb.toString();
    }
}
