package ltd.deepblue.eip.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import ltd.deepblue.eip.R;

/**
 * The load-more row at the end of a home tab list, for a light list background.
 */
public class LightLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_light_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
