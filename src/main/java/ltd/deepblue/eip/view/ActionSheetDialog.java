package ltd.deepblue.eip.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list sheet at the bottom of the screen, full width. Its rows come from the adapter that the
 * screen sets (before or after show()); the rows handle their own clicks.
 */
public class ActionSheetDialog extends Dialog {

    private final ListView listView;

    public ActionSheetDialog(Context context, int theme) {
        super(context, theme);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        setContentView(listView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setMenuAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }
}
