package kotlinx.coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class JobFacadeTest {

    @Test
    public void cancelWithCauseCancelsTheContextJobAndChildrenOnlyWhenAsked() {
        assertFalse(o00OOO00.OooO0o(EmptyCoroutineContext.INSTANCE, null));

        Job parent = o00OOO00.OooO0O0(null);
        Job child = o00OOO00.OooO0O0(parent);
        o00OOO00.OooOO0o(parent, null);
        assertTrue(child.isCancelled());
        assertFalse(parent.isCancelled());

        IllegalStateException cause = new IllegalStateException("stop");

        assertTrue(o00OOO00.OooO0o(parent, cause));
        assertTrue(parent.isCancelled());
        assertSame(cause, parent.getCancellationException().getCause());
    }
}
