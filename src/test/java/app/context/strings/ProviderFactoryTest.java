package app.context.strings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {

    @Test
    public void oneProviderWhoseStringsAreNeverNullWithoutSims() {
        StringArrayProvider provider = ProviderFactory.getProvider(RuntimeEnvironment.getApplication());
        assertSame(provider, ProviderFactory.getProvider(null));
        assertNotNull(provider.getStrings());
    }
}
