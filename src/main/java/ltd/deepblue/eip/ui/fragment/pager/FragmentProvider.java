/*
 * Supplies FragmentSwitcher with a page count, plus a fragment and a lookup tag for each position.
 */
package ltd.deepblue.eip.ui.fragment.pager;

import androidx.fragment.app.Fragment;

/**
 * <p>{@link Fragment}类对象提供接口</p>
 * pager 页面切换时提供对应的类对象
 */
public interface FragmentProvider {
    int getCount();

    Fragment getFragment(int position);

    String getTag(int position);
}
