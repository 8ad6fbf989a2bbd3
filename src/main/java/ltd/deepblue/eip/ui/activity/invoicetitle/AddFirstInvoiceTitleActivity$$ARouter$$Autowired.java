/*
 * Fills AddFirstInvoiceTitleActivity's invoiceTitleModel from the launching intent. inject looks
 * up the router's SerializationService on every call. When the service exists, it parses the
 * string extra "data" into an InvoiceTitleModel. Without the service it only logs an error and
 * leaves the field untouched.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

public class AddFirstInvoiceTitleActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddFirstInvoiceTitleActivity substitute = (AddFirstInvoiceTitleActivity) target;
        if (null != serializationService) {
            // The TypeWrapper subclass carries the generic type to the parser.
            substitute.invoiceTitleModel = serializationService.parseObject(
                    substitute.getIntent().getStringExtra("data")
                    , new TypeWrapper<InvoiceTitleModel>() {
                    }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'data' in class 'AddFirstInvoiceTitleActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
