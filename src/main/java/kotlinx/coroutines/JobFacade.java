/*
 * Static Java entry points for Job helpers: most methods pass straight through to JobKt, while the
 * cancel variants that take a Throwable cause do their own work. Those variants look up the Job in
 * a context or walk a job's children, and they cancel only instances of JobSupport through
 * cancelInternal, with orCancellation supplying a cause when none was given. The $default methods
 * decode a bitmask of omitted arguments before calling the full form.
 */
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
@Metadata(bv = {1, 0, 3}, d1 = {"kotlinx/coroutines/JobKt__FutureKt", "kotlinx/coroutines/JobKt__JobKt"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class JobFacade {
    public static final void cancelChildren(@NotNull CoroutineContext context) {
        // Passes a null CancellationException, so the choice of cause is left to JobKt.
        JobKt.cancelChildren(context, (CancellationException) null);
    }

    @NotNull
    @InternalCoroutinesApi
    public static final DisposableHandle DisposableHandle(@NotNull Function0<Unit> block) {
        return JobKt.DisposableHandle(block);
    }

    @NotNull
    public static final Job Job(@Nullable Job parent) {
        return JobKt.Job(parent);
    }

    @NotNull
    public static Job Job$default(Job parent, int i, Object marker) {
        // Bit 0 of the mask marks the parent as omitted: with i = 1 a supplied parent is discarded
        // and null is used, and the marker argument is never read.
        if ((i & 1) != 0) {
            parent = null;
        }
        return JobKt.Job(parent);
    }

    public static final void cancel(@NotNull CoroutineContext context) {
        JobKt.cancel(context, (CancellationException) null);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancel() without cause", replaceWith = @ReplaceWith(expression = "cancel()", imports = {}))
    @ObsoleteCoroutinesApi
    public static final boolean cancel(@NotNull CoroutineContext context, @Nullable Throwable e) {
        // Returns false with no effect when the context holds no Job, or holds one that is not a
        // JobSupport. A true result only means that cancelInternal was called, not that the job
        // changed state.
        CoroutineContext.Element element = context.get(Job.Key);
        if (!(element instanceof JobSupport)) {
            return false;
        }
        ((JobSupport) element).cancelInternal(orCancellation(e, (Job) element));
        return true;
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility")
    @JvmName(name = "cancel")
    public static final boolean cancel0(@NotNull CoroutineContext context) {
        // Same as cancel(context, null), so a matching job is cancelled with a fresh
        // JobCancellationException.
        return cancel(context, null);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancel() without cause", replaceWith = @ReplaceWith(expression = "cancel()", imports = {}))
    @ObsoleteCoroutinesApi
    public static boolean cancel$default(CoroutineContext context, Throwable e, int i, Object marker) {
        // With bit 0 set the cause becomes null: for example, i = 1 with any e ends in
        // orCancellation building a new exception.
        if ((i & 1) != 0) {
            e = null;
        }
        return cancel(context, e);
    }

    @Nullable
    public static final Object cancelAndJoin(@NotNull Job job, @NotNull Continuation<? super Unit> continuation) {
        return JobKt.cancelAndJoin(job, continuation);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancelChildren() without cause", replaceWith = @ReplaceWith(expression = "cancelChildren()", imports = {}))
    @ObsoleteCoroutinesApi
    public static final void cancelChildren(@NotNull CoroutineContext context, @Nullable Throwable e) {
        // A context without a Job makes this a no-op.
        Job job = context.get(Job.Key);
        if (job != null) {
            cancelChildren(job, e);
        }
    }

    public static final void cancelChildren(@NotNull Job job) {
        JobKt.cancelChildren(job, (CancellationException) null);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancelChildren() without cause", replaceWith = @ReplaceWith(expression = "cancelChildren()", imports = {}))
    @ObsoleteCoroutinesApi
    public static final void cancelChildren(@NotNull Job job, @Nullable Throwable e) {
        // Iterates the current children. A child that is not a JobSupport is skipped without
        // notice, so the call never reports how many children were cancelled.
        for (Iterator<Job> it = job.getChildren().iterator(); it.hasNext(); ) {
            Job child = it.next();
            // When e is null, each child gets its own new JobCancellationException, and that
            // exception names the parent job passed in, not the child.
            if (child instanceof JobSupport) {
                ((JobSupport) child).cancelInternal(orCancellation(e, job));
            }
        }
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancelChildren() without cause", replaceWith = @ReplaceWith(expression = "cancelChildren()", imports = {}))
    @ObsoleteCoroutinesApi
    public static void cancelChildren$default(Job job, Throwable e, int i, Object marker) {
        // Only bit 0 of the mask is checked; the other bits and the marker are ignored.
        if ((i & 1) != 0) {
            e = null;
        }
        cancelChildren(job, e);
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "Use cancelChildren() without cause", replaceWith = @ReplaceWith(expression = "cancelChildren()", imports = {}))
    @ObsoleteCoroutinesApi
    public static void cancelChildren$default(CoroutineContext context, Throwable e, int i, Object marker) {
        // Resolves through the context overload, so a context without a Job still does nothing.
        if ((i & 1) != 0) {
            e = null;
        }
        cancelChildren(context, e);
    }

    // Unlike the cancel helpers, this and cancelFutureOnCompletion delegate to JobKt__FutureKt.
    public static final void cancelFutureOnCancellation(@NotNull CancellableContinuation<?> continuation, @NotNull Future<?> future) {
        JobKt.cancelFutureOnCancellation(continuation, future);
    }

    @NotNull
    @InternalCoroutinesApi
    public static final DisposableHandle cancelFutureOnCompletion(@NotNull Job job, @NotNull Future<?> future) {
        return JobKt.cancelFutureOnCompletion(job, future);
    }

    public static final boolean isActive(@NotNull CoroutineContext context) {
        return JobKt.isActive(context);
    }

    @NotNull
    public static final DisposableHandle disposeOnCompletion(@NotNull Job job, @NotNull DisposableHandle handle) {
        return JobKt.disposeOnCompletion(job, handle);
    }

    // Keeps a non-null cause as given; otherwise it builds a JobCancellationException with the
    // fixed message, a null cause and the given job.
    private static Throwable orCancellation(Throwable e, Job job) {
        return e != null ? e : new JobCancellationException("Job was cancelled", null, job);
    }
}
