/*
 * Contract for a collection of strings that can be added, removed, replaced or checked as sets,
 * and read back as lists, including a cached list.
 */
package push.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface StringSetStore {
   void addItems(Set<String> items);

   ArrayList<String> getItemList();

   List<String> getAllItems();

   boolean removeItems(Set<String> items);

   ArrayList<String> getCachedItems();

   boolean containsItems(Set<String> items);

   void replaceItems(Set<String> items);
}
