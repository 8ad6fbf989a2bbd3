/*
 * Static helpers for local files on Android: deleting files and directory trees, formatting sizes
 * and dates, writing bitmaps and HTTP response bodies to JPEG or PDF files, and querying the media
 * store for PDFs. The by-path variants turn a null or blank path into null through toFileOrNull
 * and then hand it to the File-based method, which reports null as false. getUniqueFileName
 * combines the mail directory listing with a cached map of downloaded attachments to pick a local
 * name. openFile maps an extension to an icon resource through getFileIconRes and reuses that
 * resource as the key for choosing which screen or external app opens the file. uploadInvoiceFile
 * builds its request on a background thread, subscribes on the main thread, and then downloads and
 * opens the file the server returns.
 */
package ltd.deepblue.eip.util;

import base.util.log.Logger;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.FileCenterApi;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.http.model.FileItem;
import ltd.deepblue.eip.http.model.OtherTypeFile;
import ltd.deepblue.eip.http.response.filecenter.UploadFileResponse;
import ltd.deepblue.eip.ui.activity.PreViewActivity;
import ltd.deepblue.eip.ui.activity.UploadInvoiceByPDFActivity;
import ltd.deepblue.eip.ui.activity.VideoDetailActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Holds no fields; every member is static and stateless, so methods can be called from any thread
 * as far as the file system and the calling context allow.
 */
public class FileUtils {


    /**
     * 删除文件by Path
     *
     * @param path path
     * @return 删除是否成功
     */
    public static boolean deleteFileByPath(String path) {
        // A missing file counts as success and returns true, while a null or blank path returns
        // false because toFileOrNull yields null.
        File file = toFileOrNull(path);
        return deleteFile(file);
    }

