/*
 * Immutable request built only through its nested Builder. The private constructor copies
 * DeleteType and Ids from the builder into final fields.
 */
package ltd.deepblue.eip.http.request.invoice;

public class DeleteInvoicesRequest {

    /**
     * 删除类型
     */
    private final int DeleteType;

    /**
     * 要删除、还原的发票ID
     */
    private final String Ids;


    private DeleteInvoicesRequest(Builder builder) {
        DeleteType = builder.DeleteType;
        Ids = builder.Ids;
    }

    public static final class Builder {

        /**
         * DeleteType stays 0 and Ids stays null unless their setters run before build. Ids is one
         * String, not a list.
         */
        private  int DeleteType;
        private String Ids;

        public Builder DeleteType(int val) {
            DeleteType = val;
            return this;
        }

        public Builder Ids(String val) {
            Ids = val;
            return this;
        }

        public DeleteInvoicesRequest build() {
            return new DeleteInvoicesRequest(this);
        }
    }

}
