/*
 * Merge mode parsed from text: only "Merge" gives Merge; null or anything else gives Replace.
 */
package flow.types;

public enum  MergeMode {
    Replace, Merge;

    public static MergeMode parse(String value) {
        if (value == null) return Replace;
        switch (value) {
            case "Merge": return Merge;
        }
        return Replace;
    }
}