    /**
     * 格式化单位,获取文件大小
     *
     * @return
     */
    public static String formatFileSize(String path) {
        // Returns "0BT" when nothing exists at the path and an empty string for a directory; only
        // a regular file gets its length formatted, using the same 1024-based thresholds as
        // formatByteSize.
        long fileS = 0;
        File f = new File(path);
        String fileSizeString = "";
        if (f.exists() && f.isFile()) {
            fileS = f.length();
        } else if (f.exists() && f.isDirectory()) {
            return fileSizeString;
        } else {
            return "0BT";
        }
        // The pattern "#.00" always prints two decimals but drops a leading zero, e.g. 512 bytes
        // gives "512.00B", 1536 gives "1.50KB" and an empty file gives ".00B".
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 通过文件路径获取修改日期
     *
     * @param path
     * @return
     */
    public static String getFileModifiedDate(String path) {
        File file = new File(path);
        // Uses the default time zone; a missing file has lastModified 0, so it formats as the
        // epoch day in that zone rather than failing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(file.lastModified()));
    }

    /**
     * 保证文件父级目录存在
     *
     * @param filePath
     */
    public static void ensureParentDirExists(String filePath) {
        File file = new File(filePath);
        // Precondition: the path must contain a directory part, because getParentFile returns null
        // for a bare name and the next call would then throw.
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
    }

    /**
     * 将bitmap写入本地文件
     *
     * @param context
     * @param bitmap
     */
    public static File saveBitmapToAlbum(Context context, Bitmap bitmap) {
        // Millisecond-resolution timestamps keep names distinct between calls, and the image lands
        // in an AEIP subfolder of the app-specific pictures directory.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String filename = sdf.format(new Date());
        FileOutputStream fileOutputStream = null;
        File file = null;
        // file is assigned before the write, so after a caught exception the returned File may
        // point to a missing or partial image. The stream is closed then.
        try {
            File files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            File directory = new File(files + "/AEIP");
            // Both branches write the same way; the else branch first creates the single AEIP
            // level with mkdir, and if that fails nothing is written and null is returned.
            if (directory.exists()) {
                file = new File(files + "/AEIP/" + filename + ".jpg");
                fileOutputStream = new FileOutputStream(file);
                // JPEG quality 90 of 100; the stream is flushed and closed here on success, so the
                // catch only has to close it after a failure.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } else {
                boolean mkdir = directory.mkdir();
                if (mkdir) {
                    file = new File(files + "/AEIP/" + filename + ".jpg");
                    fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            }
        } catch (Exception e) {
            Logger.d("CameraFragment", "图片存储失败");
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }


    /**
     * 删除文件夹或文件
     */
    public static boolean deleteRecursive(File file) {
        // Null gives false, a missing path gives true since there is nothing to delete, and a
        // plain file gives false without being touched; only directories are removed.
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error; the loop is then skipped and the final
            // delete fails if the directory still has content.
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                // Stops at the first child that cannot be removed, leaving earlier children
                // deleted and later ones in place.
                for (File f : files) {
                    if (f.isFile()) {
                        if (!deleteFile(f)) {
                            return false;
                        }
                    } else if (f.isDirectory()) {
                        if (!deleteRecursive(f)) {
                            return false;
                        }
                    }
                }
            }

            // The directory itself is removed last because File.delete only succeeds on an empty
            // directory.
            return file.delete();
        } else {
            return false;
        }
    }

    public static File saveBitmapToTemp(Bitmap bitmap) {
        // Returns null only when the eip/temp folder under the external storage root cannot be
        // created; write failures are just printed, and the File is still returned, possibly empty
        // or partial.
        File file = new File(Environment.getExternalStorageDirectory(), "eip" + File.separator + "temp");
        // 若文件目录不存在,则创建文件
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Logger.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String sysTime = df.format(new Date());
        String path = file.getPath() + File.separator + "IMG" + "_" + sysTime + ".jpg";
        File tempImgFile = new File(path);
        Logger.d("cameare", tempImgFile.getAbsoluteFile());
        FileOutputStream fout = null;
        BufferedOutputStream bos = null;
        try {
            // Deleting and then creating ensures the write starts from an empty new file even if a
            // file with the same millisecond name already exists.
            if (tempImgFile.exists()) {
                tempImgFile.delete();
            }
            tempImgFile.createNewFile();
            fout = new FileOutputStream(tempImgFile);
            bos = new BufferedOutputStream(fout);
            // Quality 100; closing bos also closes fout, so the second close in the finally block
            // has no further effect.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return tempImgFile;
    }

    /**
     * 删除文件夹或文件 by Path
     *
     * @param path path
     * @return 是否删除成功
     */
    public static boolean deleteRecursiveByPath(String path) {
        // Null or blank paths give false through toFileOrNull; otherwise the same rules as
        // deleteRecursive apply.
        File file = toFileOrNull(path);
        return deleteRecursive(file);
    }

    /**
     * 删除文件
     *
     * @param file 文件
     * @return 是否删除成功
     */
    public static boolean deleteFile(File file) {
        // A directory gives false and is left alone; false is also returned when delete itself
        // fails.
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        return file.isFile() && file.delete();
    }

    /**
     * 删除超过一个月的文件
     *
     * @param file 文件
     * @return 是否删除成功
     */
    public static boolean deleteOldFiles(File file) {
        // Removes only direct children older than 30 days, whole subtrees included, and keeps the
        // directory itself; it returns false at the first failed deletion or when given a
        // non-directory.
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    // The current time is read again for each child, so during a long run the
                    // cutoff moves forward slightly.
                    Calendar cal = Calendar.getInstance();
                    long cur_Time = cal.getTimeInMillis();
                    // File.lastModified gives 0 for a child that vanished or cannot be read, which
                    // makes diff huge and marks the child as old.
                    long file_Time = getLastModified(f);
                    long diff = cur_Time - file_Time;
                    // 30 * 24 * 60 * 60 * 1000L is 2,592,000,000 ms, above the int maximum of
                    // 2,147,483,647; the L suffix makes the last multiplication long so it doesn't
                    // overflow. The comparison is strict, so a child exactly 30 days old stays.
                    if (diff > 30 * 24 * 60 * 60 * 1000L) {
                        if (f.isFile()) {
                            if (!deleteFile(f)) {
                                return false;
                            }
                        } else if (f.isDirectory()) {
                            if (!deleteRecursive(f)) {
                                return false;
                            }
                        }
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 清空目录
     *
     * @param file 文件
     * @return 是否清理成功
     */
    public static boolean clearDirectory(File file) {
        // Follows the same walk as deleteRecursive but keeps the directory and returns true once
        // every child is gone; an empty directory returns true immediately.
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    if (f.isFile()) {
                        if (!deleteFile(f)) {
                            return false;
                        }
                    } else if (f.isDirectory()) {
                        if (!deleteRecursive(f)) {
                            return false;
                        }
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 清空目录 By Path
     *
     * @param dirPath dirPath
     * @return 是否删除成功
     */
    public static boolean clearDirectoryByPath(String dirPath) {
        File dir = toFileOrNull(dirPath);
        return clearDirectory(dir);
    }

    /**
     * 列出所有PDF文件
     *
     * @param context context
     * @return 所有PDF文件
     */
    public static List<String> listPdfFiles(Context context) {
        // Asks the external files collection for rows with MIME type application/pdf, newest
        // modification first, and collects the DATA column, the file path, from each row.
        List<String> result = new ArrayList<>();
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Files.getContentUri("external"),
                        new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE},
                        MediaStore.Files.FileColumns.MIME_TYPE + "= ? ",
                        new String[]{"application/pdf"},
                        MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");

        while (cursor.moveToNext()) {
            // The title is read only for the log line below; only the path ends up in the result.
            @SuppressLint("Range") String title = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE)); // 文件名
            @SuppressLint("Range") String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));

            Logger.info("ryze_text", " -- " + title + " -- --" + path);
            // Paths are added without checking the file still exists, unlike queryPdfFilesByName.
            result.add(path);
        }
        cursor.close();
        return result;
    }

    /**
     * 查询下载过的附件
     *
     * @return 下载过的附件
     */
    public static Map<String, String> loadDownloadAttachmentMap() {
        // Keys are file-center sub-paths and values are local file names, as getUniqueFileName
        // uses them; a null result is treated there as having no entries.
        String json = CacheStore.getCache("DownloadAttachment");
        return GsonUtils.getGson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * 获取唯一文件名
     *
     * @param localName 程序中的文件名
     * @return 唯一文件名
     */
    public static String getUniqueFileName(String localName) {
        // When the mail directory doesn't exist, the name is returned unchanged. Otherwise a name
        // recorded as an earlier download gets a numbered variant that is not on disk, and an
        // unrecorded name that is already on disk has that file deleted so the new download can
        // reuse the name.
        String mailDir = FileDownloader.getMailDir();
        File dir = new File(mailDir);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // Only regular files are collected, so a subdirectory with the same name does not
            // force a rename.
            Set<String> fileNames = new HashSet<>();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isFile()) {
                        fileNames.add(file.getName());
                    }
                }
            }

