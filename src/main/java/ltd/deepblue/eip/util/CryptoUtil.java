/*
 * Groups byte-level helpers for AES encryption and decryption with hex or Base64 wrapping, MD5
 * digests, hex conversion and RSA public-key encryption. Every AES method delegates to
 * doAesCipher, which builds an "AES" key from the caller's bytes and lets the caller choose the
 * transformation and IV. The hex and Base64 variants only convert the input before that call or
 * the output after it. Most failures are printed and turned into null, or into an empty string in
 * rsaEncrypt, so callers check the return value instead of catching. hexCharToInt and hexToBytes
 * differ: a non-hex character throws IllegalArgumentException.
 */
package ltd.deepblue.eip.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 常用计算方法
 */
public class CryptoUtil {

    private static final String ALGORITHM_AES = "AES";//AES
    /**
     * Uppercase digits indexed by nibble value, so bytesToHex always emits uppercase text.
     */
    private static final char[] HEX_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Writes two characters per byte, high nibble first; null or empty input yields null rather
     * than "". The unsigned shift plus the mask handles negative bytes: (byte) 0xAB is the int
     * -85, (-85 >>> 4) & 15 is 10 giving 'A', and -85 & 15 is 11 giving 'B'.
     */
    private static String bytesToHex(byte[] data) {
        if (data == null) {
            return null;
        }
        int len = data.length;
        if (len <= 0) {
            return null;
        }
        int i = 0;
        char[] out = new char[len << 1];
        for (int j = 0; j < len; j++) {
            int i2 = i + 1;
            out[i] = HEX_CHARS[(data[j] >>> 4) & 15];
            i = i2 + 1;
            out[i2] = HEX_CHARS[data[j] & 15];
        }
        return new String(out);
    }

