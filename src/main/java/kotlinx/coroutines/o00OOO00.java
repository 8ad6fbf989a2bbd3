package kotlinx.coroutines;

import java.util.concurrent.Future;

import OooOOO.Metadata;
import OooOOo.OooO0oO.OooO00o.OooO0o_2;
import OooOOo.OooO0oO.OooO00o.OooO_2;

/**
 * Facade only. Every method forwards to o00OOO0O, or for the Future helpers to o00OOO0, so change
 * behaviour there and keep these signatures stable for existing callers.
 */
@Metadata(bv = {1, 0, 3}, d1 = {"kotlinx/coroutines/o00OOO0", "kotlinx/coroutines/o00OOO0O"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class o00OOO00 {
    public static final void OooO(@OooO0o_2 OooOOO.o00OoOO0.OooOO0O_2 context) {
        o00OOO0O.OooO(context);
    }

    @OooO0o_2
    @oo0oOO0
    public static final o00oOoo OooO00o(@OooO0o_2 OooOOO.o00OoOoo.o00O00.OooO00o<OooOOO.o00OOO0> block) {
        return o00OOO0O.OooO00o(block);
    }

    @OooO0o_2
    public static final o00OO0O0 OooO0O0(@OooO_2 o00OO0O0 parent) {
        return o00OOO0O.OooO0O0(parent);
    }

    @OooO0o_2
    public static o00OO0O0 OooO0OO(o00OO0O0 parent, int i, Object marker) {
        return o00OOO0O.OooO0OO(parent, i, marker);
    }

    public static final void OooO0Oo(@OooO0o_2 OooOOO.o00OoOO0.OooOO0O_2 context) {
        o00OOO0O.OooO0Oo(context);
    }

    // The WARNING level lets callers still compile but points them to cancel() without a cause.
    @OooOOO.OooOO0O_2(level = OooOOO.OooOOO_2.WARNING, message = "Use cancel() without cause", replaceWith = @OooOOO.o000O0(expression = "cancel()", imports = {}))
    @o0O00000
    public static final boolean OooO0o(@OooO0o_2 OooOOO.o00OoOO0.OooOO0O_2 context, @OooO_2 Throwable e) {
        return o00OOO0O.OooO0o(context, e);
    }

    // Kept at HIDDEN level for binary compatibility, so only already compiled callers reach it. Do
    // not remove it or change its signature.
    @OooOOO.OooOO0O_2(level = OooOOO.OooOOO_2.HIDDEN, message = "Binary compatibility")
    @OooOOO.o00OoOoo.o000O00O(name = "cancel")
    public static final boolean OooO0o0(@OooO0o_2 OooOOO.o00OoOO0.OooOO0O_2 context) {
        return o00OOO0O.OooO0o0(context);
    }

    @OooOOO.OooOO0O_2(level = OooOOO.OooOOO_2.WARNING, message = "Use cancel() without cause", replaceWith = @OooOOO.o000O0(expression = "cancel()", imports = {}))
    @o0O00000
    public static boolean OooO0oO(OooOOO.o00OoOO0.OooOO0O_2 context, Throwable e, int i, Object marker) {
        return o00OOO0O.OooO0oO(context, e, i, marker);
    }

    // Takes a continuation and returns Object. The result may be a suspension marker rather than a
    // value, depending on the callee.
    @OooO_2
    public static final Object OooO0oo(@OooO0o_2 o00OO0O0 job, @OooO0o_2 OooOOO.o00OoOO0.OooO0o_2<? super OooOOO.o00OOO0> continuation) {
        return o00OOO0O.OooO0oo(job, continuation);
    }

    @OooOOO.OooOO0O_2(level = OooOOO.OooOOO_2.WARNING, message = "Use cancelChildren() without cause", replaceWith = @OooOOO.o000O0(expression = "cancelChildren()", imports = {}))
    @o0O00000
    public static final void OooOO0(@OooO0o_2 OooOOO.o00OoOO0.OooOO0O_2 context, @OooO_2 Throwable e) {
        o00OOO0O.OooOO0(context, e);
    }

    public static final void OooOO0O(@OooO0o_2 o00OO0O0 job) {
        o00OOO0O.OooOO0O(job);
    }

    @OooOOO.OooOO0O_2(level = OooOOO.OooOOO_2.WARNING, message = "Use cancelChildren() without cause", replaceWith = @OooOOO.o000O0(expression = "cancelChildren()", imports = {}))
    @o0O00000
    public static final void OooOO0o(@OooO0o_2 o00OO0O0 job, @OooO_2 Throwable e) {
        o00OOO0O.OooOO0o(job, e);
    }

    @OooOOO.OooOO0O_2(level = OooOOO.OooOOO_2.WARNING, message = "Use cancelChildren() without cause", replaceWith = @OooOOO.o000O0(expression = "cancelChildren()", imports = {}))
    @o0O00000
    public static void OooOOO(o00OO0O0 job, Throwable e, int i, Object marker) {
        o00OOO0O.OooOOO(job, e, i, marker);
    }

    @OooOOO.OooOO0O_2(level = OooOOO.OooOOO_2.WARNING, message = "Use cancelChildren() without cause", replaceWith = @OooOOO.o000O0(expression = "cancelChildren()", imports = {}))
    @o0O00000
    public static void OooOOO0(OooOOO.o00OoOO0.OooOO0O_2 context, Throwable e, int i, Object marker) {
        o00OOO0O.OooOOO0(context, e, i, marker);
    }

    // Unlike the cancel helpers, this and OooOOOo delegate to o00OOO0.
    public static final void OooOOOO(@OooO0o_2 Oooo0<?> continuation, @OooO0o_2 Future<?> future) {
        o00OOO0.OooO00o(continuation, future);
    }

    @OooO0o_2
    @oo0oOO0
    public static final o00oOoo OooOOOo(@OooO0o_2 o00OO0O0 job, @OooO0o_2 Future<?> future) {
        return o00OOO0.OooO0O0(job, future);
    }

    public static final boolean OooOOo(@OooO0o_2 OooOOO.o00OoOO0.OooOO0O_2 context) {
        return o00OOO0O.OooOOOo(context);
    }

    @OooO0o_2
    public static final o00oOoo OooOOo0(@OooO0o_2 o00OO0O0 job, @OooO0o_2 o00oOoo handle) {
        return o00OOO0O.OooOOOO(job, handle);
    }
}
