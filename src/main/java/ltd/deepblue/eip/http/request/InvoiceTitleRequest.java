/*
 * Holds an invoice title's name, taxpayer code, bank details, address, phones, email, default flag
 * and use type. An instance can start empty through the public constructor and be filled field by
 * field, or be made in one step through the Builder, which sets all eleven fields.
 */
package ltd.deepblue.eip.http.request;

public class InvoiceTitleRequest {
    /**
     * 地址
     */

    public String Address;

    /**
     * 银行账号
     */

    public String BankAccount;

    /**
     * 开户行
     */

    public String BankName;

    /**
     * ID
     */

    public String Id;

    /**
     * 是否默认抬头
     */

    public boolean IsDefault;

    /**
     * 纳税人识别码
     */

    public String TaxpayerCode;

    /**
     * 固定电话
     */

    public String TelPhone;
    /**
     * 邮箱
     */

    public String ReceiveEmail;

    /**
     * 手机
     */

    public String MobilePhone;

    /**
     * 使用类型
     */

    public int UseType;

    /**
     * 名称
     */

    public String Name;

    /**
     * Copies every Builder value, so an unset one lands as its default: null for Strings, false
     * for IsDefault, 0 for UseType.
     */
    private InvoiceTitleRequest(Builder builder) {

        Address = builder.Address;
        BankAccount = builder.BankAccount;
        BankName = builder.BankName;
        Id = builder.Id;
        IsDefault = builder.IsDefault;
        TaxpayerCode = builder.TaxpayerCode;
        TelPhone = builder.TelPhone;
        ReceiveEmail = builder.ReceiveEmail;
        MobilePhone = builder.MobilePhone;
        UseType = builder.UseType;
        Name = builder.Name;
    }


    /**
     * Leaves all fields at Java defaults; the public fields can then be assigned directly.
     */
    public InvoiceTitleRequest() {

    }

    /**
     * Each setter overwrites one value and returns the same Builder, so a later call for the same
     * field wins; for example Name("A").Name("B") builds a title named B.
     */
    public static final class Builder {
        private String Address;
        private String BankAccount;
        private String BankName;
        private String Id;
        private boolean IsDefault;
        private String TaxpayerCode;
        private String TelPhone;
        private String ReceiveEmail;
        private String MobilePhone;
        private int UseType;
        private String Name;

        public Builder() {
        }

        public Builder Address(String val) {
            Address = val;
            return this;
        }

        public Builder BankAccount(String val) {
            BankAccount = val;
            return this;
        }

        public Builder BankName(String val) {
            BankName = val;
            return this;
        }

        public Builder Id(String val) {
            Id = val;
            return this;
        }

        public Builder IsDefault(boolean val) {
            IsDefault = val;
            return this;
        }

        public Builder TaxpayerCode(String val) {
            TaxpayerCode = val;
            return this;
        }

        public Builder TelPhone(String val) {
            TelPhone = val;
            return this;
        }

        public Builder ReceiveEmail(String val) {
            ReceiveEmail = val;
            return this;
        }

        public Builder MobilePhone(String val) {
            MobilePhone = val;
            return this;
        }

        public Builder UseType(int val) {
            UseType = val;
            return this;
        }

        public Builder Name(String val) {
            Name = val;
            return this;
        }

        /**
         * Each call creates a new request from the Builder's current values, so changing the
         * Builder afterwards does not alter titles already built.
         */
        public InvoiceTitleRequest build() {
            return new InvoiceTitleRequest(this);
        }
    }

}
