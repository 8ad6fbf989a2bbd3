/*
 * Lazily creates the two notification adapters, one for message data and one for layout, the first
 * time either getter is called. Each adapter is built by loading a class by name through
 * reflection and calling its no-argument constructor. If that class is absent or cannot be built,
 * a default implementation is used instead. Both adapters are kept in static fields and given the
 * caller's Context once, so later calls return the same instances.
 */
package app.push.notify;

import android.content.Context;

/**
 * 消息适配层加载器<br/>
 */
public class AdapterLoader {
    private static NotifyLayoutAdapter mLayoutAdapter;
    private static NotifyAdapter mDataAdapter;
    private static String mDataAdapterClassName = "com.vivo.push.util.NotifyDataAdapter";
    private static String mLayoutAdapterClassName = "com.vivo.push.util.NotifyLayoutAdapter";

    /**
     * 获取自定义数据适配层
     *
     */
    public static NotifyAdapter getDataAdapter(Context context) {
        init(context);
        return mDataAdapter;
    }

    /**
     * 获取自定义布局适配层
     *
     */
    public static NotifyLayoutAdapter getLayoutAdapter(Context context) {
        init(context);
        return mLayoutAdapter;
    }

    /**
     * 反射创建适配层实例，失败时返回默认实例
     */
    private static Object createInstance(String adapterClassName, Object defaultObj) {
        Class<?> cls = null;
        Object instance = null;
        try {
            // Any failure to load the class is swallowed, leaving cls null so the default is
            // returned.
            cls = Class.forName(adapterClassName);

        } catch (Exception e) {
        }
        if (cls != null) {
            try {
                instance = cls.newInstance();
            } catch (Exception e) {
            }
        }
        return instance != null ? instance : defaultObj;
    }

    /**
     * 初始化自定义层
     *
     */
    private static synchronized void init(Context context) {
        if (mDataAdapter == null) {
            // The loaded class must implement NotifyAdapter, or this cast throws
            // ClassCastException out of init.
            mDataAdapter = (NotifyAdapter) createInstance(mDataAdapterClassName, new DefaultNotifyAdapter());
            mDataAdapter.init(context);
        }

        if (mLayoutAdapter == null) {
            mLayoutAdapter = (NotifyLayoutAdapter) createInstance(mLayoutAdapterClassName, new DefaultNotifyLayoutAdapter());
            mLayoutAdapter.init(context);
        }
    }
}
