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
        assertEquals(1, CoroutineStartSwitchMap.$SwitchMap$kotlinx$coroutines$CoroutineStart[CoroutineStart.DEFAULT.ordinal()]);
        assertEquals(4, CoroutineStartSwitchMap.$SwitchMap$kotlinx$coroutines$CoroutineStart[CoroutineStart.LAZY.ordinal()]);
        assertEquals(2, TickerModeSwitchMap.$SwitchMap$kotlinx$coroutines$channels$TickerMode[TickerMode.FIXED_DELAY.ordinal()]);
        assertEquals(4, WorkerStateSwitchMap.$SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.DORMANT.ordinal()]);
    }
}
