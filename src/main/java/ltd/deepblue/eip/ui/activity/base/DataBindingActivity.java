/*
 * Abstract activity that inflates the layout from getLayoutId, binds it with data binding and runs
 * a fixed set of setup hooks. onCreate locks orientation before super.onCreate and then sets the
 * content. It then calls onPreInit, initData, initStatusBar, the top bar setup and initView2 in
 * that order, so subclasses can read arguments before views are built. When isSwipeBackEnabled
 * returns true, setContentView wraps the content in a swipe-back container whose shadow follows
 * the drag.
 */
package ltd.deepblue.eip.ui.activity.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.SwipeBackLayout;

public abstract class DataBindingActivity<B extends ViewDataBinding> extends BasicAnimActivity {
    public B binding;
    public QMUITopBar topBar;

    public B getMBinding() {
        return binding;
    }

    public B getMViewBinding() {
        return binding;
    }

    // 允许从资源中加载矢量图
    static {
        // This runs once when the class loads, before any subclass inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * 若使用滑动退出，需复写此方法，返回true
     */
    protected boolean isSwipeBackEnabled() {
        return false;
    }


    private void initStatusBar() {
        // Both hooks must return true for the primary color to be set.
        if (isStatusBarTinted() && isStatusBar()) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.EipcolorPrimary), 0);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }


    //嵌套滑动退出
    private View wrapWithSwipeBack(View contentView) {
        // The content gets its own background. The root comes from activity_base, which must
        // contain the swipeBackLayout and iv_shadow views.
        contentView.setBackgroundColor(getResources().getColor(R.color.alpha_white));

        View root = getLayoutInflater().inflate(R.layout.activity_base, null, false);

        SwipeBackLayout layout = root.findViewById(R.id.swipeBackLayout);
        View ivShadow = root.findViewById(R.id.iv_shadow);

        layout.addView(contentView);

        // The scroll value is passed straight to the shadow as its alpha.
        layout.setOnScroll(f -> ivShadow.setAlpha(f));

        return root;
    }

    /**
     * @param title 标头
     */
    protected void initTopBar(String title) {
        topBar = findViewById(R.id.topbar);
        // Layouts without a topbar view are left alone, and topBar stays null.
        if (topBar == null) {
            return;
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        topBar.setTitle(title);
        topBar.setBottomDividerAlpha(0);
    }

    protected void initTopBar() {
        initTopBar(getTitle().toString());
    }

    /**
     * 可以只用这个方法调用， 自动设置标题
     */
    protected void initTopBarWithTitle() {
        initTopBar();
    }

    /**
     * 可在oncreate第一个调用
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void lockOrientation() {
        //竖屏，Android 8.0 上不设置
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lockOrientation();
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(getLayoutId(), null, false);
        // The binding is made on the unwrapped view, so it works whether or not setContentView
        // adds the swipe-back wrapper.
        binding = DataBindingUtil.bind(contentView);
        setContentView(contentView);
        // onPreInit runs after the content is set, so subclasses can do work here, such as field
        // injection, that initData and initView rely on.
        onPreInit();
        initData();
        initStatusBar();
        initTopBarWithTitle();
        initView2();
    }


    @Override
    public void setContentView(View view) {
        if (isSwipeBackEnabled()) {
            super.setContentView(wrapWithSwipeBack(view));
        } else {
            super.setContentView(view);
        }
    }

    /**
     * 子类在此初始化视图
     */
    public void initView2() {
        // Subclasses may override this instead of initView to replace the default call.
        initView();
    }

    public void initView() {
    }

    /**
     * 子类在此读取参数与数据，在初始化视图之前执行
     */
    protected void initData() {
    }

    /**
     * 子类可重写：false 时不设置状态栏颜色
     */
    protected boolean isStatusBar() {
        return true;
    }


    /**
     * 预init方法，在初始化状态栏与标题栏之前执行
     */
    protected void onPreInit() {
    }

    /**
     * 子类可重写的回调，默认空实现
     */
    protected void onPostInit() {
    }

}
