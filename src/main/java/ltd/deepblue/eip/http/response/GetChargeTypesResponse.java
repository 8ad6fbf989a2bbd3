/*
 * Response carrying a list of ChargeTypeModel in Data, shaped like the tree response but a
 * separate class.
 */
package ltd.deepblue.eip.http.response;

import java.util.List;

import ltd.deepblue.eip.http.model.config.ChargeTypeModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetChargeTypesResponse extends ApiResponseBase {
	public List<ChargeTypeModel> getData() {
		return Data;
	}

	public void setData(List<ChargeTypeModel> data) {
		Data = data;
	}

	public List<ChargeTypeModel> Data;
}
