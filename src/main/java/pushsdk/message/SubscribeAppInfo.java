/*
 * Records an app's subscription by name, with a target status and an actual status. Objects
 * compare on the name and target status only.
 */
package pushsdk.message;

public class SubscribeAppInfo
{
    /**
     * Status values for the two int fields; the constructor and setters accept any int without
     * checking it against these.
     */
    public static final int STATUS_OFF = 2;
    public static final int STATUS_ON = 1;
    private int mActualStatus;
    private String mName;
    private int mTargetStatus;
    
    public SubscribeAppInfo(final String mName, final int mTargetStatus, final int mActualStatus) {
        this.mName = mName;
        this.mTargetStatus = mTargetStatus;
        this.mActualStatus = mActualStatus;
    }
    
    /**
     * Equal when the names match (two nulls count as a match) and the target statuses match.
     * Actual status is ignored, so an entry whose actual status changed still equals its earlier
     * copy.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final SubscribeAppInfo subscribeAppInfo = (SubscribeAppInfo)o;
        if (this.mName == null) {
            if (subscribeAppInfo.mName != null) {
                return false;
            }
        }
        else if (!this.mName.equals(subscribeAppInfo.mName)) {
            return false;
        }
        return this.mTargetStatus == subscribeAppInfo.mTargetStatus;
    }
    
    public int getActualStatus() {
        return this.mActualStatus;
    }
    
    public String getName() {
        return this.mName;
    }
    
    public int getTargetStatus() {
        return this.mTargetStatus;
    }
    
    @Override
    public int hashCode() {
        int hashCode;
        if (this.mName == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.mName.hashCode();
        }
        // Combines the same fields as equals; for example, a null name with target 1 gives (0 +
        // 31) * 31 + 1 = 962.
        return (hashCode + 31) * 31 + this.mTargetStatus;
    }
    
    /**
     * Actual status is not part of equals or hashCode, so changing it here keeps a stored object
     * findable in a HashSet or HashMap. setName and setTargetStatus do change the hash.
     */
    public void setActualStatus(final int mActualStatus) {
        this.mActualStatus = mActualStatus;
    }
    
    public void setName(final String mName) {
        this.mName = mName;
    }
    
    public void setTargetStatus(final int mTargetStatus) {
        this.mTargetStatus = mTargetStatus;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SubscribeAppInfo [mName=");
        sb.append(this.mName);
        sb.append(", mTargetStatus=");
        sb.append(this.mTargetStatus);
        sb.append(", mActualStatus=");
        sb.append(this.mActualStatus);
        sb.append("]");
        return sb.toString();
    }
}
