package kotlinx.coroutines;

import static org.junit.Assert.assertEquals;

import kotlinx.coroutines.channels.TickerMode;
import kotlinx.coroutines.channels.TickerModeSwitchMap;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.WorkerStateSwitchMap;

import org.junit.Test;

public class SwitchMapTest {

    @Test
    public void casesAreNumberedByConstantNotOrdinal() {
        assertEquals(1, CoroutineStartSwitchMap.$SwitchMap$kotlinx$coroutines$o0000OO0[CoroutineStart.DEFAULT.ordinal()]);
        assertEquals(4, CoroutineStartSwitchMap.$SwitchMap$kotlinx$coroutines$o0000OO0[CoroutineStart.LAZY.ordinal()]);
        assertEquals(2, TickerModeSwitchMap.$SwitchMap$kotlinx$coroutines$o0O0o0oO$o0000O0O[TickerMode.FIXED_DELAY.ordinal()]);
        assertEquals(4, WorkerStateSwitchMap.$SwitchMap$kotlinx$coroutines$o0O0oo0O$OooO00o$OooO0OO_2[CoroutineScheduler.WorkerState.DORMANT.ordinal()]);
    }
}
