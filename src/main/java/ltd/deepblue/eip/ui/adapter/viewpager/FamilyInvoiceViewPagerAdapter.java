package ltd.deepblue.eip.ui.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import ltd.deepblue.eip.http.model.FamilyMember;
import ltd.deepblue.eip.ui.fragment.main.FamilyMemberInvoicesFolderFragment;

/**
 * One page of invoices for each family member, titled with the member's nick name.
 */
public class FamilyInvoiceViewPagerAdapter extends FragmentStatePagerAdapter {

    private final String familyId;
    private final List<FamilyMember> members;

    public FamilyInvoiceViewPagerAdapter(FragmentManager fm, String familyId, List<FamilyMember> members) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.familyId = familyId;
        this.members = members;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        FamilyMember member = members.get(position);
        return FamilyMemberInvoicesFolderFragment.newInstance(familyId, member.UserId, member.NickName);
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return members.get(position).NickName;
    }
}
