/*
 * Fills MedalDetailActivity's two routed fields when ARouter injection runs. medalModel arrives as
 * a serialized string in the "medalModel" extra and is parsed through the app's
 * SerializationService. iconUrl is copied straight from the "iconURL" string extra.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.tasks.UserMedalModel;

public class MedalDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MedalDetailActivity substitute = (MedalDetailActivity)target;
        // Without a registered SerializationService the model cannot be parsed, so medalModel is
        // left unchanged and only an error is logged; iconUrl is still set below.
        if (null != serializationService) {
            // The TypeWrapper subclass keeps the full generic type, so parseObject is asked for a
            // UserMedalModel.
            substitute.medalModel = ((UserMedalModel) serializationService.parseObject(substitute.getIntent().getStringExtra("medalModel"), new TypeWrapper<UserMedalModel>() {}.getType()));
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'medalModel' in class 'MedalDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        substitute.iconUrl = substitute.getIntent().getStringExtra("iconURL");
    }
}
