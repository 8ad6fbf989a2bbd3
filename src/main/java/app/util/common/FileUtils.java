package app.util.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils
{
    public static String readFileLines(String directory, String fileName)
    {
        StringBuilder content = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(directory, fileName);
            if (!file.exists()) {
                return null;
            }

            FileInputStream stream = new FileInputStream(file);
            String charset = "UTF-8";
            InputStreamReader inputStreamReader = new InputStreamReader(stream, charset);
            reader = new BufferedReader(inputStreamReader);

            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                content.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable th) {
                }
            }
        }
        return content.toString();
    }
}
