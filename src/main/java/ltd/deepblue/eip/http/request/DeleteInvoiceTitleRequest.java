/*
 * Immutable, serializable request with a delete type code and title ids, created only through its
 * Builder.
 */
package ltd.deepblue.eip.http.request;

import java.io.Serializable;

public class DeleteInvoiceTitleRequest implements Serializable {
    /**
     * DeleteType : 删除类型
     */
    private final int DeleteType;

    /**
     * Ids : 抬头主键ID
     */

    private final String Ids;

    private DeleteInvoiceTitleRequest(Builder builder) {

        // The fields are final, so these are their only assignments; an unset DeleteType stays 0
        // and an unset Ids null.
        DeleteType = builder.DeleteType;
        Ids = builder.Ids;
    }

    public static final class Builder {

        private int DeleteType;
        private String Ids;

        public Builder() {
        }

        public Builder DeleteType(int val) {
            DeleteType = val;
            return this;
        }

        public Builder Ids(String val) {
            Ids = val;
            return this;
        }

        /**
         * Each call makes a new object from the Builder's current values.
         */
        public DeleteInvoiceTitleRequest build() {
            return new DeleteInvoiceTitleRequest(this);
        }
    }
}
