/*
 * Adds no members to ApiResponseBase, so an instance holds only what ApiResponseBase defines.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ClearOrderCountResponse extends ApiResponseBase {
}
