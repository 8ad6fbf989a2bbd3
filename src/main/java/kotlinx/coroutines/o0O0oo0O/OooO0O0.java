package kotlinx.coroutines.o0O0oo0O;

import OooOOO.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class OooO0O0 {
    // Switch table over the OooO0OO_2 states, numbered 1 to 5. A state added to the enum but not
    // here maps to 0 and falls to the default branch.
    public static final int[] $SwitchMap$kotlinx$coroutines$o0O0oo0O$OooO00o$OooO0OO_2 = new int[OooO00o.OooO0OO_2.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$o0O0oo0O$OooO00o$OooO0OO_2[OooO00o.OooO0OO_2.PARKING.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$o0O0oo0O$OooO00o$OooO0OO_2[OooO00o.OooO0OO_2.BLOCKING.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$o0O0oo0O$OooO00o$OooO0OO_2[OooO00o.OooO0OO_2.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$o0O0oo0O$OooO00o$OooO0OO_2[OooO00o.OooO0OO_2.RETIRING.ordinal()] = 4;
        $SwitchMap$kotlinx$coroutines$o0O0oo0O$OooO00o$OooO0OO_2[OooO00o.OooO0OO_2.TERMINATED.ordinal()] = 5;
    }
}
