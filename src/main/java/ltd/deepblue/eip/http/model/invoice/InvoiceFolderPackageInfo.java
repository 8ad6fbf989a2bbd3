/*
 * Serializable class with no fields or methods, so its instances carry no data of their own.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;

public class InvoiceFolderPackageInfo implements Serializable {
}
