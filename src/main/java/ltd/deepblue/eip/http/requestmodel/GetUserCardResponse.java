/*
 * Response type adding one public BusinessCard field, Data, without accessors.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.BusinessCard;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetUserCardResponse extends ApiResponseBase {
    public BusinessCard Data;
}
