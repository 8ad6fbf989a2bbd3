/*
 * Fills FolderEditNameActivity's folder field from the intent's "item" string extra, using
 * ARouter's SerializationService to parse it into an InvoiceFolderModel. If no such service is
 * registered, it only logs an error and leaves the field unset.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;

public class FolderEditNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FolderEditNameActivity substitute = (FolderEditNameActivity)target;
    if (null != serializationService) {
      // The TypeWrapper subclass keeps the generic type so the parser knows to build an
      // InvoiceFolderModel.
      substitute.folder = serializationService.parseObject(substitute.getIntent().getStringExtra("item"), new TypeWrapper<InvoiceFolderModel>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'item' in class 'FolderEditNameActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
