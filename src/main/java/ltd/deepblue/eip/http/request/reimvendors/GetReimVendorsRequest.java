/*
 * Adds no fields or methods to BaseRequest; it only names a distinct request type.
 */
package ltd.deepblue.eip.http.request.reimvendors;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetReimVendorsRequest extends BaseRequest  {
}
