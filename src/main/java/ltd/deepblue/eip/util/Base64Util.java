package ltd.deepblue.eip.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class Base64Util {
    // Mapping table from 6-bit nibbles to Base64 characters.
    private static final char[] alphabet;

    // Mapping table from Base64 characters to 6-bit nibbles.
    private static final byte[] decodeTable;

    // This static block constructs the translation tables.
    static {
        // The alphabet holds 65 characters: index 64 is '=', which encode uses for padding.
        alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
        // Entries not set below stay 0xff, which is -1 as a signed byte, so decode skips them. '='
        // is one of these.
        decodeTable = new byte[256];
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = (byte) 0xff;
        }
        for (int i = 'A'; i <= 'Z'; i++) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'a'; i <= 'z'; i++) {
            decodeTable[i] = (byte) (i + 26 - 'a');
        }
        for (int i = '0'; i <= '9'; i++) {
            decodeTable[i] = (byte) (i + 52 - '0');
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

    }


    /**
     * Writes 8-bit bytes to a file.
     */
    private static void writeBytes(File file, byte[] data) throws IOException {
        OutputStream out = null;
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            out = new BufferedOutputStream(fos);
            out.write(data);
        } finally {
            // Make sure we close the file out stream to avoid
            // resource leaks.
            try {
                if (out != null) {
                    out.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception exc) {
                throw exc;
            }
        }
    }

    /**
     * The decoded bytes become a String in the platform default charset.
     */
    public static String decodeToString(String str) {
        return new String(decode(str.toCharArray()));
    }

    public static void decodeFileInPlace(File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        } else {
            char[] data = readChars(file);
            byte[] decoded = decode(data);
            writeBytes(file, decoded);
        }
    }


    /**
     * Decodes BASE-64 encoded characters to recover the original
     * data. Characters outside the Base64 alphabet (newlines,
     * padding and the like) are skipped rather than causing an error.
     */
    public static byte[] decode(char[] data) {

        // The first pass counts only characters that decode to a 6-bit value. This count sizes the
        // output array.
        int tempLen = data.length;
        for (int ix = 0; ix < data.length; ix++) {
            if ((data[ix] > 255) || (decodeTable[data[ix]] < 0)) {
                tempLen--; // Ignore non-valid chars and padding
            }
        }
        // Extra bytes produced by a trailing partial group.
        int padding = 0;
        // Calculate the number of integer triples represented
        // by the decoded base64 data.
        int len = (tempLen / 4) * 3;

        if ((tempLen % 4) == 3) {
            padding = 2;
        }
        if ((tempLen % 4) == 2) {
            padding = 1;
        }
        byte[] out = new byte[len + padding];
        int index = 0;
        int leftover = 0;
        int combined = 0;
        for (int i = 0; i < data.length; i++) {
            // Characters above 255 are mapped to -1 before indexing, because the table has only
            // 256 entries.
            byte digit = (data[i] > 255) ? (byte) 0xff : decodeTable[data[i]];
            if (digit < 0) {
                continue;
            }
            // Once the high bits shift past the int width they are lost. That does no harm,
            // because only the low 8 + leftover bits are ever read.
            combined = (combined << 6) | digit;
            leftover += 6;
            if (leftover >= 8) {
                leftover -= 8;
                out[index++] = (byte) ((combined >> leftover) & 0xff);
            }
        }
        // Both passes skip exactly the same characters, so this fires only if the two loops stop
        // agreeing.
        if (index != out.length) {
            throw new Error("Miscalculated data length (wrote " + index + " instead of " + out.length + ")");
        }
        return out;
    }

    public static String encodeString(String str) {
        // The string is turned into bytes with the platform default charset.
        return new String(encode(str.getBytes()));
    }

    public static char[] encode(byte[] data) {
        // Each started group of 3 bytes gives 4 characters. For example, 5 bytes give (7 / 3) * 4
        // = 8 characters. Empty input gives an empty array.
        char[] out = new char[((data.length + 2) / 3) * 4];
        for (int i = 0, index = 0; i < data.length; i += 3, index += 4) {
            // trip marks that a second byte exists and quad that a third does. A missing byte
            // turns its output slot into '='.
            boolean quad = false;
            boolean trip = false;
            int val = (0xFF & (int) data[i]);
            val <<= 8;
            if ((i + 1) < data.length) {
                val |= (0xFF & (int) data[i + 1]);
                trip = true;
            }
            val <<= 8;
            if ((i + 2) < data.length) {
                val |= (0xFF & (int) data[i + 2]);
                quad = true;
            }
            // With one input byte, slots 2 and 3 are '='. With two input bytes, only slot 3 is
            // '='.
            out[index + 3] = alphabet[(quad ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 2] = alphabet[(trip ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 1] = alphabet[val & 0x3F];
            val >>= 6;
            out[index + 0] = alphabet[val & 0x3F];
        }
        return out;
    }

    /**
     * The file's bytes are replaced by their Base64 text, written with FileWriter's default
     * charset.
     */
    public static void encodeFileInPlace(File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        } else {
            byte[] data = readBytes(file);
            char[] encoded = encode(data);
            writeChars(file, encoded);
        }
    }

    /**
     * Read the entire contents of a file in as a array of bytes.
     */
    private static byte[] readBytes(File file) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream fis = null;
        InputStream in = null;
        // The file is read in 16 KB chunks and gathered in memory, so the whole file must fit in
        // the heap.
        byte[] buffer = new byte[16384];
        int nread;
        try {
            fis = new FileInputStream(file);
            in = new BufferedInputStream(fis);
            while ((nread = in.read(buffer)) != -1) {
                if (nread > 0) {
                    baos.write(buffer, 0, nread);
                }
            }
        } finally {
            // Make sure we close the file in stream to avoid
            // resource leaks.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (in != null) {
                    in.close();
                }
                baos.close();
            } catch (Exception exc) {
                System.out.println(exc);
            }
        }
        return baos.toByteArray();
    }

    /**
     * Read the entire contents of a file in as a array of
     * characters.
     */
    private static char[] readChars(File file) throws IOException {
        CharArrayWriter caw = new CharArrayWriter();
        Reader fr = null;
        Reader in = null;
        char[] buffer = new char[16384];
        int nread;
        try {
            // FileReader uses the platform default charset. Non-ASCII bytes may therefore not
            // round-trip through decode.
            fr = new FileReader(file);
            in = new BufferedReader(fr);
            while ((nread = in.read(buffer)) != -1) {
                if (nread > 0) {
                    caw.write(buffer, 0, nread);
                }
            }
        } finally {
            // Make sure we close the file reader to avoid
            // resource leaks.
            try {
                caw.close();
                if (in != null) {
                    in.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (Exception exc) {
                System.out.println(exc);
            }
        }
        return caw.toCharArray();
    }

    /**
     * Writes characters to a file.
     */
    private static void writeChars(File file, char[] data) throws IOException {
        Writer out = null;
        Writer fos = null;
        try {
            fos = new FileWriter(file);
            out = new BufferedWriter(fos);
            out.write(data);
        } finally {
            // Make sure we close the file out stream to avoid
            // resource leaks.
            try {
                if (out != null) {
                    out.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception exc) {
                throw exc;
            }
        }
    }
}
