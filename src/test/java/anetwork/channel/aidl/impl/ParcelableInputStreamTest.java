package anetwork.channel.aidl.impl;

import static org.junit.Assert.assertEquals;

import anet.channel.bytes.ByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableInputStreamTest {

    @Test
    public void readsAcrossChunksThenEof() throws Exception {
        ParcelableInputStream in = new ParcelableInputStream();
        in.addChunk(ByteArray.wrap("abc".getBytes("UTF-8")));
        in.addChunk(ByteArray.wrap("de".getBytes("UTF-8")));
        in.markEnd();

        byte[] b = new byte[4];
        assertEquals(4, in.read(b));
        assertEquals("abcd", new String(b, "UTF-8"));
        assertEquals(1, in.readBytes(b, 0, 4));
        assertEquals('e', b[0]);
        assertEquals(-1, in.read(b));
    }

    @Test
    public void readByteGivesHighBytesAsUnsignedValues() throws Exception {
        ParcelableInputStream in = new ParcelableInputStream();
        in.addChunk(ByteArray.wrap(new byte[] {(byte) 0xFF, (byte) 0x80}));
        in.markEnd();

        assertEquals(0xFF, in.readByte());
        assertEquals(0x80, in.readByte());
        assertEquals(-1, in.readByte());
    }
}
