/*
 * Builds "|"-separated strings from two static collections: a set of excluded keys and a list of
 * Entry objects. joinKeys lists every excluded key, while joinEnabledEntries lists the keys of
 * entries that pass its filters. Both return "" when their collection is empty or when anything
 * throws during the join.
 */
package app.util.keys;

import sdk.common.base.util.collection.ObjectList;

import java.util.HashSet;
import java.util.Set;

public class KeyJoiner {

  /**
   * This is a HashSet, so the order of keys in joinKeys output is not fixed.
   */
  private static Set<String> excludedKeys = new HashSet();
  private static ObjectList<Entry> entries = new ObjectList();

  public static String joinKeys(){
    String result = "";
    if (null == excludedKeys || excludedKeys.isEmpty()) {
      return result;
    }
    try {
      StringBuilder stringBuilder = new StringBuilder();
      int idx = 0;
      for (String key : excludedKeys) {
        // A separator follows every key except the last. For example, {"a","b","c"} gives "a|b|c",
        // in set iteration order.
        if (idx < excludedKeys.size() - 1) {
          stringBuilder.append(key).append("|");
        } else {
          stringBuilder.append(key);
        }
        idx++;
      }
      result = stringBuilder.toString();
    } catch (Throwable e) {
      result = "";
    }
    return result;
  }

  /**
   * Keeps keys of non-null, enabled entries that are not in excludedKeys.
   */
  public static String joinEnabledEntries() {
    String result = "";
    if (null == entries || entries.isEmpty()) {
      return result;
    }
    try {
      StringBuilder stringBuilder = new StringBuilder();

      int idx = 0;
      int kept = 0;
      // For example, enabled A, disabled B, enabled but excluded C, and enabled D give "A|D".
      for (Entry entry : entries) {
        if (entry == null) {
          idx++;
          continue;
        }
        if (excludedKeys.contains(entry.getKey())) {
          idx++;
          continue;
        }
        if (!entry.isEnabled()) {
          idx++;
          continue;
        }
        // The separator goes before each kept key after the first, so skipped entries leave no
        // empty slots or trailing "|".
        if (kept > 0) {
          stringBuilder.append("|");
        }
        stringBuilder.append(entry.getKey());
        kept++;

        idx++;
      }
      result = stringBuilder.toString();
    } catch (Throwable e) {
      result = "";
    }
    return result;
  }

  /**
   * The key is both the text that gets joined and the value checked against excludedKeys;
   * isEnabled decides whether a non-excluded entry is kept.
   */
  public interface Entry {
    boolean isEnabled();
    String getKey();
  }
}
