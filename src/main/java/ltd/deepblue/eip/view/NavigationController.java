/*
 * A stack navigator on top of ViewFlipper, where subViews is the navigation stack of
 * NavigationViews and their titles. pushView appends an entry, adds its view as a child and shows
 * the last child. pop drops the top entry and shows the one below it, but leaves the popped view
 * as a child. removeStaleViews, run first by push, pop and removeNavigationView, prunes children
 * no longer in subViews. Each view's canPush and canPop can veto a move, and onDetached plus
 * setController(null) tell a view it has left the stack.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import java.util.ArrayList;

import ltd.deepblue.eip.R;

public class NavigationController extends ViewFlipper {

    public class SubViewEntry {
        public String title;
        public NavigationView view;
    }

    private final ArrayList<SubViewEntry> subViews;

    private boolean detached;

    /**
     * Walks backwards so that removing a child does not shift the indexes still to be visited.
     */
    private void removeStaleViews() {
        for (int i = getChildCount() - 1; i >= 0; --i) {
            View view = getChildAt(i);
            boolean found = false;
            for (SubViewEntry entry : subViews) {
                if (entry.view == view) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                removeView(view);
            }
        }
    }

    public NavigationController(Context context) {
        super(context);
        subViews = new ArrayList<>();
        // Only this constructor sets the white background; the XML constructor leaves the
        // background to the attributes.
        setBackgroundResource(R.color.eipWhite);
        configure();
    }

    public NavigationController(Context context, AttributeSet attrs) {
        super(context, attrs);
        subViews = new ArrayList<>();
        configure();
    }

    private void configure() {
        setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
        setFlipInterval(0);
    }

    public void pushView(NavigationView view, String title) {
        if (!view.canPush(this)) {
            return;
        }

        // Pruning first makes the children match subViews, so index size-1 below selects the view
        // just added.
        removeStaleViews();

        SubViewEntry entry = new SubViewEntry();
        entry.title = title;
        entry.view = view;

        subViews.add(entry);
        addView(view);

        refreshTopTitle();

        // The slide-in animations are set only when there is a view underneath to slide away from.
        if (subViews.size() > 1) {
            setInAnimation(getContext(), R.anim.push_right_in);
            setOutAnimation(getContext(), R.anim.push_left_out);
        }

        setDisplayedChild(subViews.size() - 1);
        view.setController(this);
        if (!view.attached) {
            view.attached = true;
        }
    }

    /**
     * Removes the entry and its child, then pushes the view again so it becomes the top of the
     * stack.
     */
    public void moveToFront(SubViewEntry entry) {
        removeView(entry.view);
        subViews.remove(entry);
        pushView(entry.view, entry.title);
        entry.view.bringToFront();
    }

    @Override
    protected void onDetachedFromWindow() {
        // popAll stops early if the top view's canPop returns false, leaving the rest stacked.
        detached = true;
        popAll();
        super.onDetachedFromWindow();
    }

    /**
     * Only notifies each view; subViews and the children are left as they are.
     */
    public void detachAllViews() {
        for (SubViewEntry entry : subViews) {
            NavigationView view = entry.view;
            if (view != null) {
                view.onDetached(this);
            }
        }
    }

    public void removeNavigationView(NavigationView navigationView) {
        removeStaleViews();
        // Popping a top view that sits above another one shows the view below it; the loop then no
        // longer finds the popped entry. A sole or non-top entry is removed from the list only,
        // and its child is pruned at the next removeStaleViews.
        if (subViews.size() > 1) {
            if (subViews.get(subViews.size() - 1).view == navigationView) {
                pop();
            }
        }

        for (SubViewEntry entry : subViews) {
            if (entry.view == navigationView) {
                if (!navigationView.canPop(this)) {
                    return;
                }

                subViews.remove(entry);
                navigationView.onDetached(this);
                navigationView.setController(null);
                // The break is required, because continuing a for-each after removing from the
                // ArrayList throws ConcurrentModificationException.
                break;
            }
        }
    }

    public void pop() {
        removeStaleViews();
        if (subViews.size() == 0) {
            return;
        }

        SubViewEntry entry = subViews.get(subViews.size() - 1);
        if (!entry.view.canPop(this)) {
            return;
        }

        subViews.remove(subViews.size() - 1);
        setInAnimation(getContext(), R.anim.push_left_in);
        setOutAnimation(getContext(), R.anim.push_right_out);
        setDisplayedChild(subViews.size() - 1);

        // The popped view is still a child at this point; the next removeStaleViews removes it.
        entry.view.onDetached(this);
        entry.view.setController(null);
    }

    public void popAll() {
        // Comparing sizes turns a canPop veto into the end of the loop; otherwise a refused pop
        // would repeat forever.
        while (subViews.size() > 0) {
            int size = subViews.size();
            pop();
            if (subViews.size() == size) {
                break;
            }
        }
    }

    public void popToRoot() {
        // Same veto guard as popAll, but it stops with one entry left.
        while (subViews.size() > 1) {
            int size = subViews.size();
            pop();
            if (subViews.size() == size) {
                break;
            }
        }
    }

    public void refreshTopTitle() {
        if (subViews.size() == 0) {
            return;
        }

        SubViewEntry entry = subViews.get(subViews.size() - 1);
        entry.view.setTitle(entry.title);
    }

    /**
     * Returns the live list, so changes made by a caller alter the stack directly.
     */
    public ArrayList<SubViewEntry> getSubViews() {
        return subViews;
    }
}
