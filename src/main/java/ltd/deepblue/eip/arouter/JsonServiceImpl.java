package ltd.deepblue.eip.arouter;

import OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO0O0.OooO0o_2;

import OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO0o.OooOO0_2;

import android.content.Context;

import java.lang.reflect.Type;

import ltd.deepblue.eip.util.GsonUtils;

/**
 * The annotation gives this class the path "/service/json", outside the "/App/" root used in
 * RoutePaths.
 */
@OooO0o_2(path = "/service/json")
public class JsonServiceImpl implements OooOO0_2 {

    /**
     * Convert json string to special type Object
     *
     * @param json  json string
     * @param classOfT type of return object  字节码
     * @param <T>      type of return object  返回对象的类型
     * @return object
     */
    @Override
    public <T> T OooO0oo(String json, Class<T> classOfT) {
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
    public String OooO0oO(Object object) {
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
    public <T> T OooO0o0(String json, Type typeOfT) {
        // Use this form for generic targets such as List<T>, which a Class object cannot express.
        return GsonUtils.fromJsonType(json, typeOfT);
    }

    /**
     * 初始化，无需处理
     */
    @Override
    public void OooO00o(Context context) {

    }
}
