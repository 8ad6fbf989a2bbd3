package kotlinx.coroutines;

import static org.junit.Assert.assertEquals;

import kotlinx.coroutines.channels.TickerMode;
import kotlinx.coroutines.o0O0o0oO.o0000oo;
import kotlinx.coroutines.o0O0oo0O.OooO0O0;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

import org.junit.Test;

public class SwitchMapTest {

    @Test
    public void casesAreNumberedByConstantNotOrdinal() {
        assertEquals(1, o0000O.$SwitchMap$kotlinx$coroutines$o0000OO0[CoroutineStart.DEFAULT.ordinal()]);
        assertEquals(4, o0000O.$SwitchMap$kotlinx$coroutines$o0000OO0[CoroutineStart.LAZY.ordinal()]);
        assertEquals(2, o0000oo.$SwitchMap$kotlinx$coroutines$o0O0o0oO$o0000O0O[TickerMode.FIXED_DELAY.ordinal()]);
        assertEquals(4, OooO0O0.$SwitchMap$kotlinx$coroutines$o0O0oo0O$OooO00o$OooO0OO_2[CoroutineScheduler.WorkerState.DORMANT.ordinal()]);
    }
}
