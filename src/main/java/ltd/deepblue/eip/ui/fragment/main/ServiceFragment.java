/*
 * Shows a titled grid of service tiles and builds an observer that fills the tiles from
 * home-screen configuration. On success the observer takes the children of the first entry whose
 * Code is "service", labels and images each LinearLayout tile from them, and makes every tile tap,
 * for a logged-in user, show a not-yet-available toast.
 */
package ltd.deepblue.eip.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.databinding.FragmentServiceBinding;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.response.home.GetHomeResponse;
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class ServiceFragment extends DataBindingFragment<FragmentServiceBinding> {

    /**
     * Container whose LinearLayout children the observer treats as tiles.
     */
    private LinearLayout serviceGrid;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.topbar.setTitle(R.string.eip_title_service);
    }

    /**
     * Arguments are an empty bundle.
     */
    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    private ApiObserver<GetHomeResponse> createHomeObserver() {
        return new ApiObserver<GetHomeResponse>() {
            @Override
            public void onSuccess(GetHomeResponse model) {
                List<UIActionItem> mUIActionItemListHome = model.uiActionItemList;//待选名称和图片获取
                // Starts empty, so when no entry has Code "service" every i < list.size() check
                // below fails and tiles get only their click handler.
                List<UIActionItem> list = new ArrayList<>();
                for (int i = 0; i < mUIActionItemListHome.size(); i++) {
                    if (mUIActionItemListHome.get(i).Code.equals("service")) {
                        list = mUIActionItemListHome.get(i).Childs;
                        break;
                    }
                }
                // Child i of the grid gets entry i of that list, with i counting every child, not
                // only LinearLayouts. A tile whose index has no entry in the list keeps its text and
                // image.
                for (int i = 0; i < serviceGrid.getChildCount(); i++) {
                    View child = serviceGrid.getChildAt(i);
                    if (child instanceof LinearLayout) {
                        LinearLayout linearLayout1 = (LinearLayout) child;
                        // Every tile, matched to an entry or not, gets the same handler.
                        linearLayout1.setOnClickListener(new OnClickCheckLogin() {
                            @Override
                            public void onLoggedInClick(View view) {
                                dataManager.showShort("该功能暂未开通");
                            }
                        });
                        // Inside a tile, every TextView takes the entry's Name and every ImageView
                        // its Image; for example, a tile at child index 2 with one of each shows
                        // entry 2's name and image.
                        for (int j = 0; j < linearLayout1.getChildCount(); j++) {
                            View child1 = linearLayout1.getChildAt(j);
                            if (child1 instanceof TextView && i < list.size()) {
                                ((TextView) child1).setText(list.get(i).Name);
                            }
                            if (child1 instanceof ImageView && i < list.size()) {
                                ImageBindings.setImageUrl(((ImageView) child1),list.get(i).Image);
                            }
                        }
                    }
                }
            }
        };
    }
}
