package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.config.MomentItem;

/**
 * Injector of PictureDetailActivity's @Autowired fields, in the form ARouter's generator gives
 * VideoDetailActivity: the moment arrives as JSON ("item"), the position as an int extra.
 */
public class PictureDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PictureDetailActivity substitute = (PictureDetailActivity)target;
    if (null != serializationService) {
      substitute.item = serializationService.parseObject(substitute.getIntent().getStringExtra("item"), new TypeWrapper<MomentItem>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'item' in class 'PictureDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
