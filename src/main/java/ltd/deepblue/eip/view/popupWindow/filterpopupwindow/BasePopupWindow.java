/*
 * Builds a full-screen filter popup in which a dimmed FrameLayout wraps a body view that
 * subclasses create, and the body slides down from above on show and back up on dismiss. Each
 * constructor that builds the window follows one order: store the arguments, optionally call
 * onPreShow, cast the context to an Activity, call createBody, wrap the body, configure the
 * window, then call initEvents. So the subclass hooks run inside the superclass constructor.
 * Showing calls refreshData first, then picks a placement by platform version; subclasses report
 * results through the FilterListener read with getListener.
 */
package ltd.deepblue.eip.view.popupWindow.filterpopupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.util.ScreenUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity.FilterItem;

public abstract class BasePopupWindow extends PopupWindow {

    /**
     * Length in milliseconds of every slide and fade, both on show and on dismiss.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Filter groups bound by the subclass body; the list constructors replace this list with the
     * caller's, otherwise onPreShow may fill it before createBody reads it.
     */
    protected List<FilterItem> items = new ArrayList<>();
    /**
     * Search text for the subclass input; empty unless passed to the three-argument constructor.
     */
    protected String keyword = "";

    public Context context;
    public Activity activity;
    /**
     * Full-screen dimmed wrapper that becomes the content view and fades separately from the body.
     */
    private FrameLayout containerLayout;

    private int type;

    private View bodyView;

    private FilterListener listener;

    /**
     * Only this constructor calls onPreShow, and it does so before createBody so a subclass can
     * add items the body will bind to. The context must be an Activity, or the cast below throws
     * ClassCastException.
     */
    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;

        onPreShow();

        this.activity = (Activity) context;
        this.bodyView = createBody();

        this.containerLayout = new FrameLayout(this.context);
        containerLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerLayout.setBackgroundColor(this.context.getResources().getColor(R.color.eip_color_00000050));
        containerLayout.setFocusable(true);
        containerLayout.setFocusableInTouchMode(true);
        containerLayout.addView(bodyView);