            int appCount = 0;
            String fileCenterSubPath = "";
            String isDuplicate = "";
            // isDuplicate becomes "1" when the map has entries and "2" when one of them maps to
            // localName; fileCenterSubPath holds the key of the last matching entry.
            Map<String, String> maps = loadDownloadAttachmentMap();
            if (maps != null && !maps.isEmpty()) {
                isDuplicate = "1";
                for (Map.Entry<String, String> entry : maps.entrySet()) {
                    if (entry.getValue().equals(localName)) {
                        fileCenterSubPath = entry.getKey();
                        isDuplicate = "2";
                    }
                }
            } else {
                maps = new HashMap<>();
            }
            // The loop leaves only through the return below, once the current candidate name is
            // absent from the directory.
            while (isDuplicate.equals("2")) {
                if (!fileNames.contains(localName)) {
                    // Reloads the map from the cache, removes the matched key and writes it back,
                    // so the download record is dropped once a free name is chosen.
                    Map<String, String> map = loadDownloadAttachmentMap();
                    if (map == null && map.isEmpty()) {
                        map = new HashMap<>();
                    } else {
                        map.remove(fileCenterSubPath);
                    }
                    CacheStore.putCache("DownloadAttachment", GsonUtils.toJsonMap(map));
                    return localName;
                }
                appCount++;
                if (appCount != 0) {
                    // Splits on dots and appends the counter to the first part, e.g. "a.pdf"
                    // becomes "a(1).pdf"; on the next pass the counter is applied to the already
                    // changed name, giving "a(1)(2).pdf".
                    String[] parts = localName.split("\\.");
                    String sb = parts[0] +
                            "(" +
                            appCount +
                            ")" +
                            (parts.length > 1 ? "." + parts[1] : "");
                    localName = sb;
                }
                // Checks the new candidate against the map so fileCenterSubPath follows whichever
                // recorded entry matches the latest name.
                if (!maps.isEmpty()) {
                    for (Map.Entry<String, String> entry : maps.entrySet()) {
                        if (entry.getValue().equals(localName)) {
                            fileCenterSubPath = entry.getKey();
                            isDuplicate = "2";
                        }
                    }
                }
            }
            // Reached only when the name was never recorded in the map; an existing file with that
            // name is deleted and the same name is returned at the end.
            if (fileNames.contains(localName)) {
                deleteFileByPath(mailDir + localName);
            } else {
                return localName;
            }
        }
        return localName;
    }


    /**
     * Whitespace-only paths count as blank, so callers get null rather than a File for a
     * meaningless path.
     */
    public static File toFileOrNull(String path) {
        return isBlank(path) ? null : new File(path);
    }

    /**
     * 根据文件扩展名返回文件对应的图标
     *
     * @param type 文件扩展名
     * @return 对应的图标
     */
    public static int getFileIconRes(String type) {
        // Precondition: type is not null. The extension is normalized to lower case with a leading
        // dot, e.g. "PDF" becomes ".pdf"; a value already containing a dot is only lower-cased,
        // and an empty string stays empty.
        String fileType = type;
        //没有点号时补上点号
        if (!type.contains(".") && !type.equals("")) {
            fileType = "." + type;
        }
        fileType = fileType.toLowerCase();

        //Document
        String[] docs = App.getAppContext().getResources().getStringArray(R.array.file_doc_extensions);
        //Excel
        String[] xlsx = App.getAppContext().getResources().getStringArray(R.array.file_excel_extensions);
        //PowerPoint
        String[] ppts = App.getAppContext().getResources().getStringArray(R.array.file_ppt_extensions);
        //Zip
        String[] zips = App.getAppContext().getResources().getStringArray(R.array.file_zip_extensions);
        //Txt
        String[] txt = App.getAppContext().getResources().getStringArray(R.array.file_txt_extensions);
        //PNG
        String[] png = App.getAppContext().getResources().getStringArray(R.array.file_picture_extensions);
        //PDF
        String[] pdf = App.getAppContext().getResources().getStringArray(R.array.file_pdf_extensions);
        //APK
        String[] apk = App.getAppContext().getResources().getStringArray(R.array.file_apk_extensions);
        //MP4
        String[] mp4 = App.getAppContext().getResources().getStringArray(R.array.file_video_extensions);
        //HTML
        String[] html = App.getAppContext().getResources().getStringArray(R.array.file_html_extensions);
        //MP3
        String[] mp3 = App.getAppContext().getResources().getStringArray(R.array.file_mp3_extensions);

        // The checks run in this order and the first match wins, so an extension present in two
        // lists gets the earlier icon.
        if (arrayContainsStr(fileType, docs)) return R.drawable.mfile_file_doc;
        if (arrayContainsStr(fileType, xlsx)) return R.drawable.mfile_file_xls;
        if (arrayContainsStr(fileType, ppts)) return R.drawable.mfile_file_ppt;
        if (arrayContainsStr(fileType, zips)) return R.drawable.mfile_file_zip;
        if (arrayContainsStr(fileType, html)) return R.drawable.mfile_file_html;
        if (arrayContainsStr(fileType, mp3)) return R.drawable.mfile_file_mp3;
        if (arrayContainsStr(fileType, txt)) return R.drawable.mfile_file_txt;
        if (arrayContainsStr(fileType, png)) return R.drawable.mfile_file_jpg;
        if (arrayContainsStr(fileType, pdf)) return R.drawable.mfile_file_pdf;
        if (arrayContainsStr(fileType, apk)) return R.drawable.mfile_file_apk;
        if (arrayContainsStr(fileType, mp4)) return R.drawable.mfile_file_video;

        // Anything not listed, including an empty type, falls back to the unknown icon, which
        // openFile sends to the tips screen.
        return R.drawable.mfile_file_unknow;
    }

    /**
     * 获取文件扩展名
     *
     * @param fileName
     * @return
     */
    public static String getFileExtension(String fileName) {
        // Directories are stripped first so a dot in a folder name is ignored, e.g.
        // "/x.y/c.tar.gz" gives "c.tar.gz" and then ".gz"; the dot is kept, and a name without a
        // dot gives "".
        fileName = getFileName(fileName);

        String extension = "";
        if (fileName.contains(".")) {
            extension = fileName.substring(fileName.lastIndexOf("."));
        }

        return extension;
    }

    /**
     * 获取文件最后编辑的时间
     *
     * @param file file
     * @return 结果
     */
    public static long getLastModified(File file) {
        // -1 marks a null file; File.lastModified itself returns 0 for a file that doesn't exist.
        return file == null ? -1 : file.lastModified();
    }

    /**
     * Builds one DATA LIKE '%name' clause per name so each matches paths ending with it, joined by
     * OR, e.g. names {"a.pdf","b.pdf"} give "(_data LIKE '%a.pdf' OR _data LIKE '%b.pdf') AND
     * mime_type = ?".
     */
    public static List<String> queryPdfFilesByName(Context mContext, String[] names) {
        List<String> pdfs = new ArrayList();
        Uri fileUri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE};

        String selection = "";
        for (int i = 0; i < names.length; i++) {
            if (i != 0)
                selection += " OR ";

            selection += MediaStore.Files.FileColumns.DATA + " LIKE '%" + names[i] + "'";
        }

        // With no names the parenthesized part is omitted and only the MIME filter remains, which
        // matches every PDF in the collection.
        selection = (selection.isEmpty() ? "" : "(" + selection + ") AND ") + MediaStore.Files.FileColumns.MIME_TYPE + " = ?";
        String[] selectionArgs = new String[]{"application/pdf"};
        // Sorts ascending by modification time; the loop below walks backwards so the list comes
        // out newest first.
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED;

        Cursor cursor = null;
        cursor = mContext.getContentResolver().query(fileUri, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            return pdfs;
        }
        // moveToLast is false for an empty result, so the do-while runs only when at least one row
        // exists.
        if (cursor.moveToLast()) {
            do {
                // Index 0 is the DATA column because it comes first in the projection.
                @SuppressLint("Range") String path = cursor.getString(0);
                // Rows whose file is gone or whose path lacks ".pdf" are skipped, but every path
                // is still logged.
                if (new File(path).exists() && path.contains(".pdf")) {
                    pdfs.add(path);
                }
                Logger.d(path);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return pdfs;
    }

    /**
     * 获取文件名
     */
    public static String getFileName(String filePath) {
        // Splits on the platform separator, "/" on Android; a string without one is returned
        // whole, and a trailing separator yields an empty name.
        String result = filePath;
        int index = result.lastIndexOf(File.separator);
        if (index >= 0) {
            result = result.substring(index + 1);
        }
        return result;
    }

    /**
     * 获取文件最后编辑的时间
     *
     * @param filePath filePath
     * @return 结果
     */
    public static long getFileLastModified(String filePath) {
        File file = toFileOrNull(filePath);
        return getLastModified(file);
    }

    /**
     * 获取文件名(不带扩展名)
     *
     * @param filePath 文件路径
     * @return 文件名(不带扩展名)
     */
    public static String getFileNameWithoutExtension(String filePath) {
        // Cuts at the last dot, e.g. "dir/report.v2.pdf" gives "report.v2", while a name that
        // starts with its only dot, such as ".nomedia", gives an empty string.
        String fileName = getFileName(filePath);
        if (fileName.contains(".")) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        }
        return fileName;
    }

    /**
     * 格式化字节大小
     *
     * @param bytes bytes
     * @return 结果
     */
    public static String formatByteSize(long bytes) {
        // Uses the same thresholds and pattern as formatFileSize, e.g. 1048576 gives "1.00MB";
        // negative values fall into the bytes branch, so -5 gives "-5.00B".
        String byteString = "";
        DecimalFormat df = new DecimalFormat("#.00");
        if (bytes < 1024) {
            byteString = df.format((double) bytes) + "B";
        } else if (bytes < 1048576) {
            byteString = df.format((double) bytes / 1024) + "KB";
        } else if (bytes < 1073741824) {
            byteString = df.format((double) bytes / 1048576) + "MB";
        } else {
            byteString = df.format((double) bytes / 1073741824) + "GB";
        }
        return byteString;
    }

    /**
     * Exact, case-sensitive comparison, which is why getFileIconRes lower-cases the extension
     * first.
     */
    private static boolean arrayContainsStr(String str, String[] s) {
        for (String value : s)
            if (str.equals(value))
                return true;
        return false;
    }

    /**
     * Reads one byte per read() call into an in-memory buffer, so the whole file is held in
     * memory; any failure, such as a missing file, prints the trace and returns null.
     */
    public static byte[] readFileBytes(String filePath) {
        try (FileInputStream inputStream = new FileInputStream(filePath)) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int index = 0;
            while ((index = inputStream.read()) != -1) {
                stream.write(index);
            }
            byte bytes[] = stream.toByteArray();
            stream.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return 结果
     */
    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * True for null, empty, or text made only of characters that Character.isWhitespace accepts.
     */
    private static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断文件是否存在 By Path
     *
     * @param filePath 文件路径
     * @return 结果
     */
    public static boolean fileExistsByPath(String filePath) {
        File file = toFileOrNull(filePath);
        return fileExists(file);
    }


    /**
     * 根据文件类型打开文件
     *
     * @param path 文件路径
     */
    public static void openFile(String path) {
        // The icon resource works as a category key: office documents and HTML go to the external
        // office app, images to PreViewActivity, PDFs to UploadInvoiceByPDFActivity as a temp
        // file, videos to VideoDetailActivity, and zip, audio, apk or unknown types to the
        // OpenFileTipsActivity route with the path attached.
        String type = FileUtils.getFileExtension(path);
        int fileIconRes = FileUtils.getFileIconRes(type);
        if (fileIconRes == R.drawable.mfile_file_doc) {
            //文档 WPS软件预览
            FileUtils.openWithWps(path);
        } else if (fileIconRes == R.drawable.mfile_file_xls) {
            //EXCEL
            FileUtils.openWithWps(path);
        } else if (fileIconRes == R.drawable.mfile_file_ppt) {
            //PPT
            FileUtils.openWithWps(path);
        } else if (fileIconRes == R.drawable.mfile_file_zip) {
            //ZIP 压缩文件
            ARouter.getInstance().build("/App/OpenFileTipsActivity")
                    .withString("mEmailAttachmentFilePath", path)
                    .navigation();
        } else if (fileIconRes == R.drawable.mfile_file_html) {
            //HTML 静态页面
            FileUtils.openWithWps(path);
        } else if (fileIconRes == R.drawable.mfile_file_mp3) {
            //MP3 音频
            ARouter.getInstance().build("/App/OpenFileTipsActivity")
                    .withString("mEmailAttachmentFilePath", path)
                    .navigation();
        } else if (fileIconRes == R.drawable.mfile_file_jpg) {
            //jpg
            Intent intent = new Intent(App.getInstance().getTopActivity(), PreViewActivity.class);
            intent.putExtra("IMAGEPATH", path);
            App.getInstance().getTopActivity().startActivity(intent);
        } else if (fileIconRes == R.drawable.mfile_file_pdf) {
            //pdf
            Intent intent = new Intent(App.getInstance().getTopActivity(), UploadInvoiceByPDFActivity.class);
            intent.putExtra("pic_file_path", path);//临时文件路径
            // Marks the PDF as a temporary file for the invoice screen, the same flag the upload
            // flow sets after its download.
            intent.putExtra("isTempFile", true);
            App.getInstance().getTopActivity().startActivity(intent);
        } else if (fileIconRes == R.drawable.mfile_file_apk) {
            //apk
            ARouter.getInstance().build("/App/OpenFileTipsActivity")
                    .withString("mEmailAttachmentFilePath", path)
                    .navigation();
        } else if (fileIconRes == R.drawable.mfile_file_video) {
            //mp4
            Intent intent = new Intent(App.getInstance().getTopActivity(), VideoDetailActivity.class);
            intent.putExtra("VIDEO_PATH", path);
            App.getInstance().getTopActivity().startActivity(intent);
        } else if (fileIconRes == R.drawable.mfile_file_unknow) {
            //unknow
            ARouter.getInstance().build("/App/OpenFileTipsActivity")
                    .withString("mEmailAttachmentFilePath", path)
                    .navigation();
        }
    }

    /**
     * 上传临时发票文件,下载返回的文件后打开
     *
     * @param file 文件
     */
    public static void uploadInvoiceFile(File file) {
        // A background thread checks that the file exists and builds the multipart body, with the
        // file sent as the "File" part and BusinessType set to TempInvoiceFile; the request is
        // then started from the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!file.exists())
                    return;
                RequestBody lessonImg = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                String fileName = file.getName();
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("File", fileName, lessonImg);
                builder.addFormDataPart("BusinessType", "TempInvoiceFile");
                AppHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ApiObserver callback = FileCenterApi.getService().uploadFile(builder.build()).compose(RxTransformers.ioToMainTransformer()).subscribeWith(new LoadingObserver<UploadFileResponse>(App.getInstance().getTopActivity()) {
                            @Override
                            public void onSuccess(UploadFileResponse response) {
                                // The local file is deleted as soon as the upload succeeds, before
                                // the response is inspected, so it is gone even when the response
                                // carries no data.
                                FileUtils.deleteFile(file);
                                if (null != response) {
                                    if (null != response.Data) {
                                        FileItem fileItem = response.Data;
                                        List<OtherTypeFile> otherTypeFile = fileItem.getOtherTypes();
                                        if (otherTypeFile != null && !otherTypeFile.isEmpty()) {
                                            // Only the first alternative type is downloaded, named
                                            // after the last path segment of its download URL.
                                            OtherTypeFile typeFile = otherTypeFile.get(0);
                                            FileDownloader.getInstance().downloadNamedFile(
                                                    typeFile.DownloadUrl,
                                                    FileUtils.getFileName(typeFile.DownloadUrl), new FileDownloader.DownloadCallback() {

                                                        @Override
                                                        public void onDownloadFailed() {
                                                            ToastUtil.getInstance()
                                                                    .showShort("加载失败");
                                                        }

                                                        @Override
                                                        public void onDownloadProgress(int progress) {
                                                        }

                                                        @Override
                                                        public void onDownloadSuccess(String path) {
                                                            Intent intent = new Intent(App.getInstance().getTopActivity(), UploadInvoiceByPDFActivity.class);
                                                            intent.putExtra("pic_file_path", path);//临时文件路径
                                                            // The screen receives both the downloaded local path
                                                            // and the server URL of the uploaded item.
                                                            intent.putExtra("pic_service_file_url", fileItem.DownloadUrl);//服务器文件路径
                                                            intent.putExtra("isTempFile", true);
                                                            App.getInstance().getTopActivity().startActivity(intent);
                                                        }
                                                    });
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Runs LoadingObserver's own error handling first and then logs
                                // the message; no retry is attempted.
                                super.onError(e);
                                Logger.d("加载失败", e.getLocalizedMessage());
                            }
                        });
                    }
                });

            }
        }).start();
    }

    /**
     * The explicit package and class make the intent target one external office app; when that app
     * is missing, startActivity throws ActivityNotFoundException, which is caught and shown as a
     * toast.
     */
    public static void openWithWps(String mEmailAttachmentFilePath) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        //打开模式
        bundle.putString("OpenMode", "Normal");
        //是否允许保存后发送广播
        bundle.putBoolean("SendSaveBroad", true);
        //是否允许关闭的时候发送广播
        bundle.putBoolean("SendCloseBroad", true);
        //强制进入编辑模式
        bundle.putBoolean("EnterReviseMode", true);
        //强制不显示修订痕迹
        bundle.putBoolean("RevisionNoMarkup", true);
        //强制清除痕迹
        bundle.putBoolean("ClearTrace", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        //打开普通版本
        intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(App.getInstance().getTopActivity(), App.getInstance().getTopActivity().getApplicationContext().getPackageName() + ".provider", new File(mEmailAttachmentFilePath));
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            //7.0以前使用原来的方法
            Uri uri = Uri.fromFile(new File(mEmailAttachmentFilePath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }

        intent.putExtras(bundle);
        try {
            App.getInstance().getTopActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.getInstance().showShort("未安装WPS,请到应用市场下载安装");
        }
    }

    // 保存响应体到本地PDF文件
    public static File saveResponseToPdf(ResponseBody body, String InvoiceNo) {
        // Writes into a folder named after the package under the shared Documents directory; the
        // name depends only on InvoiceNo, so saving the same invoice again overwrites the earlier
        // file.
        File pdfFile = null;
        // 选择合适的目录
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), App.getAppContext().getPackageName());
        if (!directory.exists()) {
            directory.mkdirs();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timestamp = sdf.format(new Date());

        // 设置文件名
        String fileName = "Invoice_" + InvoiceNo + ".pdf";
        pdfFile = new File(directory, fileName);

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // Copies the body in 4 KB chunks until read returns -1, so the whole response never
            // has to sit in memory.
            byte[] fileReader = new byte[4096];

            long fileSize = body.contentLength();

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(pdfFile);

            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();

        } catch (IOException e) {
            // Any I/O failure, including one while closing the streams, returns null, and a partly
            // written file may be left on disk.
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                return null;
            }
        }
        return pdfFile;
    }
}
