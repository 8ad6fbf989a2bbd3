package kotlinx.coroutines;

import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.Metadata;
import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmName;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Facade only. Every method forwards to JobKt, so change behaviour there and keep these signatures
 * stable for existing callers. The deprecated forms with a Throwable cause are hidden from Java in
 * the served kotlinx-coroutines: they cancel through JobSupport.cancelInternal here, as they do there.
 */
@Metadata(bv = {1, 0, 3}, d1 = {"kotlinx/coroutines/o00OOO0", "kotlinx/coroutines/o00OOO0O"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class o00OOO00 {
    public static final void OooO(@NotNull CoroutineContext context) {
        JobKt.cancelChildren(context, (CancellationException) null);
    }

    @NotNull
    @InternalCoroutinesApi
    public static final DisposableHandle OooO00o(@NotNull Function0<Unit> block) {
        return JobKt.DisposableHandle(block);
    }

    @NotNull
    public static final Job OooO0O0(@Nullable Job parent) {
        return JobKt.Job(parent);
    }

    @NotNull
    public static Job OooO0OO(Job parent, int i, Object marker) {
        if ((i & 1) != 0) {
            parent = null;
        }
        return JobKt.Job(parent);
    }

    public static final void OooO0Oo(@NotNull CoroutineContext context) {
        JobKt.cancel(context, (CancellationException) null);
    }

    // The WARNING level lets callers still compile but points them to cancel() without a cause.
    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancel() without cause", replaceWith = @ReplaceWith(expression = "cancel()", imports = {}))
    @ObsoleteCoroutinesApi
    public static final boolean OooO0o(@NotNull CoroutineContext context, @Nullable Throwable e) {
        CoroutineContext.Element element = context.get(Job.Key);
        if (!(element instanceof JobSupport)) {
            return false;
        }
        ((JobSupport) element).cancelInternal(orCancellation(e, (Job) element));
        return true;
    }

    // Kept at HIDDEN level for binary compatibility, so only already compiled callers reach it. Do
    // not remove it or change its signature.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility")
    @JvmName(name = "cancel")
    public static final boolean OooO0o0(@NotNull CoroutineContext context) {
        return OooO0o(context, null);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancel() without cause", replaceWith = @ReplaceWith(expression = "cancel()", imports = {}))
    @ObsoleteCoroutinesApi
    public static boolean OooO0oO(CoroutineContext context, Throwable e, int i, Object marker) {
        if ((i & 1) != 0) {
            e = null;
        }
        return OooO0o(context, e);
    }

    // Takes a continuation and returns Object. The result may be a suspension marker rather than a
    // value, depending on the callee.
    @Nullable
    public static final Object OooO0oo(@NotNull Job job, @NotNull Continuation<? super Unit> continuation) {
        return JobKt.cancelAndJoin(job, continuation);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancelChildren() without cause", replaceWith = @ReplaceWith(expression = "cancelChildren()", imports = {}))
    @ObsoleteCoroutinesApi
    public static final void OooOO0(@NotNull CoroutineContext context, @Nullable Throwable e) {
        Job job = context.get(Job.Key);
        if (job != null) {
            cancelChildren(job, e);
        }
    }

    public static final void OooOO0O(@NotNull Job job) {
        JobKt.cancelChildren(job, (CancellationException) null);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancelChildren() without cause", replaceWith = @ReplaceWith(expression = "cancelChildren()", imports = {}))
    @ObsoleteCoroutinesApi
    public static final void OooOO0o(@NotNull Job job, @Nullable Throwable e) {
        cancelChildren(job, e);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancelChildren() without cause", replaceWith = @ReplaceWith(expression = "cancelChildren()", imports = {}))
    @ObsoleteCoroutinesApi
    public static void OooOOO(Job job, Throwable e, int i, Object marker) {
        if ((i & 1) != 0) {
            e = null;
        }
        cancelChildren(job, e);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancelChildren() without cause", replaceWith = @ReplaceWith(expression = "cancelChildren()", imports = {}))
    @ObsoleteCoroutinesApi
    public static void OooOOO0(CoroutineContext context, Throwable e, int i, Object marker) {
        if ((i & 1) != 0) {
            e = null;
        }
        OooOO0(context, e);
    }

    // Unlike the cancel helpers, this and OooOOOo delegate to o00OOO0.
    public static final void OooOOOO(@NotNull CancellableContinuation<?> continuation, @NotNull Future<?> future) {
        JobKt.cancelFutureOnCancellation(continuation, future);
    }

    @NotNull
    @InternalCoroutinesApi
    public static final DisposableHandle OooOOOo(@NotNull Job job, @NotNull Future<?> future) {
        return JobKt.cancelFutureOnCompletion(job, future);
    }

    public static final boolean OooOOo(@NotNull CoroutineContext context) {
        return JobKt.isActive(context);
    }

    @NotNull
    public static final DisposableHandle OooOOo0(@NotNull Job job, @NotNull DisposableHandle handle) {
        return JobKt.disposeOnCompletion(job, handle);
    }

    private static void cancelChildren(Job job, Throwable e) {
        for (Iterator<Job> it = job.getChildren().iterator(); it.hasNext(); ) {
            Job child = it.next();
            if (child instanceof JobSupport) {
                ((JobSupport) child).cancelInternal(orCancellation(e, job));
            }
        }
    }

    private static Throwable orCancellation(Throwable e, Job job) {
        return e != null ? e : new JobCancellationException("Job was cancelled", null, job);
    }
}