        this.setContentView(containerLayout);
        initPopupWindow();
        initEvents();
    }

    /**
     * Runs only the platform setup: no body, container or hooks are created here, so bodyView
     * stays null.
     */
    public BasePopupWindow(Context context, AttributeSet set) {
        super(context, set);
    }

    public BasePopupWindow(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    /**
     * Takes the given list as items instead of calling onPreShow, then builds the window in the
     * same order as the single-context constructor.
     */
    public BasePopupWindow(Context context, List list) {
        this.context = context;
        this.items = list;

        this.activity = (Activity) context;
        this.bodyView = createBody();

        this.containerLayout = new FrameLayout(this.context);
        containerLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerLayout.setBackgroundColor(this.context.getResources().getColor(R.color.eip_color_00000050));
        containerLayout.setFocusable(true);
        containerLayout.setFocusableInTouchMode(true);
        containerLayout.addView(bodyView);

        this.setContentView(containerLayout);
        initPopupWindow();
        initEvents();
    }

    /**
     * Same as the list constructor, but keyword is set before createBody so the body can show it
     * as the initial search text.
     */
    public BasePopupWindow(Context context, List list, String string) {
        this.context = context;
        this.items = list;
        this.keyword = string;

        this.activity = (Activity) context;
        this.bodyView = createBody();

        this.containerLayout = new FrameLayout(this.context);
        containerLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerLayout.setBackgroundColor(this.context.getResources().getColor(R.color.eip_color_00000050));
        containerLayout.setFocusable(true);
        containerLayout.setFocusableInTouchMode(true);
        containerLayout.addView(bodyView);

        this.setContentView(containerLayout);
        initPopupWindow();
        initEvents();

    }

    /**
     * Called from the single-context constructor before the body exists, so subclass views are not
     * yet assigned.
     */
    protected void onPreShow(){}

    protected void initPopupWindow() {
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Measuring with zero (UNSPECIFIED) specs gives the body a measured height, which show and
        // dismiss use as the slide distance.
        getContentView().measure(0, 0);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the window on older platform
        // versions.
        this.setBackgroundDrawable(new ColorDrawable());
        // Turns off the window animation so only the slide and fade started in code play.
        this.setAnimationStyle(0);

    }

    /**
     * Called from the constructor after items and keyword are set; the returned view becomes
     * bodyView.
     */
    public abstract View createBody();

    /**
     * Called last in the constructor, once createBody has assigned the subclass's views.
     */
    public abstract void initEvents();

    /**
     * Called at the start of every showAsDropDown so the body reflects the current items.
     */
    public abstract void refreshData();

    public Context getContext() {
        return context;
    }

    public int getType() {
        return type;
    }

    public List<FilterItem> getItems() {
        return items;
    }

    public FilterListener getListener() {
        return listener;
    }

    public View getBodyView() {
        return bodyView;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setItems(List<FilterItem> list) {
        this.items = list;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public void show(View view) {
        showAsDropDown(view);
    }


    @Override
    public void dismiss() {
        // Returns early when not showing, so a repeated dismiss does not replay the exit
        // animation.
        if(!isShowing()) {
            return;
        }

        super.dismiss();

        // The slide distance is the body's measured height, or the window height when the body
        // measured zero; it is negated so the body moves upward.
        int popupHeight = bodyView.getMeasuredHeight() == 0 ? getHeight() : bodyView.getMeasuredHeight();

        startDismissAnimation(context,-popupHeight);

    }


    @Override
    public void showAsDropDown(View anchor) {
        int[] location = new int[2];
        Rect anchorRect;

        // Lets the search input take the keyboard but keeps it hidden until requested, and resizes
        // the window when it appears.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        refreshData();

        // API 25 and above: the window gets the full screen height and drops below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            anchor.getGlobalVisibleRect(anchorRect = new Rect());
            setHeight(ScreenUtils.getScreenHeight() );
            super.showAsDropDown(anchor);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            anchor.getLocationInWindow(location);
            int mAnchorY = location[1] +anchor.getHeight();
            showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0,0);
            update();
        } else {
            // Below API 24: shown over the anchor's root view, centred horizontally at offset
            // zero.
            super.showAtLocation(anchor.getRootView(), Gravity.CENTER_HORIZONTAL,0,0);
        }

        // Example: a body measured at 600 px starts its slide at -600 and ends at 0.
        int popupHeight = bodyView.getMeasuredHeight() == 0 ? getHeight() : bodyView.getMeasuredHeight();

        // Back on the body goes through dismiss so the exit animation runs; other keys pass
        // through.
        bodyView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        startShowAnimation(context, -popupHeight);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    // Slides the body in from above and fades the dimmed container in.
    private void startShowAnimation(Context context, int height) {
        try {
            AnimationSet animationSet = new AnimationSet(context, null);
            // Fill-after keeps the body at its end offset rather than snapping back when the
            // animation ends.
            animationSet.setFillAfter(true);

            TranslateAnimation translationY = new TranslateAnimation(0, 0, height, 0);
            translationY.setDuration(ANIMATION_DURATION);
            animationSet.addAnimation(translationY);

            if (containerLayout != null) {
                // setAnimation only attaches the slide, which begins with the next draw, while the
                // container's fade is started directly.
                bodyView.setAnimation(animationSet);

                AnimationSet animationSet2 = new AnimationSet(this.context, null);
                animationSet2.setFillAfter(true);

                AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                alpha.setDuration(ANIMATION_DURATION);
                animationSet2.addAnimation(alpha);

                containerLayout.startAnimation(animationSet2);
            } else {
                bodyView.startAnimation(animationSet);
            }

        } catch (Exception e) {
            // Animation errors are printed and swallowed so they do not interrupt showing the
            // window.
            e.printStackTrace();
        }
    }


    // Slides the body out upwards and fades the dimmed container out.
    private void startDismissAnimation(Context context, int height) {
        try {
            AnimationSet animationSet = new AnimationSet(context, null);
            animationSet.setFillAfter(true);

            // Moves from 0 to the negative height, for example from 0 to -600 for a 600 px body.
            TranslateAnimation translationY = new TranslateAnimation(0, 0, 0, height);
            translationY.setDuration(ANIMATION_DURATION);
            animationSet.addAnimation(translationY);
            bodyView.setAnimation(animationSet);
            if (containerLayout != null) {
                bodyView.setAnimation(animationSet);

                AnimationSet animationSet2 = new AnimationSet(this.context, null);
                animationSet2.setFillAfter(true);

                AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
                alpha.setDuration(ANIMATION_DURATION);
                animationSet2.addAnimation(alpha);

                containerLayout.startAnimation(animationSet2);
            } else {
                bodyView.startAnimation(animationSet);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
