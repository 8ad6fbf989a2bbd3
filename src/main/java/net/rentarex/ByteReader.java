/*
 * Pull-style body source: poll hasMore, then read into a caller-supplied buffer.
 */
package net.rentarex;

public interface ByteReader {
    boolean hasMore();

    int read(byte[] buffer);
}
