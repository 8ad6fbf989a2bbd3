package ltd.deepblue.eip.arouter;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.facade.service.SerializationService;

import android.content.Context;

import java.lang.reflect.Type;

import ltd.deepblue.eip.util.GsonUtils;

/**
 * The annotation gives this class the path "/service/json", outside the "/App/" root used in
 * RoutePaths.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * Convert json string to special type Object
     *
     * @param json  json string
     * @param classOfT type of return object  字节码
     * @param <T>      type of return object  返回对象的类型
     * @return object
     */
    @Override
    public <T> T json2Object(String json, Class<T> classOfT) {
        // What happens on null or malformed JSON is whatever GsonUtils.fromJson3 does.
        return GsonUtils.fromJson3(json, classOfT);
    }

    /**
     * Convert object to json string
     *
     * @param object object that will be converted  任意对象
     * @return json string
     */
    @Override
    public String object2Json(Object object) {
        // Serialization goes entirely through GsonUtils.toJson3.
        return GsonUtils.toJson3(object);
    }

    /**
     * Convert json string to special type Object
     *
     * @param json    json string
     * @param typeOfT type of return object  返回类型的type
     * @param <T>      type of return object  返回对象的类型
     * @return object
     */
    @Override
    public <T> T parseObject(String json, Type typeOfT) {
        // Use this form for generic targets such as List<T>, which a Class object cannot express.
        return GsonUtils.fromJsonType(json, typeOfT);
    }

    /**
     * 初始化，无需处理
     */
    @Override
    public void init(Context context) {

    }
}
