/*
 * Fills TaxMomentActivity's momentItems from the "momentItems" launch extra, which carries the
 * list as a string parsed by the router's SerializationService. With no such service registered,
 * an error is logged and the field keeps its current value.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import java.util.List;

import ltd.deepblue.eip.http.model.config.MomentItem;

public class TaxMomentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaxMomentActivity substitute = (TaxMomentActivity) target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full List<MomentItem> type, so the parser can
      // build MomentItem elements instead of a raw list.
      substitute.momentItems = (java.util.List<ltd.deepblue.eip.http.model.config.MomentItem>) serializationService.parseObject(substitute.getIntent().getStringExtra("momentItems"), new TypeWrapper<List<MomentItem>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'momentItems' in class 'TaxMomentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
