/*
 * Lists family members, one row each, showing the nickname, the phone number and an avatar loaded
 * through loadRoundedCorners.
 */
package ltd.deepblue.eip.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.FamilyMember;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class FamilyListAdapter extends BaseQuickAdapter<FamilyMember,BaseViewHolder> {

    public FamilyListAdapter(@Nullable List<FamilyMember> data) {
        super(R.layout.eip_family_list_recyclerview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMember item) {
        helper.setText(R.id.txt_userName,item.NickName);

        ImageBindings.loadRoundedCorners(
                ((ImageView) helper.getView(R.id.img_userIcon)),
                item.PictureIcon,
                180
        );
        helper.setText(R.id.txt_userPhoneNumber,item.MobilePhone);
        // The status text is visible only when JoinStatus equals 1 and is hidden for any other
        // value.
        helper.setVisible(R.id.txt_status,item.JoinStatus==1);
    }


}