    /**
     * Base64解码
     */
    public static byte[] base64Decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * Base64编码
     */
    public static byte[] base64Encode(byte[] data) {
        // NO_WRAP keeps the encoded output on one line with no trailing newline, unlike the
        // DEFAULT flags used in rsaEncrypt.
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * 用AES加密
     *
     * @param data           要加密的数据
     * @param keybyte        加密密钥字节数组
     * @param transformation
     * @return 加密结果
     */
    public static byte[] aesEncrypt(byte[] data, byte[] keybyte, String transformation, byte[] iv) {
        // Returns null for null or empty data or key, or when the cipher throws.
        return doAesCipher(data, keybyte, "AES", transformation, iv, true);
    }

    /**
     * 用AES加密
     *
     * @param data           要加密的数据
     * @param keybyte        加密密钥字节数组
     * @param transformation
     * @return 加密结果
     */
    public static String aesEncryptToHex(byte[] data, byte[] keybyte, String transformation, byte[] iv) {
        // The ciphertext becomes uppercase hex; a null cipher result stays null because bytesToHex
        // maps null to null.
        return bytesToHex(aesEncrypt(data, keybyte, transformation, iv));
    }

    /**
     * 用AES加密再Base64
     *
     * @param data           要加密的数据
     * @param keybyte        加密密钥字节数组
     * @param transformation
     * @return 加密结果
     */
    public static byte[] encryptAesToBase64(byte[] data, byte[] keybyte, String transformation, byte[] iv) {
        // Returns Base64 as bytes, not a String, so the caller picks the charset when turning it
        // into text.
        return base64Encode(aesEncrypt(data, keybyte, transformation, iv));
    }

    /**
     * 用AES解密（hex to String）
     *
     * @param hex            要解密的数据
     * @param keybyte        加密密钥字节数组
     * @param transformation
     * @return 解密结果
     */
    public static byte[] aesDecryptFromHex(String hex, byte[] keybyte, String transformation, byte[] iv) {
        // hexToBytes uppercases and left-pads odd-length input, so "abc" is read as 0x0A, 0xBC;
        // blank input gives null and so a null result, while a non-hex character throws out of
        // this method.
        byte[] data = hexToBytes(hex);
        return aesDecrypt(data, keybyte, transformation, iv);
    }

    /**
     * 用AES解密Base64
     *
     * @param cipherByte     要解密的数据
     * @param keybyte        加密密钥字节数组
     * @param transformation
     * @return 解密结果
     */
    public static byte[] aesDecryptFromBase64(byte[] cipherByte, byte[] keybyte, String transformation, byte[] iv) {
        byte[] data = base64Decode(cipherByte);
        return aesDecrypt(data, keybyte, transformation, iv);
    }

    /**
     * 用AES解密
     *
     * @param data           要解密的数据
     * @param keybyte        解密密钥字节数组
     * @param transformation
     * @return 解密结果
     */
    public static byte[] aesDecrypt(byte[] data, byte[] keybyte, String transformation, byte[] iv) {
        return doAesCipher(data, keybyte, "AES", transformation, iv, false);
    }

    /**
     * 加解密
     *
     * @param data      数据
     * @param keyByte   加密密钥
     * @param algorithm 加密方
     * @param mode      true = ENCRYPT_MODE false = DECRYPT_MODE
     * @return 结果
     */
    private static byte[] doAesCipher(byte[] data, byte[] keyByte, String algorithm, String transformation, byte[] ivbytes, boolean mode) {
        // Empty data or key returns before any cipher work, so an empty plaintext encrypts to null
        // rather than to a padding block.
        if (data == null || data.length == 0 || keyByte == null || keyByte.length == 0) {
            return null;
        }
        try {
            // The key must have a valid AES length of 16, 24 or 32 bytes, otherwise init throws
            // and the catch below returns null.
            SecretKeySpec key = new SecretKeySpec(keyByte, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            // Without a caller IV, a zero-filled IV of the cipher's block size (16 bytes for AES)
            // is used, and decryption must take the same path to read the data back. An
            // IvParameterSpec is passed on both branches, so the transformation has to be one that
            // takes an IV, such as "AES/CBC/PKCS5Padding"; otherwise init throws and null is
            // returned.
            if (ivbytes == null || ivbytes.length == 0) {
                cipher.init(mode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            } else {
                cipher.init(mode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivbytes));
            }
            return cipher.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * MD5,16进制
     *
     * @param data 需要计算的文本
     * @return 计算结果, 长度为32位的HEX文本,大写
     */
    public static String md5ToHex(byte[] data) {
        // Gives 32 uppercase hex characters for the 16-byte digest, or null for null or empty
        // input.
        return bytesToHex(md5(data));
    }

    /**
     * MD5,字节数组
     *
     * @param input 需要计算的数据
     * @return 计算结果字节数组
     */
    public static byte[] md5(byte[] input) {
        return digest(input, "MD5");
    }

    /**
     * 哈希函数
     *
     * @param input     输入数据
     * @param algorithm 哈希算法
     * @return 哈希值
     */
    private static byte[] digest(byte[] input, String algorithm) {
        // Empty input returns null instead of the digest of zero bytes, so md5ToHex(new byte[0])
        // is null.
        if (input == null || input.length <= 0) {
            return null;
        }
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(algorithm);
            md.update(input);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 16进制字符转换为数值
     */
    public static int hexCharToInt(char c) {
        // Accepts only digits and uppercase A to F; lowercase has to be uppercased first, as
        // hexToBytes does.
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'A' && c <= 'F') {
            return (c - 'A') + 10;
        }
        throw new IllegalArgumentException();
    }

    /**
     * 16进制字符串转换为UTF-8字符串
     */
    public static String hexToString(String str) {
        if (str == null || str.equals("")) {
            return null;
        }
        // Spaces are removed so grouped input such as "48 69" reads as two bytes; a trailing odd
        // character is dropped by the length / 2 below.
        str = str.replace(" ", "");
        byte[] data = new byte[str.length() / 2];
        for (int i = 0; i < data.length; i++) {
            String newStr = str.substring(i * 2, i * 2 + 2);
            try {
                // A pair that is not valid hex is printed and leaves that byte at 0, so decoding
                // carries on instead of failing.
                data[i] = (byte) (Integer.parseInt(newStr, 16) & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String nStr;
        try {
            nStr = new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            nStr = str;
            e.printStackTrace();
        }
        return nStr;
    }

    /**
     * 16进制转byte
     *
     * @param data 16进制数据
     * @return 计算结果byte数组
     */
    public static byte[] hexToBytes(String data) {
        // Null, empty or whitespace-only input returns null.
        if (isBlank(data)) {
            return null;
        }
        int HEX_LEN = data.length();
        // An odd length gets a leading zero so pairs align from the right: "ABC" becomes "0ABC",
        // giving 0x0A and 0xBC.
        if ((HEX_LEN % 2) != 0) {
            HEX_LEN++;
            data = "0" + data;
        }
        char[] chars = data.toUpperCase().toCharArray();
        byte[] result = new byte[HEX_LEN >> 1];
        for (int i = 0; i < HEX_LEN; i += 2) {
            // Each pair is high nibble shifted by 4 ORed with the low nibble: 'B','C' gives (11 <<
            // 4) | 12 = 188, stored as (byte) -68.
            result[i >> 1] = (byte) ((hexCharToInt(chars[i]) << 4) | hexCharToInt(chars[i + 1]));
        }
        return result;
    }

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    //字符串转换成16进制字符串
    public static String charsToHex(String str) {
        // Encodes the UTF-8 bytes as lowercase two-digit hex, unlike the uppercase bytesToHex: "é"
        // becomes "c3a9". A null str throws NullPointerException.
        String result = "";
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            result += String.format("%02x", bytes[i] & 0xff);
        }
        return result;
    }

    public static String stringToHex(String str) {
        // Returns the uppercase MD5 hex of the string's bytes in the platform default charset, not
        // a hex encoding of the string itself.
        return md5ToHex(str.getBytes());
    }

    /**
     * Encrypts the UTF-8 bytes of str with RSA PKCS#1 v1.5 padding under a Base64 X.509 key. Any
     * failure, including a key parsePublicKey could not read or plaintext longer than the key size
     * minus 11 bytes, yields "".
     */
    public static String rsaEncrypt(String openKeyStr, String str) {
        String result;
        try {
            PublicKey openKey = parsePublicKey(openKeyStr);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, openKey);
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            byte[] encryptedBytes = cipher.doFinal(bytes);
            // DEFAULT flags break the output into lines and end it with a newline, unlike the
            // NO_WRAP helpers above.
            result = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Expects Base64 of an X.509-encoded RSA public key with no PEM header lines; any decode or
     * parse error returns null.
     */
    public static PublicKey parsePublicKey(String publicKeyStr) {
        PublicKey result;
        try {
            byte[] keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            result = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }
}
