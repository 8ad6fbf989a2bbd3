package app.entity;

/** A named rule of an Extract step: the field name (first) and its selector expression (second). */
public class StringPair {
    public String first;
    public String second;
}
