/*
 * Orders PhoneEntry objects by their sortKey and places null entries after all non-null ones.
 */
package net.velraria.phone;

import java.util.Comparator;

final class EntryComparator implements Comparator<PhoneNumberHelper.PhoneEntry> {

    public int compareEntries(PhoneNumberHelper.PhoneEntry lhs, PhoneNumberHelper.PhoneEntry rhs) {
        if (lhs == null) {
            return rhs == null ? 0 : 1;
        }
        if (rhs == null) {
            return -1;
        }
        // Plain String.compareTo, so the order follows UTF-16 code units and is case-sensitive.
        return lhs.sortKey.compareTo(rhs.sortKey);
    }

    @Override
    public int compare(PhoneNumberHelper.PhoneEntry lhs, PhoneNumberHelper.PhoneEntry rhs) {
        return compareEntries(lhs, rhs);
    }

}
