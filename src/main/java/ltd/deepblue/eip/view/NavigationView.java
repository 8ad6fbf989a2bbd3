/*
 * A vertical LinearLayout page for NavigationController. By default it inflates default_title as
 * its first child. setTitle writes to title_text and hides ecm_title_layout when the title is
 * empty. canPush and canPop are veto hooks that allow everything here, while onDetached and
 * onRecycle are empty hooks for subclasses. The controller sets the controller field on push and
 * clears it on pop or removal.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ltd.deepblue.eip.R;

public class NavigationView extends LinearLayout {

    private NavigationController controller;
    /**
     * NavigationController sets this on push; nothing in this class clears it.
     */
    boolean attached;
    private LayoutInflater inflater;

    public NavigationView(Context context, boolean withTitle) {
        super(context);
        inflater = LayoutInflater.from(getContext());
        setOrientation(VERTICAL);
        // Without a title header, setTitle does nothing unless a subclass adds a view with id
        // title_text.
        if (withTitle) {
            View root = inflateView(R.layout.default_title);
            addView(root);
        }
    }

    public NavigationView(Context context) {
        super(context);
        inflater = LayoutInflater.from(getContext());
        addDefaultTitle();
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(getContext());
        addDefaultTitle();
    }

    public void setTitle(String title) {
        TextView text = (TextView) findViewById(R.id.title_text);
        // With no title text view, the header visibility is left untouched as well.
        if (text == null) {
            return;
        }
        text.setText(title);

        View root = findViewById(R.id.ecm_title_layout);
        if (root != null) {
            // A null or empty title hides the whole header, and any other title shows it.
            if (title == null || title.length() == 0) {
                root.setVisibility(GONE);
            } else {
                root.setVisibility(VISIBLE);
            }
        }
    }

    protected boolean canPush(NavigationController controller) {
        return true;
    }

    protected boolean canPop(NavigationController controller) {
        return true;
    }

    /**
     * Does nothing for a view that is not in a controller.
     */
    public void removeFromController() {
        if (controller == null) {
            return;
        }

        controller.removeNavigationView(this);
    }

    public NavigationController getController() {
        return controller;
    }

    protected void onDetached(NavigationController controller) {
    }

    protected View inflateView(int layout) {
        // Uses this view only for layout params; attachToRoot is false, so the caller must add the
        // result.
        return inflater.inflate(layout, this, false);
    }

    protected View inflateViewInto(int layout, ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }

    protected void addDefaultTitle() {
        // The one- and two-argument constructors do not set the orientation themselves, so it is
        // set here before the header is added.
        setOrientation(VERTICAL);
        View root = inflateView(R.layout.default_title);
        addView(root);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void onRecycle() {

    }

    protected void setController(NavigationController controller) {
        this.controller = controller;
    }
}
