/*
 * Holds two shared static string lists; clearLists empties each one while holding that list's own
 * lock.
 */
package ltd.deepblue.eip.util;

import java.util.ArrayList;
import java.util.List;

public class ListCache {
    public static List<String> firstList = new ArrayList<>();
    public static List<String> secondList = new ArrayList<>();
    public static void clearLists(){
        synchronized (firstList){
            firstList.clear();
        }
        synchronized (secondList){
            secondList.clear();
        }
    }
}
