/*
 * Response whose list of ChargeTypeModel is read from a lowercase "data" key.
 */
package ltd.deepblue.eip.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.deepblue.eip.http.model.config.ChargeTypeModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class NewInvoiceTypesModel extends ApiResponseBase {

	/**
	 * Gson maps the JSON key "data" onto the capitalised Data field.
	 */
	@SerializedName("data")
	public List<ChargeTypeModel> Data;
}
