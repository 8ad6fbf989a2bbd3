/*
 * Rewrites POST requests so they carry the shared parameters from CommonRequest, both in the body
 * and as headers. The body format decides how: JSON bodies are parsed to a map and merged, while
 * form and multipart bodies are rebuilt with the common fields first. With no network, POST
 * requests are also set to force the cache. Other methods are returned unchanged.
 * CacheInterceptor, ThrottleInterceptor and TokenRefreshInterceptor all call addCommonParams.
 */
package ltd.deepblue.eip.http.interceptor;

import base.util.log.Logger;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.http.request.CommonRequest;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.NetworkUtils2;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class CommonParamsInjector {

    /**
     * IOException can come only from copying the body; callers must use the returned request, not
     * the one they passed in.
     */
    public static Request addCommonParams(Request request) throws IOException {
        //添加公共请求参数
        Map<String, String> commonRequestMap = CommonRequest.getInstance().getMap();
        String method = request.method();
        //POST 方法
        if (method.equals("POST")) {
            // For POST the code assumes a body with a content type; the subtype, such as json for
            // application/json, picks the branch below.
            MediaType mediaType = request.body().contentType();
            String type = mediaType.subtype();
            //复制请求体
            Request.Builder builder = request.newBuilder();
            Buffer buffer = new Buffer();
            // The body is copied into a Buffer before any rebuild; only the JSON branch reads it
            // back.
            request.body().writeTo(buffer);

            if (!NetworkUtils2.isAnyNetworkConnected(App.getAppContext())) {
                //无网络就强制使用缓存
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                builder.cacheControl(CacheControl.FORCE_CACHE);
                Logger.d("Okhttp","no network");
            }


            //json类型
            if (type.equals("json")) {
                Gson gson = GsonUtils.getGson();
                // readUtf8 drains the buffer, so the body text can be read only once here.
                String jsonStr = buffer.readUtf8();

                // The second type token is used only after parsing with the first fails, and it
                // accepts values of any JSON type.
                Type jsonObjectType = new TypeToken<HashMap<String, String>>() {
                }.getType();
                Type jsonObjectType2 = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                Map<String, String> map;
                try {
                    map = gson.fromJson(jsonStr, jsonObjectType);
                } catch (Exception e) {
                    //值不全是字符串时按Object解析
                    map = gson.fromJson(jsonStr, jsonObjectType2);
                }

                //公共参数覆盖同名请求参数
                map.putAll(commonRequestMap);

                // Example: common {a:"1"} and body {"a":"0","b":"2"} give {"a":"1","b":"2"}, which
                // is posted with the original media type.
                String json = gson.toJson(map);
                builder.post(RequestBody.create(mediaType, json));
                //公共参数同时写入请求头
                addParams(commonRequestMap, builder);

                request = builder.build();
            } else {
                // Form fields are rebuilt with common parameters first and the original fields
                // after; a name present in both appears twice, since FormBody keeps repeated
                // names.
                if (request.body() instanceof FormBody) {
                    FormBody.Builder formBody = new FormBody.Builder();
                    //公共参数
                    if (commonRequestMap.size() > 0) {
                        for (Map.Entry<String, String> stringStringEntry : commonRequestMap.entrySet()) {
                            formBody.add(stringStringEntry.getKey(), stringStringEntry.getValue());
                        }
                    }
                    //请求数据
                    FormBody body = (FormBody) request.body();
                    if (null != body) {
                        int bodySize = body.size();
                        if (bodySize > 0) {
                            for (int i = 0; i < bodySize; i++) {
                                formBody.add(body.name(i), body.value(i));
                            }
                        }
                    }
                    builder.post(formBody.build());
                    //公共参数同时写入请求头
                    addParams(commonRequestMap, builder);

                    request = builder.build();

                } else if (request.body() instanceof MultipartBody) {
                    //文件类型
                    MultipartBody.Builder multipartBody = new MultipartBody.Builder();
                    //设置类型
                    multipartBody.setType(MultipartBody.FORM);

                    for (Map.Entry<String, String> stringStringEntry : commonRequestMap.entrySet()) {
                        multipartBody.addFormDataPart(stringStringEntry.getKey(), stringStringEntry.getValue());
                    }

                    MultipartBody body = (MultipartBody) request.body();
                    List<MultipartBody.Part> parts = body.parts();
                    if (parts != null && parts.size() > 0) {
                        for (MultipartBody.Part part : parts) {
                            // Original parts, files included, are reused as they are, after the
                            // common form-data parts.
                            multipartBody.addPart(part);
                        }
                    }

                    //公共参数同时写入请求头
                    addParams(commonRequestMap, builder);
                    builder.post(multipartBody.build());
                    request = builder.build();
                }
            }

        }
        return request;
    }

    /**
     * Each common parameter with a non-empty value replaces any header of the same name, so
     * repeated calls leave one value per header; empty values are skipped.
     */
    private static void addParams(Map<String, String> params, Request.Builder builder) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!TextUtils.isEmpty(param.getValue())) {
                builder.removeHeader(param.getKey());
                builder.addHeader(param.getKey(), param.getValue());
            }
        }
    }
}
