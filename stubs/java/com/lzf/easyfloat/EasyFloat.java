// Stand-in for EasyFloat 1.x (com.github.princekin-f:EasyFloat), which no registry serves: an
// app-wide floating window (a system overlay) built from a layout, placed by gravity, and
// removed by dismissAppFloat. Dragging and edge snapping are not reproduced.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class EasyFloat {

    private static View appFloatView;
    private static WindowManager appWindowManager;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static void dismissAppFloat() {
        if (appFloatView != null && appWindowManager != null) {
            try {
                appWindowManager.removeView(appFloatView);
            } catch (IllegalArgumentException ignored) {
                // already gone
            }
        }
        appFloatView = null;
    }

    public static boolean isShow() {
        return appFloatView != null;
    }

    public static class Builder {
        private final Context context;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = Gravity.TOP | Gravity.START;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Activity activity) {
            this.context = activity.getApplicationContext();
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** Activities on which the float should stay hidden (not filtered by this stand-in). */
        public Builder setFilter(Class<?>... classes) {
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public void show() {
            dismissAppFloat();
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            if (invokeView != null) invokeView.invoke(view);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = gravity;
            wm.addView(view, lp);
            appFloatView = view;
            appWindowManager = wm;
        }
    }
}
