/*
 * Wraps an Android PopupWindow. The nested builder collects settings into a private instance, and
 * build() applies them once. Building takes or inflates the content view, can lower the host
 * activity window's alpha, and creates the PopupWindow at a fixed or measured size. It then copies
 * the stored options onto the window and picks one of two focus and touch setups. The show methods
 * do nothing until build has created the window. Closing goes through dismiss twice: the first
 * call closes the window, and the window's dismiss callback re-enters dismiss to notify the
 * caller's listener and reset the activity alpha to 1.
 */
package ltd.deepblue.eip.view.popupWindow;

import base.util.log.Logger;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

public class EipPopWindow implements PopupWindow.OnDismissListener {

    private static final String TAG = "CustomPopWindow";

    /**
     * Created by buildPopupWindow and null until build() runs. While it is null, every show method
     * is a no-op.
     */
    private PopupWindow popupWindow;
    /**
     * Zero means no size was given. In that case the popup wraps its content, and build overwrites
     * both size fields with the measured size, so the getters then report real pixels.
     */
    private int popWidth;
    private int popHeight;
    /**
     * Either set directly or inflated from layoutId during build. Its context is cast to Activity
     * in buildPopupWindow and in the three-argument showAsDropDown, so it must come from an
     * Activity.
     */
    private View contentView;
    /**
     * 包含的上下文
     */
    private final Context context;
    /**
     * 窗口外层容器的Window
     */
    private Window activityWindow;
    /**
     * The caller's dismiss callback. applyConfig sets it on the PopupWindow, but buildPopupWindow
     * then replaces that registration with this object, so the callback actually runs from
     * dismiss().
     */
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * The caller's touch callback, installed as the interceptor in applyConfig. When ignoreFocus
     * is false, the custom interceptor replaces it but still forwards the touches it does not
     * swallow.
     */
    private View.OnTouchListener touchListener;

    /**
     * 是否有焦点
     */
    private boolean focusable = true;
    /**
     * 是否响应外部触摸
     */
    private boolean outsideTouchable = true;
    /**
     * 布局的id
     */
    private int layoutId = -1;
    /**
     * 动画风格
     */
    private int animationStyle = -1;
    /**
     * 是否可以修剪
     */
    private boolean clippingEnabled = true;
    /**
     * 是否忽略事件
     */
    private boolean ignoreCheekPress = false;
    /**
     * 输入方法模式
     */
    private int inputMethod = -1;
    /**
     * 软键盘模式
     */
    private int softInputMode = -1;
    /**
     * 是否可以触摸
     */
    private boolean touchable = true;
    /**
     * 是否是背景暗 ：外层的window
     */
    private boolean dimBackground = false;
    /**
     * window的透明度
     */
    private float dimAlpha = 0f;
    /**
     * 默认透明度
     */
    private static final float DEFAULT_ALPHA = 0.7f;
    /**
     * 是否忽略焦点
     */
    private boolean ignoreFocus = true;

    /**
     * Only the builder calls this. Every option keeps its field default until a builder setter
     * changes it.
     */
    private EipPopWindow(Context context) {

        this.context = context;
    }

