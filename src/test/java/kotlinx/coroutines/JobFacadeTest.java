package kotlinx.coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class JobFacadeTest {

    @Test
    public void cancelWithCauseCancelsTheContextJobAndChildrenOnlyWhenAsked() {
        assertFalse(JobFacade.cancel(EmptyCoroutineContext.INSTANCE, null));

        Job parent = JobFacade.Job(null);
        Job child = JobFacade.Job(parent);
        JobFacade.cancelChildren(parent, null);
        assertTrue(child.isCancelled());
        assertFalse(parent.isCancelled());

        IllegalStateException cause = new IllegalStateException("stop");

        assertTrue(JobFacade.cancel(parent, cause));
        assertTrue(parent.isCancelled());
        assertSame(cause, parent.getCancellationException().getCause());
    }
}
