package ltd.deepblue.eip.ui.fragment.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of the home tab: one fragment and one title per position, in the same order. The pages are
 * kept by this adapter, not looked up by position in the fragment manager, so a new adapter set on
 * the pager shows its own pages and the pages of the adapter it replaces are removed.
 */
class TabPagerAdapter(
    fm: FragmentManager,
    private val pages: List<Fragment>,
    private val titles: List<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
