package ltd.deepblue.eip.ui.adapter.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.ui.adapter.recyclerview.HomeAppBarAdapter

/**
 * The receive-invoice tabs: one page per config item, titled with its Name, showing its Childs as
 * the tiles of the functions grid. The pages are kept per adapter (not found again by tag in the
 * FragmentManager), so a view rebuilt on the same FragmentManager gets pages of its own.
 */
class ReceiveInvoiceViewPagerAdapter(fm: FragmentManager?, items: List<UIActionItem>?) :
    FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items: List<UIActionItem> = items ?: emptyList()

    override fun getItem(position: Int): Fragment = Page.newInstance(items[position])

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence? = items[position].Name

    class Page : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val item = requireArguments().getSerializable(KEY_ITEM) as UIActionItem
            val tiles = ArrayList<TypedMultiItem>()
            item.Childs?.forEach { tiles.add(HomeNativeEntity2(it)) }
            val recyclerView = RecyclerView(inflater.context)
            recyclerView.layoutManager = GridLayoutManager(inflater.context, if (item.Column > 0) item.Column else 4)
            recyclerView.adapter = HomeAppBarAdapter(tiles)
            return recyclerView
        }

        companion object {
            private const val KEY_ITEM = "item"

            fun newInstance(item: UIActionItem): Page {
                val page = Page()
                page.arguments = Bundle().apply { putSerializable(KEY_ITEM, item) }
                return page
            }
        }
    }
}
