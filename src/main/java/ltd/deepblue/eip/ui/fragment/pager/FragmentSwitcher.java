/*
 * Shows one of a provider's fragments at a time inside a container view. switchTo and
 * commitTransaction remove every tagged fragment, and switchTo then adds a fresh one. select and
 * selectWithOptions instead hide the others and show the chosen one, adding it only if it is
 * absent. Fragments are found only through the provider's tags, so each position needs a stable,
 * distinct tag, and currentPosition carries across recreation through saveState and restoreState.
 */
package ltd.deepblue.eip.ui.fragment.pager;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentSwitcher {

    /**
     * -1 means no position has been chosen yet; setDefaultPosition fills it only while it is still
     * -1.
     */
    private int currentPosition = -1;

    @IdRes
    private final int containerId;

    private final FragmentManager fragmentManager;
    private final FragmentProvider provider;
    private int defaultPosition = 0;

    private static final String KEY_CURRENT_POSITION = "extra_current_position";

    public FragmentSwitcher(FragmentManager fragmentManager, FragmentProvider provider,
                            @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.provider = provider;
        this.containerId = containerId;
    }

    /**
     * All removals join the caller's transaction; positions with no fragment in the manager are
     * skipped.
     */
    private void removeAllFragments(FragmentTransaction transaction) {
        for (int i = 0, count = provider.getCount(); i < count; i++) {
            removeFragment(i, transaction);
        }
    }

    /**
     * The provider is asked for the fragment on each call, so whether it is a new instance is up
     * to the provider.
     */
    private void addFragment(int position, FragmentTransaction transaction) {
        Fragment fragment = provider.getFragment(position);
        String tag = provider.getTag(position);
        transaction.add(containerId, fragment, tag);
    }

    private void hideFragment(int position, FragmentTransaction transaction) {
        String tag = provider.getTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }


    private void removeFragment(int position, FragmentTransaction transaction) {
        String tag = provider.getTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
        }
    }

    private void showFragment(int position, FragmentTransaction transaction) {
        String tag = provider.getTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            addFragment(position, transaction);
        } else {
            transaction.show(fragment);
        }
    }

    public Fragment getCurrentFragment() {
        return getFragment(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Returns null when no fragment with the position's tag is in the manager. Since commit runs
     * asynchronously, a fragment just added may not be found until its transaction executes.
     */
    public Fragment getFragment(int position) {
        String tag = provider.getTag(position);
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * A null bundle leaves currentPosition unchanged; a bundle without the key yields the
     * defaultPosition set at that moment.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState
                    .getInt(KEY_CURRENT_POSITION, defaultPosition);
        }
    }

    public void saveState(Bundle outState) {
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    public void commit() {
        commitTransaction(false);
    }

    /**
     * This only removes, so the container ends up empty while currentPosition keeps its value for
     * a later showCurrent. A plain commit throws once the host has saved its state, whereas
     * allowLoss commits anyway.
     */
    public void commitTransaction(boolean allowLoss) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        removeAllFragments(fragmentTransaction);
        if (allowLoss) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {

            fragmentTransaction.commit();
        }
    }

    public void showCurrent() {
        switchTo(currentPosition);
    }

    /**
     * The removal and the addition share one transaction, so the old and new fragments swap in a
     * single step.
     */
    public void switchTo(int position, boolean allowLoss) {
        currentPosition = position;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        removeAllFragments(fragmentTransaction);
        addFragment(position, fragmentTransaction);
        if (allowLoss) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {

            fragmentTransaction.commit();
        }
    }

    public void switchTo(int position) {
        switchTo(position, false);
    }

    /**
     * Order with restoreState matters only when the saved bundle lacks the key. Restoring first
     * sets 0, after which setDefaultPosition(2) changes nothing, while setting 2 first makes the
     * restore yield 2.
     */
    public void setDefaultPosition(int position) {
        defaultPosition = position;
        if (currentPosition == -1) {
            currentPosition = position;
        }
    }

    public void select(int position, boolean shouldRecreate) {
        selectWithOptions(position, shouldRecreate, false);
    }

    public void select(int position) {
        select(position, false);
    }

    /**
     * A position outside 0 to count-1 matches no index, so every fragment is hidden and none is
     * shown. shouldRecreate drops the tagged fragment and adds one from the provider in the same
     * transaction; otherwise the fragment is shown, or added on first use.
     */
    public void selectWithOptions(int position,
                                  boolean shouldRecreate, boolean allowLoss) {
        currentPosition = position;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0, count = provider.getCount(); i < count; i++) {
            if (position == i) {
                if (shouldRecreate) {
                    removeFragment(position, fragmentTransaction);
                    addFragment(position, fragmentTransaction);
                } else {
                    showFragment(i, fragmentTransaction);
                }
            } else {
                hideFragment(i, fragmentTransaction);
            }
        }
        if (allowLoss) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }

    }
}
