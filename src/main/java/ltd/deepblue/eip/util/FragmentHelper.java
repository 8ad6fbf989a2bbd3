/*
 * Puts a fragment into an activity's container using one transaction that is committed at once.
 * The replace variant first queues removal of that same fragment and then adds it again; the add
 * variant only adds it.
 */
package ltd.deepblue.eip.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {

    public static void addFragment(AppCompatActivity activity, Fragment fragment, int containerID) {
        commitFragmentTransaction(activity, fragment, containerID, false);
    }

    public static void replaceFragment(AppCompatActivity activity, Fragment fragment, int containerID) {
        commitFragmentTransaction(activity, fragment, containerID, true);
    }

    private static void commitFragmentTransaction(AppCompatActivity activity, Fragment fragment, int containerID, boolean isReplace) {
        // No transaction is started for a finishing activity, so nothing is committed into an
        // activity that is closing.
        if (activity.isFinishing()) {
            return;
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (isReplace) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.add(containerID, fragment);
        // commit() does not run at once: the fragment is attached when the manager next runs its
        // pending transactions.
        fragmentTransaction.commit();
    }
}