    /**
     * Copies the optional settings onto the new window. A value of -1 for the input or soft-input
     * mode, or a null listener, leaves the PopupWindow default in place. This runs before
     * buildPopupWindow installs its own dismiss listener and, when focus is not ignored, its own
     * touch interceptor, so those later calls override the ones made here.
     */
    private void applyConfig(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethod != -1) {
            popupWindow.setInputMethodMode(inputMethod);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchListener != null) {
            popupWindow.setTouchInterceptor(touchListener);
        }
        popupWindow.setTouchable(touchable);
    }

    /**
     * build
     */
    //最后创建PopupWindow对象，把前面设置的参数应用进去
    private PopupWindow buildPopupWindow() {
        // A view given through setContentView takes priority; otherwise layoutId is inflated. One
        // of the two setters must therefore have been called before build.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        // The cast assumes the content view was created with an Activity context; any other
        // context type throws ClassCastException here.
        Activity activity =
                (Activity) ((contentView.getContext()));
        // This dimming happens at build time, before the popup is shown. dimAlpha is used only
        // when it lies strictly between 0 and 1: 0.5 gives 0.5, while 0 or 1.2 fall back to 0.7.
        if (activity != null && dimBackground) {

            //增加透明效果
            float alpha = DEFAULT_ALPHA;
            if (dimAlpha > 0 && dimAlpha < 1) {
                alpha = dimAlpha;
            }
            activityWindow = activity.getWindow();
            WindowManager.LayoutParams params =
                    activityWindow.getAttributes();
            params.alpha = alpha;
            activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The changed params must be written back through setAttributes for the window to pick
            // up the new alpha.
            activityWindow.setAttributes(params);
        }
        // A fixed size is used only when both dimensions are non-zero; setSize(300, 0) falls back
        // to WRAP_CONTENT for both.
        if (popWidth != 0 && popHeight != 0) {
            popupWindow = new PopupWindow(contentView, popWidth, popHeight);
        } else {
            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // -1 keeps the PopupWindow's default animation.
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        applyConfig(popupWindow);

        // An UNSPECIFIED measure spec lets the content report its natural size, which then
        // replaces both fields even if one was set. For example, with setSize(300, 0) and content
        // measuring 420x180, getWidth returns 420 and getHeight returns 180.
        if (popWidth == 0 || popHeight == 0) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //如果外面没有设置宽高的情况下，计算宽高并赋值
            popWidth = popupWindow.getContentView().getMeasuredWidth();
            popHeight = popupWindow.getContentView().getMeasuredHeight();
        }
        // Registering this object routes every close, including those triggered by the window
        // itself, through onDismiss and then dismiss().
        popupWindow.setOnDismissListener(this);


        //是否获取焦点设置
        if(!ignoreFocus) {
            // 设置 PopupWindow 可获取焦点
            popupWindow.setFocusable(true);
            // 设置 PopupWindow 不可点击外部
            popupWindow.setOutsideTouchable(false);
            // 设置 PopupWindow 背景
            popupWindow.setBackgroundDrawable(null);
            // 设置 PopupWindow 监听物理点击按键，如果是 back 键就隐藏 PopupWindow
            popupWindow.getContentView().setFocusable(true);
            // The content view must be focusable in touch mode to receive key events. Its key
            // listener dismisses the popup on Back and consumes the key.
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // 设置 PopupWindow 触摸监听，让自定义 PopupWindow 消费点击屏幕外部的事件
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Event coordinates are relative to the popup's own view. The inside test
                    // therefore uses the built size when it is known, and the view's current size
                    // otherwise.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    int w = popWidth > 0 ? popWidth : v.getWidth();
                    int h = popHeight > 0 ? popHeight : v.getHeight();
                    // A press outside [0, w) x [0, h) is swallowed, so the popup
                    // stays open. With popWidth 300, x = 300 already counts as outside.
                    if ((event.getAction() == MotionEvent.ACTION_DOWN) && ((x < 0 || x >= w) || (y < 0 || y >= h))) {
                        Logger.debug(TAG, "out side ");
                        Logger.debug(TAG, "width:" + popupWindow.getWidth() + "height:" + popupWindow.getHeight() + " x:" + x + " y  :" + y);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        Logger.debug(TAG, "out side ...");
                        return true;
                    }
                    // All other touches go to the caller's touch listener if one was set.
                    // Returning false leaves the touch to the popup's normal handling.
                    return touchListener != null && touchListener.onTouch(v, event);
                }
            });
        }else{
            // 设置 PopupWindow 可获取焦点
            popupWindow.setFocusable(focusable);
            // 设置 PopupWindow 背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // 设置 PopupWindow 是否可点击外部
            popupWindow.setOutsideTouchable(outsideTouchable);
        }

        popupWindow.update();
        return popupWindow;
    }

    /**
     * remove add background
     */
    public void dismiss() {
        // While the window is showing, closing it is enough: PopupWindow then calls onDismiss,
        // which re-enters this method with isShowing false and runs the listener and alpha reset.
        // If called when the window is not showing, those steps run directly.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // activityWindow is only set when background dimming was applied.
        if (activityWindow != null) {
            WindowManager.LayoutParams params =
                    activityWindow.getAttributes();
            // An alpha of 1 makes the activity window fully opaque again.
            params.alpha = 1.0f;
            activityWindow.setAttributes(params);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * After build, this is the configured height, or the measured height when setSize did not
     * receive two non-zero values.
     */
    public int getHeight() {
        return popHeight;
    }

    /**
     * After build, this is the configured width, or the measured width under the same rule as
     * getHeight.
     */
    public int getWidth() {
        return popWidth;
    }

    /**
     * 显示到目标的位置，并设置透明度
     *
     * @param anchor 目标锚点，以其相对位置进行显示
     * @param xOff   相当于x轴的偏移，正右负左
     * @param yOff   相当于y轴的偏移，正下负上
     * @return 显示后PopWindow
     */
    public EipPopWindow showAsDropDown(View anchor, final int xOff, final int yOff) {
        // Unlike the other show methods, this one also dims the activity window. It does so when
        // dimBackground is set or dimAlpha is positive, and picks the alpha as build does; for
        // example, dimAlpha 1.5 gives 0.7.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);

            //增加透明效果
            if (dimBackground || dimAlpha > 0) {
                // Stored so that dismiss can reset this window's alpha later.
                activityWindow = ((Activity) (contentView.getContext())).getWindow();
                WindowManager.LayoutParams params =
                        activityWindow.getAttributes();
                params.alpha = (dimAlpha > 0 && dimAlpha < 1) ? dimAlpha : DEFAULT_ALPHA;
                activityWindow.setAttributes(params);
            }
        }
        return this;

    }

    /**
     * 显示到目标的位置
     *
     * @param anchor 具体的
     * @return pop
     */
    public EipPopWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            // Shows with no offset and without dimming.
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    /**
     * 显示到目标的位置
     *
     * @param anchor  具体的view
     * @param xOff    x偏移
     * @param yOff    y偏移
     * @param gravity 对齐方式
     * @return pop
     */
    @RequiresApi(api = 19)
    public EipPopWindow showAsDropDown(View anchor, final int xOff, final int yOff, final int gravity) {
        // The gravity overload of PopupWindow.showAsDropDown exists only from API 19, hence the
        // annotation.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
        return this;
    }

    /**
     * 显示到指定的位置
     *
     * @param parent  具体的view
     * @param gravity 对齐方式
     * @param x       x偏移
     * @param y       y偏移
     * @return pop
     */
    public EipPopWindow showAtLocation(View parent, int gravity, final int x, final int y) {
        if (popupWindow != null) {
            // Positions the popup in the parent's window by gravity and offset, without dimming.
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * 在 PopupWindow 消失的时候，背景透明度恢复
     */
    @Override
    public void onDismiss() {
        // PopupWindow calls this after it has closed, so dismiss() sees isShowing false and only
        // runs the listener and the alpha reset.
        this.dismiss();
    }

    /**
     * Builder
     */
    public static class EipPopWindowBuilder {
        /**
         * Each setter writes straight into this instance's fields and returns the builder. build()
         * hands back this same instance.
         */
        private final EipPopWindow popWindow;

        public EipPopWindowBuilder(Context context) {
            popWindow = new EipPopWindow(context);
        }

        /**
         * 设置适应的弹出框的输入模式
         */
        public EipPopWindowBuilder setInputMethodMode(int mode) {
            popWindow.inputMethod = mode;
            return this;
        }

        /**
         * 创建弹出框
         */
        public EipPopWindow build() {


            // The PopupWindow is created and configured from the field values current at this
            // call.
            popWindow.buildPopupWindow();
            return popWindow;
        }

        /**
         * 设置背景
         */
        public EipPopWindowBuilder setDimBackground(boolean dimBackground) {
            popWindow.dimBackground = dimBackground;
            return this;
        }

        /**
         * 设置是否忽略焦点
         */
        public EipPopWindowBuilder setIgnoreFocus(boolean ignoreFocus) {
            // false switches build to the setup that keeps the popup open on outside presses and
            // closes it on Back; true uses the focusable and outsideTouchable settings.
            popWindow.ignoreFocus = ignoreFocus;
            return this;
        }

        /**
         * 设置Pop的动画风格
         */
        public EipPopWindowBuilder setAnimationStyle(int animationStyle) {
            popWindow.animationStyle = animationStyle;
            return this;
        }

        /**
         * 设置是否可以修剪
         */
        public EipPopWindowBuilder setClippingEnabled(boolean clippingEnabled) {
            popWindow.clippingEnabled = clippingEnabled;
            return this;
        }
        /**
         * 设置背景alpha
         */
        public EipPopWindowBuilder setDimAlpha(float dimAlpha) {
            // Values outside the range 0 to 1 make the dimming use 0.7. A positive value also
            // turns on dimming in the three-argument showAsDropDown even without setDimBackground.
            popWindow.dimAlpha = dimAlpha;
            return this;
        }
        /**
         * 设置焦点
         */
        public EipPopWindowBuilder setFocusable(boolean focusable) {
            // Used only while ignoreFocus is true; otherwise the popup is always made focusable.
            popWindow.focusable = focusable;
            return this;
        }

        /**
         * 设置忽略点击事件
         */
        public EipPopWindowBuilder setIgnoreCheekPress(boolean ignoreCheekPress) {
            popWindow.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        /**
         * 设置Pop消失时的回调
         */
        public EipPopWindowBuilder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            popWindow.dismissListener = onDismissListener;
            return this;
        }

        /**
         * 是否响应点击
         */
        public EipPopWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            // Used only while ignoreFocus is true; otherwise outside touches are always disabled.
            popWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 设置软键盘
         */
        public EipPopWindowBuilder setSoftInputMode(int softInputMode) {
            popWindow.softInputMode = softInputMode;
            return this;
        }

        /**
         * 是否可触摸
         */
        public EipPopWindowBuilder setTouchable(boolean touchable) {
            popWindow.touchable = touchable;
            return this;
        }

        /**
         * 设置触摸事件
         */
        public EipPopWindowBuilder setOnTouchListener(View.OnTouchListener touchListener) {
            // When ignoreFocus is false, this listener still receives every touch that the custom
            // interceptor does not swallow.
            popWindow.touchListener = touchListener;
            return this;
        }

        /**
         * 设置布局
         */
        public EipPopWindowBuilder setLayoutId(int layoutId) {
            popWindow.layoutId = layoutId;
            // Clearing the view makes build inflate this layout, so whichever of setLayoutId and
            // setContentView is called last wins.
            popWindow.contentView = null;
            return this;
        }

        /**
         * 设置布局
         */
        public EipPopWindowBuilder setContentView(View view) {
            popWindow.contentView = view;
            // Resetting layoutId to -1 means this view is used instead of any earlier layout.
            popWindow.layoutId = -1;
            return this;
        }

        /**
         * 设置大小
         */
        public EipPopWindowBuilder setSize(int width, int height) {
            // These are used as a fixed size only when both are non-zero; otherwise build wraps
            // the content and overwrites both with the measured values.
            popWindow.popWidth = width;
            popWindow.popHeight = height;
            return this;
        }

    }
}
