package app.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void linesAreJoinedWithoutBreaks() throws Exception {
        File f = tmp.newFile("a.txt");
        Files.write(f.toPath(), "one\ntwo\n".getBytes("UTF-8"));
        assertEquals("onetwo", FileUtils.readFileLines(tmp.getRoot().getPath(), "a.txt"));
        assertNull(FileUtils.readFileLines(tmp.getRoot().getPath(), "missing.txt"));
    }
}
