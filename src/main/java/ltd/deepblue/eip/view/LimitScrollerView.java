/*
 * A vertical ticker that shows `limit` adapter items at a time and slides them up to reveal the
 * next batch. The two content layouts from limit_scroller work as a pair: currentLayout is
 * visible, and nextLayout waits below it already filled. A Handler drives the cycle: MSG_FILL
 * fills both layouts, and MSG_SCROLL runs one animated step. When the step ends, the pair is
 * swapped, the new next layout is refilled, and another MSG_SCROLL is queued after periodTime.
 * startScroll and stopScroll flip the stopped flag that every step checks.
 */
package ltd.deepblue.eip.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ltd.deepblue.eip.R;

/**
 * 限量滚动展示条目
 */
public class LimitScrollerView extends LinearLayout implements View.OnClickListener {

    private final String logTag = "LimitScrollerView";
    // 滚动上限数量
    private int limit;
    // 数据适配器
    private DataAdapter dataAdapter;
    // 当前数据下标
    private int dataIndex;
    // 当前视图
    private LinearLayout currentLayout;
    // 等待视图
    private LinearLayout nextLayout;
    // 填充数据消息
    private final int MSG_FILL = 1;
    // 用于启动下一轮滚动
    private final int MSG_SCROLL = 2;
    // 动画播放持续时间
    private int durationTime;
    // 动画播放间隔时间
    private int periodTime;
    // 是否停止滚动
    private boolean stopped;
    // 分别是id1视图内容和content2
    private LinearLayout firstContent, secondContent;
    // 滚动偏移量
    private int scrollOffset;
    // 是否填充数据
    private boolean filled;

    /**
     * Receives the clicked item view's tag, so an adapter must setTag on each view it returns for
     * the listener to tell items apart.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Object tag);
    }

    /**
     * getView is called once per visible slot, with positions wrapping from getCount()-1 back to
     * 0. Each returned view is added to a layout, so it must not already have a parent, or addView
     * throws IllegalStateException.
     */
    public interface DataAdapter {
        int getCount();

        View getView(int position);
    }

    public LimitScrollerView(Context context) {
        this(context, null);
    }


