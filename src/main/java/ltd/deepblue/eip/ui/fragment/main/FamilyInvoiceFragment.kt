/*
 * Shows one family's invoices in a tabbed pager with one page per listed member. newInstance puts
 * the family into the fragment arguments, and initViews reads it back from there. initViews then
 * builds the page list: a leading "全部" entry, followed by members whose JoinStatus is 0. That list
 * and the family id go to the pager adapter, and the tab strip is then bound to the pager.
 */
package ltd.deepblue.eip.ui.fragment.main

import android.os.Bundle
import ltd.deepblue.eip.R
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.databinding.EipFragmentFamilyInvoiceBinding
import ltd.deepblue.eip.http.model.FamilyMember
import ltd.deepblue.eip.http.model.FamilyModel
import ltd.deepblue.eip.ui.adapter.viewpager.FamilyInvoiceViewPagerAdapter
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment

class FamilyInvoiceFragment : DataBindingFragment<EipFragmentFamilyInvoiceBinding>() {

    /**
     * Holds an empty model until initViews replaces it with the one from the arguments.
     */
    var familyModel = FamilyModel()


    override fun getLayoutId(): Int {
        return R.layout.eip_fragment_family_invoice
    }

    override fun initViews() {
        super.initViews()
        // Read from the arguments, which a fragment recreated by the system keeps.
        familyModel = requireArguments().getSerializable("familyModel") as FamilyModel

        val familyViewModel = mutableListOf<FamilyMember>()
        // This entry has an empty UserId and comes first, so it is always the first tab.
        val familyMember = FamilyMember().apply {
            nickName = "全部"
            UserId = ""
        }
        familyViewModel.add(familyMember)
        // Only members that have joined the family get a page; each is cached as well
        familyModel.Members.forEach {
            if ((it.JoinStatus == 0)) {
                SessionCache.getInstance().putNickName(it)
                familyViewModel.add(it)
            }
        }
        val adapter = FamilyInvoiceViewPagerAdapter(childFragmentManager, familyModel.id, familyViewModel)
        binding.viewPager.adapter = adapter
        // The limit counts every member, including those not shown. For example, 4 members with 2
        // joined give a limit of 4 for 3 pages.
        if (familyModel.Members.size > 6) {
            binding.viewPager.offscreenPageLimit = 6
        } else {
            binding.viewPager.offscreenPageLimit = familyModel.Members.count()
        }

        binding.tabLayout.setViewPager(binding.viewPager)

    }


    companion object {
        fun newInstance(familyModel: FamilyModel): FamilyInvoiceFragment {
            val args = Bundle()
            args.putSerializable("familyModel", familyModel)
            val fragment = FamilyInvoiceFragment()
            // This is set directly as well, but initViews overwrites it with the copy from the
            // arguments.
            fragment.familyModel = familyModel
            fragment.arguments = args
            return fragment
        }
    }
}
