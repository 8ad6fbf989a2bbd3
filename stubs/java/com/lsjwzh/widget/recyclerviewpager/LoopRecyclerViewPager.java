// Stand-in for RecyclerViewPager 1.1.x's LoopRecyclerViewPager (com.lsjwzh:recyclerviewpager), whose
// served 1.0.8 lacks it: a RecyclerView that shows one page at a time (it snaps to pages) and
// loops, the adapter's items repeating without end in both directions.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LoopRecyclerViewPager extends RecyclerView {

    /** Loop copies on each side of the start; enough that no one scrolls to the end. */
    private static final int HALF_LOOPS = 10000;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private Adapter<?> realAdapter;
    private float triggerOffset = 0.25f;
    private float flingFactor = 0.15f;
    /** The page last asked for: the current page until the pager has laid out a page to snap to. */
    private int requested = NO_POSITION;

    public LoopRecyclerViewPager(Context context) {
        this(context, null);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
    }

    public void setTriggerOffset(float triggerOffset) {
        this.triggerOffset = triggerOffset;
    }

    public void setFlingFactor(float flingFactor) {
        this.flingFactor = flingFactor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        realAdapter = adapter;
        super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
        if (adapter != null && adapter.getItemCount() > 0) super.scrollToPosition(requested = middleOf(0));
    }

    private int middleOf(int position) {
        int count = realAdapter == null ? 0 : realAdapter.getItemCount();
        return count == 0 ? position : HALF_LOOPS * count + position;
    }

    /** Shows real item position (in the copy around the middle of the loop). */
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(requested = middleOf(actual(position)));
    }

    @Override
    public void smoothScrollToPosition(int position) {
        int current = getCurrentPosition();
        int delta = actual(position) - getActualCurrentPosition();
        super.smoothScrollToPosition(current + delta);
    }

    private int actual(int position) {
        int count = realAdapter == null ? 0 : realAdapter.getItemCount();
        if (count == 0) return 0;
        return ((position % count) + count) % count;
    }

    /** Adapter position of the page on screen. */
    public int getCurrentPosition() {
        LayoutManager lm = getLayoutManager();
        if (lm == null) return NO_POSITION;
        View snap = snapHelper.findSnapView(lm);
        return snap == null ? requested : getChildAdapterPosition(snap);
    }

    /** Position in the real adapter of the page on screen. */
    public int getActualCurrentPosition() {
        int position = getCurrentPosition();
        return position == NO_POSITION ? 0 : actual(position);
    }

    private class LoopAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> real;

        LoopAdapter(Adapter<ViewHolder> real) {
            this.real = real;
            real.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return real.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            real.onBindViewHolder(holder, actual(position));
        }

        @Override
        public int getItemViewType(int position) {
            return real.getItemViewType(actual(position));
        }

        @Override
        public int getItemCount() {
            int count = real.getItemCount();
            return count == 0 ? 0 : count * HALF_LOOPS * 2;
        }
    }
}
