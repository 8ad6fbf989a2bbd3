/*
 * Reads, extracts and builds zip archives on local files. Extraction comes in two styles:
 * streaming through ZipInputStream (listEntries, unzip, unzipEntry) and random access through
 * ZipFile (extractZipFile, getZipEntryStream). unzip and extractZipFile pass each output path
 * through requireInside, which throws if an entry would resolve outside the target directory.
 * resolveEntryFile and the directory branch of extractZipFile re-decode names by reading their
 * characters as ISO-8859-1 bytes and decoding those bytes as GB2312. zip opens the output file,
 * walks the source recursively through addToZip, and deletes the partial archive if anything
 * fails.
 */
package ltd.deepblue.eip.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip工具类，用于解压缩文件
 *
 */
public class ZipUtils {

    /**
     * Log tag for resolveEntryFile and extractZipFile; the other methods log under the literal
     * "ZIP".
     */
    public static final String TAG = "ZIP";

    /**
     * 确认解压出的文件位于目标目录之内
     * @param baseDir 解压的目标目录
     * @param file 解压出的文件
     */
    private static File requireInside(String baseDir, File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so an entry "../x" under /data/out
        // becomes /data/x and fails the prefix test below.
        String base = new File(baseDir + File.separator).getCanonicalPath();
        // The trailing separator stops a sibling such as /data/outer from passing a startsWith
        // check against /data/out.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = file.getCanonicalPath();
        // A path equal to the base itself is accepted, such as a directory entry that resolves to
        // the target directory.
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + file);
        }
        return file;
    }

    /**
     * 列出压缩文件中的文件列表
     * @param zipPath
     * @param listDirectory
     * @param listFile
     * @throws Exception
     */
    public static List<File> listEntries(String zipPath, boolean listDirectory,
                                         boolean listFile) throws Exception {
        // The returned Files are relative paths built from entry names alone; nothing is written
        // to disk.
        List<File> retList = new ArrayList<File>();
        // 用于读取输入的zip文件
        ZipInputStream zipInput = new ZipInputStream(new FileInputStream(zipPath));

        ZipEntry zipEntry = null; // 每一个zip压缩文件的实体
        try {
        while ((zipEntry = zipInput.getNextEntry()) != null) {
            String zipEntryName = zipEntry.getName();

            if (zipEntry.isDirectory()) {
                // ZipEntry marks directories by a trailing '/', so dropping the last character is
                // always valid here; for example, "a/b/" becomes "a/b".
                String substr = zipEntryName.substring(0,
                                                zipEntryName.length() - 1);
                File retFile = new File(substr);
                if (listDirectory) {
                    retList.add(retFile);
                }
                continue;
            }

            File retFile = new File(zipEntryName);
            if (listFile) {
                retList.add(retFile);
            }
        }

        } finally {
            // The stream is closed even if a corrupt entry throws partway through the listing.
            zipInput.close();
        }
        return retList;
    }

    /**
     * 根据zip项的名称得到解压后的文件，必要时创建上级目录。
     * @param basePath 解压缩到的路径。
     * @param entryName
     */
    public static File resolveEntryFile(String basePath, String entryName) {
        // "a/b/c.txt" splits into [a, b, c.txt]. a and b become nested directories under basePath,
        // and the result is basePath/a/b/c.txt.
        String[] entries = entryName.split("/");

        File ret = new File(basePath);
        if (entries.length > 1) {
            for (int i = 0; i < entries.length - 1; i++) {
                String str = entries[i];
                try {
                    // If the JVM lacks either charset, the part is kept undecoded and the stack
                    // trace is printed.
                    str = new String(str.getBytes("8859_1"), "GB2312");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                ret = new File(ret, str);
            }
            Log.d(TAG, "1ret = " + ret);

            // Parent directories are created here, so the caller can open the returned file for
            // writing straight away.
            if (!ret.exists()) {
                ret.mkdirs();
            }
            String substr = entries[entries.length - 1];
            try {
                substr = new String(substr.getBytes("8859_1"), "GB2312");
                Log.d(TAG, "substr = " + substr);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            ret = new File(ret, substr);

            Log.d(TAG, "2ret = " + ret);

            return ret;
        }
        // A name with no '/' is used unchanged, with no re-decoding and no directories created.
        return new File(ret, entryName);
    }

    /**
     * 解压缩一个文件
     *
     * @param zipPath
     *            压缩文件的路径
     * @param descDir
     *            压缩的目标地址
     *            如D:\\测试 或 /mnt/sdcard/测试
     * @throws Exception
     */
    public static void unzip(String zipPath, String descDir) throws Exception {

        // 用于读取输入的zip文件
        ZipInputStream zipInput = new ZipInputStream(new FileInputStream(zipPath));

        ZipEntry zipEntry = null; // 每一个zip压缩文件的实体

        try {
        while ((zipEntry = zipInput.getNextEntry()) != null) {
            // 当前的文件名和路径
            // 如D:\\测试/测试1/aa.txt 或
            // /mnt/sdcard/测试/测试1/aa.txt
            String zipEntryName = zipEntry.getName();

            // 文件夹时只需要创建文件夹即可
            if (zipEntry.isDirectory()) {
                // 去掉末尾的'/'
                String substr = zipEntryName.substring(0, zipEntryName.length() - 1);
                // Directory entries are checked against descDir before any directory is created.
                File folder = requireInside(descDir, new File(descDir + File.separator + substr));
                // 创建多级文件夹
                folder.mkdirs();
                continue;
            }

            // 创建文件
            Log.e("ZIP", descDir + File.separator + zipEntryName);
            // An IOException from requireInside propagates and stops extraction, leaving any
            // entries already written on disk.
            File createFile = requireInside(descDir, new File(descDir + File.separator + zipEntryName));

            if (!createFile.exists()) {
                Log.e("ZIP", "Create the file:" + descDir + File.separator + zipEntryName);
                if (!createFile.getParentFile().exists()) {
                    Log.e("ZIP", "Create the ParentFile:=" + createFile.getParentFile().getAbsolutePath());
                    // 存在上层目录就给它创建上，否则会报FileNotFoundException
                    createFile.getParentFile().mkdirs();
                }
                createFile.createNewFile();
            }

            // FileOutputStream truncates an existing file, so an entry overwrites whatever was at
            // that path.
            FileOutputStream fileOutput = new FileOutputStream(createFile);
            try {
                int readLen = 0; // 每次读取到的数据长度
                byte[] readByte = new byte[1024];
                // ZipInputStream.read returns -1 at the end of the current entry, not the archive,
                // so this loop copies exactly one entry.
                while ((readLen = zipInput.read(readByte)) != -1) {
                    fileOutput.write(readByte, 0, readLen);
                    fileOutput.flush();
                }
            } finally {
                fileOutput.close();
            }
        }
        } finally {
            zipInput.close();
        }
    }

    /**
     * 解压缩zip文件中的项，写入到给定名称的文件或文件夹中。
     * @param zipPath 原始的zip文件的路径
     * @param descDir 解压缩后将项放在的目的文件夹。
     * @param entryName 解压后的项的名称。
     * @throws Exception
     */
    public static void unzipEntry(String zipPath, String descDir,
                                  String entryName) throws Exception {
        // 用于读取输入的zip文件
        ZipInputStream zipInput = new ZipInputStream(new FileInputStream(
                zipPath));

        // The whole stream is scanned; each entry whose name exactly equals entryName is written,
        // and all others are skipped.
        ZipEntry zipEntry = null; // 每一个zip压缩文件的实体
        while ((zipEntry = zipInput.getNextEntry()) != null) {
                if (!zipEntry.getName().equals(entryName)) {
                    continue;
                }
                // 文件夹时只需要创建文件夹即可
                if (zipEntry.isDirectory()) {
                    // 去掉末尾的'/'
                    entryName = entryName.substring(0,
                            entryName.length() - 1);
                    File folder = new File(descDir + File.separator + entryName);
                    // 创建多级文件夹
                    folder.mkdirs();
                    continue;
                }

                // 创建文件
                Log.e("ZIP", descDir + File.separator + entryName);
                // The output path is built by concatenating descDir, a separator and entryName.
                File createFile = new File(descDir + File.separator + entryName);

                if (!createFile.exists()) {
                    Log.e("ZIP", "Create the file:" + descDir
                            + File.separator + entryName);
                    createFile.getParentFile().mkdirs();
                    createFile.createNewFile();
                }
                FileOutputStream fileOutput = new FileOutputStream(createFile);
                int readLen = 0; // 每次读取到的数据长度
                byte[] readByte = new byte[1024];
                while ((readLen = zipInput.read(readByte)) != -1) {
                    fileOutput.write(readByte, 0, readLen);
                    fileOutput.flush();
                }
                fileOutput.close();


        }

        zipInput.close();

    }

    /**
     * 将zip文件解压到指定目录，完成后删除zip文件。
     * @param archive 需要解压的zip文件
     * @param decompressDir 解压输出的目录
     * @throws IOException
     */
    public static void extractZipFile(File archive,
                                      String decompressDir) throws IOException {

        // ZipFile reads the central directory, so entries arrive in directory order and each can
        // be opened independently.
        ZipFile zipFile = new ZipFile(archive);
        try {
        for (Enumeration<?> entries = zipFile.entries(); entries
                .hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();

            byte[] buffer = new byte[1024];

            if (entry.isDirectory()) {
                Log.d(TAG, "ze.getName() = " + entry.getName());
                String str = entry.getName();

                // The whole directory name, slashes included, is re-decoded before being joined to
                // decompressDir.
                str = decompressDir + File.separator + new String(str.getBytes("8859_1"), "GB2312");
                Log.d(TAG, "str = " + str);

                File decompressDirFile = requireInside(decompressDir, new File(str));
                // mkdir creates only the final level, so the parent directory must already exist.
                decompressDirFile.mkdir();
                continue;
            }

            Log.d(TAG, "ze.getName() = " + entry.getName());

            // resolveEntryFile builds the path and its parent directories, then requireInside vets
            // the final file before any bytes are written.
            File entryFile = requireInside(decompressDir,
                    resolveEntryFile(decompressDir, entry.getName()));
            OutputStream os = new BufferedOutputStream(new FileOutputStream(
                    entryFile));
            try {
                InputStream is = new BufferedInputStream(zipFile
                        .getInputStream(entry));
                try {
                    int readLen = 0;

                    // Copies in chunks of up to 1024 bytes until the entry's stream returns -1.
                    while ((readLen = is.read(buffer, 0, 1024)) != -1) {
                        os.write(buffer, 0, readLen);
                    }
                } finally {
                    is.close();
                }
            } finally {
                os.close();
            }
        }
        } finally {
            zipFile.close();
        }
        // The archive is deleted only after every entry is written and the ZipFile is closed; an
        // exception skips this and leaves the archive in place.
        archive.delete();
    }

    /**
     * 读取zip中的某一项，并以Stream形式返回。
     * @param zipPath
     * @param entryName
     * @throws Exception
     */
    public static InputStream getZipEntryStream(String zipPath, String entryName) throws Exception {
        // The ZipFile stays open for the life of the returned stream, and closing that stream
        // closes it.
        final ZipFile zipFile = new ZipFile(zipPath);

        // entryName must match an entry's full name exactly, including any directory prefix.
        ZipEntry zipEntry = zipFile.getEntry(entryName);
        return new FilterInputStream(zipFile.getInputStream(zipEntry)) {
            @Override
            public void close() throws IOException {
                // The finally block closes the ZipFile even if closing the entry stream throws.
                try {
                    super.close();
                } finally {
                    zipFile.close();
                }
            }
        };
    }

    /**
     * 将file中的内容写入zip中
     *
     * @param baseDir
     *            要压缩的文件或文件夹所在的路径
     * @param relativePath
     *            从zip根目录开始到该文件的相对路径。
     *            如为aaa/bbb/ccc，则父文件夹得到的就是aaa/bbb
     * @param zipOut
     *            用于压缩到的zip文件的ZipOutputStream.
     *
     */
    private static void addToZip(String baseDir, String relativePath,ZipOutputStream zipOut)
            throws Exception {
        // A null stream means nothing is added.
        if(zipOut == null){
            return;
        }
        // baseDir is joined by plain concatenation, so it must end with a separator. For a source
        // /sdcard/docs, zip passes baseDir "/sdcard/" and relativePath "docs".
        File adding = new File(baseDir + relativePath);

        // A file becomes one entry named by relativePath, so the archive keeps the source folder's
        // name as its top level, such as docs/a.txt.
        if (adding.isFile()) { // 文件情况
            // 压缩包输出的路径,注意relativePath中第一个字符串，“/”不要
            ZipEntry entry = new ZipEntry(relativePath);

            FileInputStream fis = new FileInputStream(adding);
            zipOut.putNextEntry(entry);
            // 将原始文件转换成压缩文件
            byte[] buffer = new byte[4096];
            int r = 0;
            while ((r = fis.read(buffer)) != -1) {
                zipOut.write(buffer, 0, r);
            }
            fis.close();
            zipOut.closeEntry();
            return;
        }

        // 如果是文件夹
        // 得到子文件列表
        String[] subFile = adding.list();

        // Each child is added with relativePath extended by the separator, such as docs to
        // docs/a.txt, and subfolders recurse.
        if (subFile.length > 0) { // 有子文件或文件夹(有数据)
            for (int i = 0; i < subFile.length; i++) {
                // 有可能子下级目录是文件夹，因此需要再次调用此方法压缩
                addToZip(baseDir, relativePath + File.separator + subFile[i], zipOut);
            }
        } else { // 空文件夹,如果这里不处理，那么空文件就不是以文件夹的形式存储。
            // The trailing separator marks the entry as a directory, which ZipEntry.isDirectory
            // relies on when the archive is read back.
            zipOut.putNextEntry(new ZipEntry(relativePath + File.separator));
            zipOut.closeEntry();
        }
    }

    /**
     * 压缩文件或文件夹,递归调用addToZip方法
     * aaa:文件夹,一层一层递归，存档的是aaa/bbb/ccc（aaa/bbb/ccc为文件夹）
     * aaa.txt：单纯文件，存档的是aaa.txt
     * @param sourcePath 被压缩的源文件（文件夹）路径（含文件名时，是单纯的文件）。
     * @param zipPath  压缩的zip文件路径
     * @throws Exception
     */
    public static void zip(String sourcePath, String zipPath) throws Exception {

        // The output file is created or truncated before the source is read.
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipPath));
        // done becomes true only after finish succeeds, and the finally block uses it to decide
        // whether to keep the output.
        boolean done = false;
        try {
            // 递归压缩方法
            File adding = new File(sourcePath);
            // 传入压缩包的(文件夹下的所有文件)相对路径,即在压缩包中存档文件所在的文件夹。
            addToZip(adding.getParent() + File.separator, adding.getName(), zipOut);
            // finish writes the central directory; without it the archive cannot be read back.
            zipOut.finish();
            done = true;
        } finally {
            zipOut.close();
            // On any failure the incomplete zip file is deleted, and the exception still
            // propagates to the caller.
            if (!done) {
                new File(zipPath).delete();
            }
        }
    }
}
