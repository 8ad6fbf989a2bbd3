package kotlinx.coroutines;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class CoroutineStartSwitchMap {
    // Switch table for CoroutineStart. Cases are numbered 1 to 4 here rather than by ordinal, so
    // reordering the enum keeps switches correct. Any ordinal not listed stays 0.
    public static final int[] $SwitchMap$kotlinx$coroutines$o0000OO0 = new int[CoroutineStart.values().length];
    public static final int[] $SwitchMap$kotlinx$coroutines$o0000OO0$;

    static {
        CoroutineStart defaultStart = CoroutineStart.DEFAULT;
        $SwitchMap$kotlinx$coroutines$o0000OO0[defaultStart.ordinal()] = 1;
        CoroutineStart atomicStart = CoroutineStart.ATOMIC;
        $SwitchMap$kotlinx$coroutines$o0000OO0[atomicStart.ordinal()] = 2;
        CoroutineStart undispatchedStart = CoroutineStart.UNDISPATCHED;
        $SwitchMap$kotlinx$coroutines$o0000OO0[undispatchedStart.ordinal()] = 3;
        CoroutineStart lazyStart = CoroutineStart.LAZY;
        $SwitchMap$kotlinx$coroutines$o0000OO0[lazyStart.ordinal()] = 4;
        // A second table with the same values, filled from the same constants, for a separate
        // switch site.
        $SwitchMap$kotlinx$coroutines$o0000OO0$ = new int[CoroutineStart.values().length];
        $SwitchMap$kotlinx$coroutines$o0000OO0$[defaultStart.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$o0000OO0$[atomicStart.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$o0000OO0$[undispatchedStart.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$o0000OO0$[lazyStart.ordinal()] = 4;
    }
}
