/*
 * Pages through the levels of one UserMedalModel, with one ViewPager page per MedalLevelDetails
 * entry. Each page is inflated, filled and added to the container in instantiateItem, returned as
 * its own key, and removed again in destroyItem.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.tasks.UserMedalModel;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class MedalDetailAdapter extends PagerAdapter {


    private final UserMedalModel medal;

    public MedalDetailAdapter(UserMedalModel userMedalModel) {
        medal = userMedalModel;
    }

    @Override
    public int getCount() {
        // The page count follows the size of MedalLevelDetails, so that list must be non-null.
        return medal.MedalLevelDetails.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page view is itself the key returned by instantiateItem, so an identity comparison
        // is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.vp_medal_detail, null);
        ImageView img = view.findViewById(R.id.img_medal_icon);
        TextView name = view.findViewById(R.id.txt_medalName);
        TextView description = view.findViewById(R.id.txt_medalDescription);
        TextView date = view.findViewById(R.id.txt_date);
        ImageBindings.setImageUrl(img, medal.MedalLevelDetails.get(position).Icon);
        name.setText(medal.Name);
        // Both branches show the level's description; only the bottom line differs, showing either
        // the got date or the Progress text.
        if (medal.MedalLevelDetails.get(position).getGotMedal()) {
            description.setText(medal.MedalLevelDetails.get(position).Description);
            // Keeps the first ten characters of GotMedalDate and appends 获得; a string shorter than
            // ten characters throws StringIndexOutOfBoundsException.
            String dateString = medal.MedalLevelDetails.get(position).GotMedalDate.substring(0, 10);
            date.setText(String.format("%s获得",dateString));
        } else {
            description.setText(medal.MedalLevelDetails.get(position).Description);
            date.setText(medal.MedalLevelDetails.get(position).Progress);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