    public LimitScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs);
    }

    /**
     * The Handler is created with the looper of the thread that builds the view, and all fill and
     * scroll work runs through it on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FILL: {
                    fillViews(true);
                    break;
                }

                case MSG_SCROLL: {
                    // 判断是否开始滚动
                    if (stopped) {
                        // A stopped scroller drops this message, so the loop only resumes through
                        // startScroll.
                        return;
                    }

                    scrollStep();
                    break;
                }

                default: {
                    break;
                }
            }
        }
    };

    /**
     * 填充视图数据
     *
     * @param fillCurrent 填充当前视图
     */
    private void fillViews(boolean fillCurrent) {
        // dataIndex carries over between calls, so each batch continues where the last ended. For
        // example, with 5 items and limit 2, current gets 0,1 and next gets 2,3; after the first
        // scroll next gets 4,0, then 1,2.
        if (dataAdapter != null && dataAdapter.getCount() > 0) {
            // 填充初始数据填充当前视图
            if (fillCurrent) {
                // Marks that the initial fill has happened, so startScroll will not queue another
                // MSG_FILL.
                filled = true;
                currentLayout.removeAllViews();
                for (int iIndex = 0; iIndex < limit; ++iIndex) {
                    // Wraps to the start, so a count smaller than limit repeats items within one
                    // batch.
                    if (dataIndex >= dataAdapter.getCount()) {
                        dataIndex = 0;
                    }

                    View view = dataAdapter.getView(dataIndex);
                    view.setClickable(true);
                    view.setOnClickListener(this);
                    currentLayout.addView(view);
                    dataIndex++;
                }
            }

            // 填充次级视图
            nextLayout.removeAllViews();
            for (int iIndex = 0; iIndex < limit; ++iIndex) {
                if (dataIndex >= dataAdapter.getCount()) {
                    dataIndex = 0;
                }

                View view = dataAdapter.getView(dataIndex);
                view.setClickable(true);
                view.setOnClickListener(this);
                nextLayout.addView(view);
                dataIndex++;
            }
        }
    }

    /**
     * 滚动下一步
     */
    private void scrollStep() {
        if (stopped) {
            return;
        }
        // Both layouts move up by scrollOffset, one visible height: the current one leaves through
        // the top and the next one takes its place.
        ObjectAnimator preAnimator = ObjectAnimator.ofFloat(currentLayout, "Y", currentLayout.getY(), currentLayout.getY() - scrollOffset);
        ObjectAnimator nextAnimator = ObjectAnimator.ofFloat(nextLayout, "Y", nextLayout.getY(), nextLayout.getY() - scrollOffset);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(durationTime);
        animatorSet.playTogether(preAnimator, nextAnimator);
        // 动画结束后交换视图
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 重置视图位置
                currentLayout.setY(scrollOffset);
                // Exact positions are set here rather than left at the animated end values: the
                // old current layout goes back below the view and the one that arrived is pinned
                // at 0.
                nextLayout.setY(0);
                // 交换视图
                LinearLayout temp = currentLayout;
                currentLayout = nextLayout;
                nextLayout = temp;

                // 填充下一批数据
                fillViews(false);

                // 等待下次滚动
                handler.removeMessages(MSG_SCROLL);
                // Checked after the refill, so a stop during the animation ends the loop here,
                // with the next batch already prepared.
                if (stopped) {
                    return;
                }
                handler.sendEmptyMessageDelayed(MSG_SCROLL, periodTime);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * 初始化视图
     *
     * @param context 上下文
     */
    private void initLayout(Context context, AttributeSet attrs) {
        // 装载布局
        LayoutInflater.from(context).inflate(R.layout.limit_scroller, this, true);

        // 获取填充部分
        firstContent = findViewById(R.id.ll_content1);
        secondContent = findViewById(R.id.ll_content2);
        // firstContent starts as the visible layout.
        currentLayout = firstContent;
        nextLayout = secondContent;

        // 获取自定义属性
        if (attrs != null) {
            // Values are read by index from R.styleable.LimitScroller, with defaults limit 1,
            // duration 1000 ms and period 1000 ms. Without attrs all three stay 0, and a limit of
            // 0 makes fillViews add nothing.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitScroller);
            // 展示限量
            limit = typedArray.getInt(1, 1);

            // 动画播放持续时间
            durationTime = typedArray.getInt(0, 1000);

            // 动画播放间隔时间
            periodTime = typedArray.getInt(2, 1000);
            typedArray.recycle();

            Log.v(logTag, "limit=" + limit);
            Log.v(logTag, "durationTime=" + durationTime);
            Log.v(logTag, "periodTime=" + periodTime);
        }
    }

    /**
     * 停止滚动广播
     */
    public void stopScroll() {
        // Only sets the flag: a running animation still finishes, and a queued MSG_SCROLL is
        // discarded when it is handled.
        stopped = true;
        Log.e(logTag, "停止滚动");
    }

    /**
     * 开始滚动广播
     */
    public void startScroll() {
        // Does nothing until an adapter with at least one item is set.
        if (dataAdapter != null && dataAdapter.getCount() > 0) {
            // 首次填充数据
            if (!filled && !handler.hasMessages(MSG_FILL)) {
                handler.sendEmptyMessage(MSG_FILL);
            }
            stopped = false;
            Log.e(logTag, "开始滚动");
            // Clearing any pending scroll first means repeated calls keep a single chain of scroll
            // messages.
            handler.removeMessages(MSG_SCROLL);
            handler.sendEmptyMessageDelayed(MSG_SCROLL, periodTime);
        }
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            Object tag = view.getTag();
            itemClickListener.onItemClick(tag);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop at its next check; messages already queued stay queued and exit when
        // handled.
        stopped = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // offset 重新设置为一半的高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view reports half of what the layout measures, so only one layout shows, and
        // scrollOffset equals that half. For example, a 400 px measurement gives a 200 px view
        // that scrolls 200 px per step.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() / 2);
        scrollOffset = getMeasuredHeight();
    }

    public void setDataAdapter(DataAdapter dataAdapter) {
        this.dataAdapter = dataAdapter;
        // Posts MSG_FILL every time, refilling both layouts from the current dataIndex even if
        // they were already filled.
        handler.sendEmptyMessage(MSG_FILL);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
