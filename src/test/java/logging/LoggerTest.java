package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesHeaderLinesOnlyOnceConfigured() throws Exception {
        File dir = new File(tmp.getRoot(), "logs");
        Logger.setConfig(dir.getPath(), "", "h");
        Logger.write("lost");
        assertFalse(new File(dir, "a.log").exists());

        Logger.setConfig(dir.getPath(), "a.log", "h");
        Logger.write("one");
        Logger.write("two");
        assertEquals("h, one\nh, two\n", new String(Files.readAllBytes(new File(dir, "a.log").toPath()), "UTF-8"));
    }
}
