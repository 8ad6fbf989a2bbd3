/*
 * Request to update a user profile, with values for account, card barcode, nickname, avatar, QQ
 * relation, verification code, safe email, days setting and guide flag, plus an OperationType code
 * from UserOperationType. Instances come only from the Builder; eight fields are private and
 * final, while LastDays and NoviceBoot are public and can still change after build.
 */
package ltd.deepblue.eip.http.request;

import java.io.Serializable;

public class SaveUserInfoRequest implements Serializable {
    /**
     * 账号
     */

    private final String Account;
    /**
     * 卡片条码
     */

    private final String CardBarcode;

    /**
     * 昵称
     */

    private final String NickName;

    /**
     * Codes run from 1 to 6, so an OperationType left at the Builder's default of 0 matches none
     * of them.
     */
    public static class UserOperationType {
        public static final int PictureIcon = 1;
        public static final int NickName = 2;
        public static final int MobiePhone = 3;
        public static final int SafeEmail = 4;
        public static final int LastDays = 5;
        public static final int NoviceBoot = 6;
    }

    public String LastDays;

    /**
     * 操作类型，取值见 UserOperationType
     */

    private final int OperationType;

    /**
     * 新手引导
     */
    public boolean NoviceBoot;

    /**
     * 头像
     */

    private final String PictureIcon;

    /**
     * QQ关联
     */

    private final String QQRelation;

    /**
     * 验证码
     */

    private final String ValidCode;

    /**
     * 安全邮箱
     */

    private final String SafeEmail;

    private SaveUserInfoRequest(Builder builder) {

        // Copies all ten Builder values; unset ones arrive as null, false or 0, and the final ones
        // cannot be changed afterwards.
        Account = builder.Account;
        CardBarcode = builder.CardBarcode;
        NickName = builder.NickName;
        OperationType = builder.OperationType;
        PictureIcon = builder.PictureIcon;
        QQRelation = builder.QQRelation;
        ValidCode = builder.ValidCode;
        SafeEmail = builder.SafeEmail;
        LastDays = builder.LastDays;
        NoviceBoot = builder.NoviceBoot;
    }

    public static final class Builder {

        private String Account;
        private String CardBarcode;
        private String NickName;
        private int OperationType;
        private String PictureIcon;
        private String QQRelation;
        private String ValidCode;
        private String SafeEmail;
        /**
         * Primitive, so a request built without NoviceBoot(...) carries false rather than no
         * value.
         */
        private boolean NoviceBoot;
        private String LastDays;

        public Builder() {
        }

        public Builder Account(String val) {
            Account = val;
            return this;
        }

        public Builder CardBarcode(String val) {
            CardBarcode = val;
            return this;
        }

        public Builder LastDays(String val) {
            LastDays = val;
            return this;
        }

        public Builder NickName(String val) {
            NickName = val;
            return this;
        }

        public Builder NoviceBoot(boolean val) {
            NoviceBoot = val;
            return this;
        }

        /**
         * For example OperationType(UserOperationType.NickName) together with NickName("x") sets
         * code 2, while the other fields keep their defaults.
         */
        public Builder OperationType(int val) {
            OperationType = val;
            return this;
        }

        public Builder PictureIcon(String val) {
            PictureIcon = val;
            return this;
        }

        public Builder QQRelation(String val) {
            QQRelation = val;
            return this;
        }

        public Builder ValidCode(String val) {
            ValidCode = val;
            return this;
        }

        public Builder SafeEmail(String val) {
            SafeEmail = val;
            return this;
        }

        /**
         * Each call makes a new request from the current Builder values, so one Builder can be
         * reused for several updates.
         */
        public SaveUserInfoRequest build() {
            return new SaveUserInfoRequest(this);
        }
    }
}
