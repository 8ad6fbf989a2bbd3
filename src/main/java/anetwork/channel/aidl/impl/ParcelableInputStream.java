/*
 * Buffers incoming ByteArray chunks from a producer and lets binder callers read them as a
 * blocking stream. addChunk and markEnd append under one lock and signal the notEmpty condition.
 * readBytes, readByte, skip and available consume from the chunk at readIndex, starting at
 * readOffset. Readers block until data arrives, up to readTimeout per wait. On a timeout or
 * interrupt the stream is closed and a RuntimeException is thrown. The shared EOF_MARKER ends the
 * data. close recycles the buffered chunks once and leaves the stream unusable.
 */
package anetwork.channel.aidl.impl;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import anetwork.channel.entity.g;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ParcelableInputStream extends anetwork.channel.aidl.ParcelableInputStream.Stub {

    private static final String TAG = "anet.ParcelableInputStreamImpl";
    /**
     * One lock guards chunks, readIndex and readOffset. It is reentrant, so close and
     * recycleCurrentChunk can be called while a reader already holds it.
     */
    final ReentrantLock lock;
    final Condition notEmpty;
    private final AtomicBoolean closed = new AtomicBoolean(false);
    private LinkedList<ByteArray> chunks;
    private int totalLength;
    private int readIndex;     // 当前读取的数据块下标
    private int readOffset;    // 当前数据块内下次读取的起点
    private int readTimeout = 10000;// 等待数据的超时时间(毫秒), 超时将关闭流并抛出 RuntimeException
    private String contentType = "";

    /**
     * One shared zero-length instance; it is compared by identity and never recycled.
     */
    private static final ByteArray EOF_MARKER = ByteArray.create(0);


    public ParcelableInputStream() {
        lock = new ReentrantLock();
        notEmpty = lock.newCondition();
        chunks = new LinkedList<>();
    }


    /**
     * The consumed slot is overwritten with EOF_MARKER rather than removed, so list indices stay
     * valid. The caller advances readIndex right after, so the marker in that slot is never read
     * as end of data.
     */
    private void recycleCurrentChunk() {
        lock.lock();
        try {
            ByteArray chunk = chunks.set(readIndex, EOF_MARKER);
            chunk.recycle();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Copies fields of config into contentType and readTimeout; the timeout applies to later waits
     * in readBytes and readByte.
     */
    public void configure(g config, int length) {
        totalLength = length;
       this.contentType = config.e;
        this.readTimeout = config.d;
    }

    public void addChunk(ByteArray chunk) {
        // The unlocked check skips the lock for late chunks; the check is repeated under the lock
        // because close may run in between.
        if (closed.get()) {
            return;
        }
        lock.lock();
        try {
            if (closed.get()) {
                // A chunk refused after close is recycled here, since nobody else will hold it.
                if (chunk != EOF_MARKER) {
                    chunk.recycle();
                }
                return;
            }
            chunks.add(chunk);
            // signal wakes one waiting reader, which is enough because readers hold the lock while
            // consuming.
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }





    @Override
    public int readBytes(byte[] b, int off, int len) throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException("Stream is closed");
        }
        Objects.requireNonNull(b);
        if (off < 0 || len < 0 || len + off > b.length) {
            throw new ArrayIndexOutOfBoundsException();
        }

        int dataReadLength = 0;
        int needLength;
        int bytesReadCurrent;

        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Example: chunks of 5 and 8 bytes and len 7. The first pass copies all 5 bytes,
            // recycles that chunk and moves to index 1. The second pass copies 2 bytes and leaves
            // readOffset at 2. The call returns 7.
            while (off < b.length && len > 0) {
                while (readIndex == chunks.size()) {
                    // A false result from await means the timeout elapsed; the stream is closed
                    // before throwing, so later calls see it closed.
                    if (!notEmpty.await(readTimeout, TimeUnit.MILLISECONDS)) {
                        close();
                        throw new RuntimeException("await timeout.");
                    }
                }
                ByteArray packet = chunks.get(readIndex);
                // On reaching the end marker, the loop stops with whatever was already copied.
                if (packet == EOF_MARKER) {
                    break;
                }
                needLength = packet.getDataLength() - readOffset;
                // The chunk holds fewer bytes than requested, so all of it is taken and the read
                // moves on.
                if (needLength < len) {
                    System.arraycopy(packet.getBuffer(), readOffset, b, off, needLength);
                    off += needLength;
                    len -= needLength;
                    dataReadLength += needLength;

                    recycleCurrentChunk();
                    ++readIndex;
                    readOffset = 0;
                } else {
                    bytesReadCurrent = len;
                    System.arraycopy(packet.getBuffer(), readOffset, b, off, len);
                    readOffset += len;

                    off += bytesReadCurrent;
                    len -= bytesReadCurrent;
                    dataReadLength += bytesReadCurrent;
                }
            }

        } catch (InterruptedException e) {
            close();
            throw new RuntimeException("await interrupt");
        } finally {
            lock.unlock();
        }

        // Returns -1 when nothing was copied, which signals end of stream.
        return dataReadLength > 0 ? dataReadLength : -1;
    }

    /**
     * 标志着数据的结束, 在读取时, 如果读取到此数据将标志下载已经完成(EOF).
     */
    public void markEnd() {
        // Goes through addChunk, so it has no effect after close.
        addChunk(EOF_MARKER);
    }

    @Override
    public int length() throws RemoteException {
        return this.totalLength;
    }

    @Override
    public int read(byte[] b) throws RemoteException {
        return readBytes(b, 0, b.length);
    }



    @Override
    public int available() throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException("Stream is closed");
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int result = 0;

            // A reader positioned past the last chunk sees 0 without waiting.
            if (readIndex == chunks.size()) {
                return 0;
            }

            // Sums the lengths of the current and all later chunks, then subtracts what was
            // already read from the current one. Example: chunks of 5 and 8 bytes with readOffset
            // 2 give 11.
            ListIterator<ByteArray> slistIterator = chunks.listIterator(readIndex);
            while (slistIterator.hasNext()) {
                result += slistIterator.next().getDataLength();
            }
            result -= readOffset;
            return result;

        } finally {
            lock.unlock();
        }
    }


    @Override
    public int readByte() throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException("Stream is closed");
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            while (true) {
                while (readIndex == chunks.size()) {
                    if (!notEmpty.await(readTimeout, TimeUnit.MILLISECONDS)) {
                        close();
                        throw new RuntimeException("await timeout.");
                    }
                }
                ByteArray packet = chunks.get(readIndex);
                if (packet == EOF_MARKER) {
                    return -1;
                }
                if (readOffset < packet.getDataLength()) {
                    // The mask turns the signed byte into a value from 0 to 255, so -1 is left for
                    // end of stream.
                    return packet.getBuffer()[readOffset++] & 0xFF;
                }
                // 需要切换到下个chunk 回收当前chunk
                recycleCurrentChunk();
                ++readIndex;
                readOffset = 0;
            }
        } catch (InterruptedException e) {
            close();
            throw new RuntimeException("await interrupt");
        } finally {
            lock.unlock();
        }
    }

    @Override
    public long skip(int n) throws RemoteException {
        // Unlike the read methods, skip never waits; it stops when no chunk is buffered or the end
        // marker is reached.
        int total = 0;
        int needSkip = n;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            while (total < n) {
                if (readIndex == chunks.size()) {
                    break;
                }
                ByteArray packet = chunks.get(readIndex);
                if (packet == EOF_MARKER) {
                    break;
                }
                needSkip = n - total;
                // The rest of the current chunk is shorter than what remains to skip, so that
                // remainder is counted and the chunk is recycled.
                if (packet.getDataLength() - readOffset < needSkip) {
                    total += packet.getDataLength() - readOffset;
                    recycleCurrentChunk();
                    ++readIndex;
                    readOffset = 0;
                    break;
                } else {
                    readOffset += needSkip;
                    total = n;
                }
            }
        } finally {
            lock.unlock();
        }
        return total;
    }

    @Override
    public void close() throws RemoteException {

        // compareAndSet lets only the first close do the cleanup; concurrent or repeated calls
        // return at once.
        if (closed.compareAndSet(false, true)) {
            lock.lock();
            try {
                for (ByteArray packet : chunks) {
                    if (packet != EOF_MARKER) {
                        packet.recycle();
                    }
                }
                chunks.clear();
                chunks = null;
                // Position fields are set to -1 once chunks is null, so no buffered state is left.
                readIndex = -1;
                readOffset = -1;

                totalLength = 0;
            } finally {
                lock.unlock();
            }
        }
    }
}
