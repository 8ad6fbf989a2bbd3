/*
 * Collects string constants whose values equal their own names; it has no instance fields, so
 * instances carry nothing.
 */
package ltd.deepblue.eip.push.model;

import java.io.Serializable;

public class MessageDataKeys implements Serializable {
    public final static String EnterpriseId = "EnterpriseId";
    public final static String EnterpriseName = "EnterpriseName";
    public final static String Sender = "Sender";
    public final static String Inviter = "Inviter";
    public final static String Enterprise = "Enterprise";
    public final static String ReimburseId = "ReimburseId";
    public final static String EmailId = "EmailId";
    public final static String EmailSubject = "EmailSubject";
    public final static String ReimburseCount = "ReimburseCount";

    /**
     * Family-related keys form a second group, separated only by a blank line.
     */
    public final static String FamilyId = "FamilyId";
    public final static String FamilyInviterPictureIcon = "FamilyInviterPictureIcon";
    public final static String FamilyInviterName = "FamilyInviterName";
}
