/*
 * Fills CrawlResultActivity's autowired fields from its launching intent when ARouter.inject is
 * called on it. The list arrives as a JSON string under "mCrawlResultList" and is parsed by
 * ARouter's SerializationService into List<InvoiceItemSection>. If no such service is registered,
 * the list is left unset and an error is logged. mCount is read as an int extra and keeps the
 * field's current value when the extra is absent.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import java.util.List;

import ltd.deepblue.eip.ui.adapter.invoice.section.InvoiceItemSection;

public class CrawlResultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CrawlResultActivity substitute = (CrawlResultActivity)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass captures the full generic list type, so the
            // parser can build InvoiceItemSection elements.
            substitute.mCrawlResultList = serializationService.parseObject(substitute.getIntent().getStringExtra("mCrawlResultList"), new TypeWrapper<List<InvoiceItemSection>>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mCrawlResultList' in class 'CrawlResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        substitute.mCount = substitute.getIntent().getIntExtra("mCount", substitute.mCount);
    }
}
