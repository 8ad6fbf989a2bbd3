/*
 * When a GetConfigResponse arrives, this observer copies selected server config entries into the
 * SystemConfig singleton. Each entry of Data is compared against thirteen fixed key strings, and a
 * match assigns the entry's Value to the matching SystemConfig property. Keys must match exactly,
 * including case.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.response.config.GetConfigResponse
import ltd.deepblue.eip.invoice.config.SystemConfig

class ConfigUserAgreementObserver : ApiObserver<GetConfigResponse>() {

    override fun onSuccess(response: GetConfigResponse?) {
        // A null response or null Data list leaves every SystemConfig value as it was, and nothing
        // is reset.
        if (response != null && response.Data != null) {
            // Entries are applied in list order, so a repeated key keeps the later Value. For
            // example, two ALIPAY_URL entries leave alipayUrl set to the second. Keys outside the
            // fixed set pass every test and are ignored.
            for (model in response.Data) {
                if (model.Key == "PRIVACY_POLICY_URL") {
                    SystemConfig.getInstance().privacyPolicyUrl = model.Value
                }
                if (model.Key == "USER_USE_AGREEMENT_URL") {
                    SystemConfig.getInstance().userUseAgreementUrl = model.Value
                }
                if (model.Key == "AlipayInvoiceMatchs") {
                    SystemConfig.getInstance().alipayInvoiceMatchs = model.Value
                }
                if (model.Key == "ALIPAY_URL") {
                    SystemConfig.getInstance().alipayUrl = model.Value
                }
                if (model.Key == "EINVOICE_HELP_URL") {
                    SystemConfig.getInstance().einvoiceHelpUrl = model.Value
                }
                if (model.Key == "TAX_ROBOT_URL") {
                    SystemConfig.getInstance().taxRobotUrl = model.Value
                }
                if (model.Key == "IMPORT_INVOICE_HELP_URL") {
                    SystemConfig.getInstance().importInvoiceHelpUrl = model.Value
                }
                if (model.Key == "HELP_FEEDBACK_URL") {
                    SystemConfig.getInstance().helpFeedbackUrl = model.Value
                }
                if (model.Key == "EMAIL_TIP_URL") {
                    SystemConfig.getInstance().emailTipUrl = model.Value
                }
                if (model.Key == "SHORT_MESSAGE_INVOICE_HELP_URL") {
                    SystemConfig.getInstance().shortMessageInvoiceHelpUrl = model.Value
                }
                if (model.Key == "PsbServiceQQ") {
                    SystemConfig.getInstance().psbServiceQq = model.Value
                }
                if (model.Key == "invoiceValidateUrl") {
                    SystemConfig.getInstance().invoiceValidateUrl = model.Value
                }
                // The text is stored in rsaPublicKey as received, with no parsing or checking
                // here.
                if (model.Key == "RSAPublicKey") {
                    SystemConfig.getInstance().rsaPublicKey = model.Value
                }
            }
        }
    }

}
