/*
 * Adds data binding to BaseFragment: the layout from getLayoutId is inflated once, and subclasses
 * fill in initData and initViews, which run in that order before the base class registers for
 * events.
 */
package ltd.deepblue.eip.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingFragment<B extends ViewDataBinding>
        extends BaseFragment {

    public B binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding survives onDestroyView, so a recreated view reuses the first inflated root
        // instead of inflating again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initData();
        initViews();
        super.onViewCreated(view, savedInstanceState);
    }

    protected void initViews() {

    }

    protected void initData() {

    }

    /**
     * 获取fragment对应的布局文件id
     *
     * @return layout资源文件id
     */
    protected abstract int getLayoutId();
}
