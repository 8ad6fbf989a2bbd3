/*
 * Wraps an Intent's extras Bundle together with the sending client's package name and the Intent's
 * target package, and offers typed getters and putters that tolerate a missing Bundle. fromIntent
 * builds the wrapper from a received Intent. While no Bundle exists, getters return null, false or
 * the given default, and each put creates the Bundle on first use.
 */
package push.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import base.util.log.Logger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：Intent进行拓展类
 */
public final class BundleWrapper {

    private String pkgName;
    private String targetPkgName;
    private Bundle extras;

    public BundleWrapper(String pkgName, String targetPkgName, Bundle extras) {
        this.pkgName = pkgName;
        this.targetPkgName = targetPkgName;
        this.extras = extras;
    }

    public void putBoolean(String key, boolean value) {
        if(extras == null) {
            // Every put method creates the Bundle lazily like this, so a wrapper built with null
            // extras becomes writable and getExtras is non-null after the first put.
            extras = new Bundle();
        }
        extras.putBoolean(key, value);
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getString(String key){
        return extras == null ? null : extras.getString(key);
    }

    public static BundleWrapper fromIntent(Intent intent){
        // A null intent yields null rather than a wrapper, so callers must check the result.
        if(intent == null) {
            Logger.i("BundleWapper", "create error : intent is null");
            return null;
        }

        Bundle extras = intent.getExtras();
        // The sender package is read from the client_pkgname extra; an empty value is normalised
        // to null.
        String pkgName = extras == null ? null : extras.getString("client_pkgname");

        if(TextUtils.isEmpty(pkgName)) {
            Logger.w("BundleWapper", "create warning: pkgName is null");
            pkgName = null;
        }

        String targetPkgName = intent.getPackage();
        if(TextUtils.isEmpty(targetPkgName)) {
            // Falls back to the package of the explicit component when no package is set on the
            // intent; if both are missing the value stays null.
            targetPkgName = intent.getComponent() == null ? null : intent.getComponent().getPackageName();
        }

        if(TextUtils.isEmpty(targetPkgName)) {
            Logger.w("BundleWapper", "create warning: targetPkgName is null");
        }

        // Missing package names only log warnings; the wrapper is still built, possibly with null
        // extras.
        return new BundleWrapper(pkgName, targetPkgName, extras);
    }

    public int getInt(String key, int defaultValue){
        return extras == null ? defaultValue : extras.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue){
        return extras == null ? defaultValue : extras.getLong(key, defaultValue);
    }

    public Bundle getExtras(){
        return extras;
    }

    public Serializable getSerializable(String key) {
        return extras == null ? null : extras.getSerializable(key);
    }

    public ArrayList<String> getStringArrayList(String key) {
        return extras == null ? null : extras.getStringArrayList(key);
    }

    public void putSerializable(String key, Serializable value){
        if(extras == null) {
            extras = new Bundle();
        }
        extras.putSerializable(key, value);
    }

    public void putLong(String key, long value){
        if(extras == null) {
            extras = new Bundle();
        }
        extras.putLong(key, value);
    }

    public void putString(String key, String value){
        if(extras == null) {
            extras = new Bundle();
        }
        extras.putString(key, value);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        if(extras == null) {
            extras = new Bundle();
        }
        extras.putStringArrayList(key, value);
    }

    public void putInt(String key , int value){
        if(extras == null) {
            extras = new Bundle();
        }
        extras.putInt(key, value);
    }

    /**
     * 获取boolean类型的参数
     */
    public boolean getBoolean(String key){
        return extras == null ? false : extras.getBoolean(key , false);
    }
}
