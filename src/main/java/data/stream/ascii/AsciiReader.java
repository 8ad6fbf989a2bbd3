/*
 * Reads typed values from a text stream in which each scalar sits on its own newline-terminated
 * line and each numeric array is one line of space-separated words, while raw bytes, chars and
 * string bodies are read as binary followed by a newline. Line-based reads gather bytes in a
 * shared buffer, and readString reuses that same buffer for its body.
 */
package data.stream.ascii;

import java.io.IOException;

public class AsciiReader extends TypedReader {
    /**
     * Scratch space for readLine and readString; it grows only inside readLine, so readString's
     * limit depends on the longest line read so far.
     */
    byte[] buffer;

    public AsciiReader() {
        this.buffer = new byte[1024];
    }

    private void growBuffer() {
        var temp = buffer;
        // Grows by a fixed 1024 bytes and copies everything already gathered, e.g. 1024 to 2048.
        buffer = new byte[buffer.length + 1024];
        System.arraycopy(temp, 0, buffer, 0, temp.length);
    }

    /**
     * Gathers bytes up to the next newline and returns them without it, decoded with the platform
     * default charset.
     */
    private String readLine() throws IOException {
        int c = 0;
        while(true) {
            int b = reader.readUnsignedByte();
            if (b == '\n')
                return new String(buffer, 0, c);
            buffer[c++] = (byte) b;
            // Growing as soon as the buffer fills keeps index c valid for the next store: the
            // 1024th byte lands at index 1023, c becomes 1024, and the buffer becomes 2048 long.
            if (buffer.length == c)
                growBuffer();
        }
    }

    @Override
    public void readBytes(int size, byte[] data) throws IOException {
        reader.readFully(data, 0, size);
        // last must be a new line
        reader.readByte();
    }

    @Override
    public boolean readBoolean() throws IOException {
        // Any nonzero integer line counts as true, so "2" gives true and "0" gives false.
        return readInt() != 0;
    }

    @Override
    public void readDoubles(int size, double[] array) throws IOException {
        var line = readLine();
        // Words must be separated by single spaces; two spaces in a row yield an empty word that
        // fails to parse.
        var words = line.split(" ");
        if (words.length != size)
            throw new IOException("Unexpected number of words "+size+" found "+words.length);
        for (int i = 0; i < size; i++)
            if (words[i].endsWith("nan"))
                array[i] = Double.NaN;
            else
                array[i] = Double.parseDouble(words[i]);
    }

    @Override
    public void readChars(int size, char[] array) throws IOException {
        // size counts bytes: readShort reads big-endian, so reverseBytes swaps each pair; for size
        // 5, two chars come from four bytes and a third from the last byte.
        for (int i = 0; i < size/2; i++) // read little endian
            array[i] = (char) Short.reverseBytes(reader.readShort());
        // handle final character
        if (size % 2 == 1)
            array[size/2] = (char) reader.readByte();
        // last must be a new line
        reader.readByte();
    }

    @Override
    public void readFloats(int size, float[] array) throws IOException {
        var line = readLine();
        var words = line.split(" ");
        if (words.length != size)
            throw new IOException("Unexpected number of words "+size+" found "+words.length);
        for (int i = 0; i < size; i++)
            if (words[i].endsWith("nan"))
                array[i] = Float.NaN;
            else
                array[i] = Float.parseFloat(words[i]);
    }

    @Override
    public void readLongs(int size, long[] array) throws IOException {
        var line = readLine();
        var words = line.split(" ");
        if (words.length != size)
            throw new IOException("Unexpected number of words "+size+" found "+words.length);
        for (int i = 0; i < size; i++)
            array[i] = Long.parseLong(words[i]);
    }

    @Override
    public float readFloat() throws IOException {
        return Float.parseFloat(readLine());
    }

    @Override
    public double readDouble() throws IOException {
        return Double.parseDouble(readLine());
    }

    @Override
    public int readInt() throws IOException {
        return Integer.parseInt(readLine());
    }

    @Override
    public int[] readIntArray(int size) throws IOException {
        var line = readLine();
        var words = line.split(" ");
        if (words.length != size)
            throw new IOException("Unexpected number of words");
        var values = new int[size];
        for (int i = 0; i < size; i++)
            values[i] = Integer.parseInt(words[i]);
        return values;
    }

    @Override
    public long readLong() throws IOException {
        return Long.parseLong(readLine());
    }

    @Override
    public String readString() throws IOException {
        var line = readLine();
        // The length line is followed by that many raw bytes and a newline; with a 1024-byte
        // buffer, a length of 1024 is rejected because 1025 bytes are needed.
        var stringlen = Integer.parseInt(line);
        // the string is followed by a new line, which also has to fit
        if (stringlen >= buffer.length)
            throw new IOException("Need to increase size of buffer to read this string");
        reader.readFully(buffer, 0, stringlen+1);
        if (buffer[stringlen] != '\n')
            throw new IOException("Unexpected string ending");
        return new String(buffer, 0, stringlen);
    }

    @Override
    public Tag readTag() throws IOException {
        // The tag is stored as its numeric id on a line of its own.
        return Tag.fromId(readInt());
    }

    @Override
    public int readCount() throws IOException {
        return Integer.parseInt(readLine());
    }
}
