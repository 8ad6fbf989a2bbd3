package ltd.deepblue.eip.view.bottomNavigatorView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The main screen's fragment area (eip_activity_main binds it as FragmentNavigatorView). Nothing
 * calls a member of its own, so it is a plain frame the tab fragments are shown in.
 */
public class FragmentNavigatorView extends FrameLayout {

    public FragmentNavigatorView(Context context) {
        super(context);
    }

    public FragmentNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
