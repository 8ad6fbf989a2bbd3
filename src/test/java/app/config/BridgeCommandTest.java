package app.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeCommandTest {

    @Test
    public void onlyKnownCommandsAreKeptWithTheirQuotedArgs() throws Exception {
        List<BridgeCommand> commands = BridgeCommand.parseCommands(
                new JSONObject("{\"name\":\"js://update('tid', 'k1','k2');unknown('x')\"}"));
        assertEquals(1, commands.size());
        assertArrayEquals(new String[] {"tid", "k1", "k2"}, commands.get(0).getArgs());
        assertEquals(0, BridgeCommand.parseCommands(null).size());
    }
}
