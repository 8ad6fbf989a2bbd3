/*
 * Routes each numbered operation to one of two implementation families, picked by the static flag
 * FeatureFlags.useFast: FastImpl versus SlowImpl, or NewImpl versus OldImpl. Every method first
 * calls Checks.requirePair on its two endpoint arguments and only then reads the flag. Some
 * FastImpl/SlowImpl methods put a predicate from a handler class pair, such as Quad and
 * QuadFallback, in front of the call. The predicate must return false for the implementation to
 * run. NewImpl/OldImpl calls are never gated. The class holds no state; arguments pass through
 * unchanged, so the flag value at call time is the only input shared across calls.
 */
package app.dispatch;

import app.codec.Checks;
import app.codec.blocks.internal.Block;
import app.codec.blocks.internal.BlockFallback;
import app.codec.blocks.internal.Chunked;
import app.codec.blocks.internal.ChunkedFallback;
import app.codec.blocks.internal.Entry;
import app.codec.blocks.internal.EntryFallback;
import app.codec.blocks.internal.FastImpl;
import app.codec.blocks.internal.NewImpl;
import app.codec.blocks.internal.OldImpl;
import app.codec.blocks.internal.Paired;
import app.codec.blocks.internal.PairedFallback;
import app.codec.blocks.internal.Quad;
import app.codec.blocks.internal.QuadFallback;
import app.codec.blocks.internal.Scalar;
import app.codec.blocks.internal.ScalarFallback;
import app.codec.blocks.internal.Sequence;
import app.codec.blocks.internal.SequenceFallback;
import app.codec.blocks.internal.Single;
import app.codec.blocks.internal.SingleFallback;
import app.codec.blocks.internal.SlowImpl;
import app.codec.blocks.internal.Windowed;
import app.codec.blocks.internal.WindowedFallback;
import app.codec.channels.Buffer;
import app.codec.channels.ByteCodeTable;
import app.codec.channels.ByteOutputChannel;
import app.codec.channels.BoolPort;
import app.codec.channels.CharPort;
import app.codec.channels.DoublePort;
import app.codec.channels.FloatPort;
import app.codec.channels.IntCodeTable;
import app.codec.channels.IntPort;
import app.codec.channels.LongPort;
import app.codec.channels.ObjectPort;
import app.codec.channels.Operand;
import app.codec.channels.OutputChannel;
import app.codec.channels.Reader;
import app.codec.channels.ShortCodeTable;
import app.codec.channels.ShortPort;
import app.codec.config.FeatureFlags;
import app.codec.config.Options;
import app.codec.context.Frame;
import app.codec.context.Scope;
import app.codec.context.Session;
import app.codec.context.Slot;
import app.codec.context.Stream;
import app.codec.context.Tag;

import javax.annotation.Nullable;

/**
 * Picks the implementation for each operation from {@link FeatureFlags#useFast}.
 * Where a handler is consulted first, the implementation only runs if that handler returns false.
 */
public class ImplDispatcher
{
  /**
   * Gated operation from ShortCodeTable to OutputChannel with a limit and options. In fast mode
   * Quad.accepts decides whether FastImpl.fast1 runs; otherwise QuadFallback.accepts decides
   * whether SlowImpl.slow1 runs. The method is void, so a caller cannot tell which path ran, if
   * any.
   */
  public static void dispatch1(Session session, ShortCodeTable source, OutputChannel target, int limit, @Nullable Options options)
  {
    // Runs before the flag is read, so the same pair check applies in both modes; if it throws, no
    // handler and no implementation is reached.
    Checks.requirePair(source, target);
    // The && short-circuits: when useFast is false, Quad.accepts is never called, so the fast-side
    // handler only sees calls made in fast mode.
    if ((FeatureFlags.useFast) && (!Quad.accepts(session, source, target, limit, options)))
    {
      // limit and options reach fast1 exactly as the handler saw them; the dispatcher neither
      // bounds limit nor replaces a null options.
      FastImpl.fast1(session, source, target, limit, options);
    }
    else if ((!FeatureFlags.useFast) && (!QuadFallback.accepts(session, source, target, limit, options)))
    {
      // Reached only when useFast is false and QuadFallback.accepts returns false. Example: with
      // useFast true and Quad.accepts true, the first test fails, and the else-if fails on
      // !useFast. Neither implementation runs, so an accepting handler ends the call.
      SlowImpl.slow1(session, source, target, limit, options);
    }
  }

  /**
   * Same gate shape over two Buffers with a Tag, using the plain accepts of Chunked and
   * ChunkedFallback; dispatch21 and dispatch42 use the scoped and streamed predicates of the same
   * pair.
   */
  public static void dispatch2(Tag tag, Buffer source, Buffer target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Chunked.accepts(tag, source, target)))
    {
      FastImpl.fast2(tag, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!ChunkedFallback.accepts(tag, source, target)))
    {
      // The flag is read a second time here; the fallback handler is only asked after the
      // fast-mode test has failed.
      SlowImpl.slow2(tag, source, target);
    }
  }

  /**
   * Ungated: the flag alone picks NewImpl.new3 or OldImpl.old3, so exactly one of them runs on
   * every call that gets past the pair check.
   */
  public static void dispatch3(Tag tag, BoolPort in, BoolPort out)
  {
    Checks.requirePair(in, out);
    // The flag is read once, so the else branch covers every false value and the two
    // implementations cannot both run.
    if (FeatureFlags.useFast)
    {
      NewImpl.new3(tag, in, out);
    }
    else
    {
      OldImpl.old3(tag, in, out);
    }
  }

  /**
   * Paired and PairedFallback gate this Operand operation with a Slot; the Frame forms, dispatch24
   * and dispatch45, use the scoped and streamed predicates of the same pair.
   */
  public static void dispatch4(Slot slot, Operand source, Operand target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Paired.accepts(slot, source, target)))
    {
      FastImpl.fast4(slot, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!PairedFallback.accepts(slot, source, target)))
    {
      SlowImpl.slow4(slot, source, target);
    }
  }

  /**
   * FloatPort pair with a Slot context, routed straight to NewImpl or OldImpl; dispatch20 and
   * dispatch44 take the same port types with a Frame instead.
   */
  public static void dispatch5(Slot slot, FloatPort in, FloatPort out)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new5(slot, in, out);
    }
    else
    {
      OldImpl.old5(slot, in, out);
    }
  }

  /**
   * Windowed pair gate for Reader to OutputChannel with limit and nullable options; handler and
   * implementation get the same five arguments in the same order.
   */
  public static void dispatch6(Session session, Reader source, OutputChannel target, int limit, @Nullable Options options)
  {
    Checks.requirePair(source, target);
    // When this handler returns true in fast mode, WindowedFallback is not consulted either,
    // because the else-if needs useFast to be false.
    if ((FeatureFlags.useFast) && (!Windowed.accepts(session, source, target, limit, options)))
    {
      FastImpl.fast6(session, source, target, limit, options);
    }
    else if ((!FeatureFlags.useFast) && (!WindowedFallback.accepts(session, source, target, limit, options)))
    {
      SlowImpl.slow6(session, source, target, limit, options);
    }
  }

  /**
   * Same Reader and OutputChannel pairing as dispatch6 but with no limit or options, gated by
   * Single and SingleFallback instead of the Windowed pair.
   */
  public static void dispatch7(Session session, Reader source, OutputChannel target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Single.accepts(session, source, target)))
    {
      FastImpl.fast7(session, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!SingleFallback.accepts(session, source, target)))
    {
      SlowImpl.slow7(session, source, target);
    }
  }

  /**
   * Scalar pair gates this IntCodeTable to IntCodeTable operation; the Sequence pair gates the
   * form with limit and options in dispatch9.
   */
  public static void dispatch8(Session session, IntCodeTable source, IntCodeTable target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Scalar.accepts(session, source, target)))
    {
      FastImpl.fast8(session, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!ScalarFallback.accepts(session, source, target)))
    {
      SlowImpl.slow8(session, source, target);
    }
  }

  /**
   * Options may be null per the annotation and is forwarded untouched to Sequence or
   * SequenceFallback and then to the chosen implementation.
   */
  public static void dispatch9(Session session, IntCodeTable source, IntCodeTable target, int limit, @Nullable Options options)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Sequence.accepts(session, source, target, limit, options)))
    {
      FastImpl.fast9(session, source, target, limit, options);
    }
    else if ((!FeatureFlags.useFast) && (!SequenceFallback.accepts(session, source, target, limit, options)))
    {
      SlowImpl.slow9(session, source, target, limit, options);
    }
  }

  /**
   * Entry pair gates ByteCodeTable to OutputChannel; the Block pair gates the ByteOutputChannel
   * form with limit and options in dispatch11.
   */
  public static void dispatch10(Session session, ByteCodeTable source, OutputChannel target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Entry.accepts(session, source, target)))
    {
      FastImpl.fast10(session, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!EntryFallback.accepts(session, source, target)))
    {
      SlowImpl.slow10(session, source, target);
    }
  }

  /**
   * The target type here is ByteOutputChannel, not OutputChannel, and Block.accepts receives it
   * with limit and options before fast11 can run.
   */
  public static void dispatch11(Session session, ByteCodeTable source, ByteOutputChannel target, int limit, @Nullable Options options)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Block.accepts(session, source, target, limit, options)))
    {
      FastImpl.fast11(session, source, target, limit, options);
    }
    else if ((!FeatureFlags.useFast) && (!BlockFallback.accepts(session, source, target, limit, options)))
    {
      SlowImpl.slow11(session, source, target, limit, options);
    }
  }

  /**
   * Although it calls FastImpl and SlowImpl, this ByteCodeTable to IntCodeTable operation has no
   * handler, so one implementation runs on each call that passes the pair check.
   */
  public static void dispatch12(Session session, ByteCodeTable source, IntCodeTable target)
  {
    Checks.requirePair(source, target);
    if (FeatureFlags.useFast)
    {
      FastImpl.fast12(session, source, target);
    }
    else
    {
      SlowImpl.slow12(session, source, target);
    }
  }

  /**
   * limit is passed to either implementation unchecked; dispatch14 routes the same ShortPort to
   * ObjectPort pairing without it.
   */
  public static void dispatch13(Session session, ShortPort input, ObjectPort output, int limit)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new13(session, input, output, limit);
    }
    else
    {
      OldImpl.old13(session, input, output, limit);
    }
  }

  public static void dispatch14(Session session, ShortPort input, ObjectPort output)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new14(session, input, output);
    }
    else
    {
      OldImpl.old14(session, input, output);
    }
  }

  /**
   * IntPort to IntPort with a Session and no limit; dispatch16 adds a limit that is forwarded as
   * given.
   */
  public static void dispatch15(Session session, IntPort in, IntPort out)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new15(session, in, out);
    }
    else
    {
      OldImpl.old15(session, in, out);
    }
  }

  public static void dispatch16(Session session, IntPort in, IntPort out, int limit)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new16(session, in, out, limit);
    }
    else
    {
      OldImpl.old16(session, in, out, limit);
    }
  }

  /**
   * DoublePort into ObjectPort, routed only by the flag; the Stream forms of this pairing are
   * dispatch40 and dispatch61.
   */
  public static void dispatch17(Session session, DoublePort input, ObjectPort output)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new17(session, input, output);
    }
    else
    {
      OldImpl.old17(session, input, output);
    }
  }

  /**
   * LongPort into ObjectPort with a limit; the dispatcher never inspects the limit, so zero or
   * negative values reach new18 or old18 as they are.
   */
  public static void dispatch18(Session session, LongPort input, ObjectPort output, int limit)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new18(session, input, output, limit);
    }
    else
    {
      OldImpl.old18(session, input, output, limit);
    }
  }

  /**
   * DoublePort into CharPort with a limit, ungated; the Stream forms are dispatch39 and
   * dispatch63.
   */
  public static void dispatch19(Session session, DoublePort in, CharPort out, int limit)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new19(session, in, out, limit);
    }
    else
    {
      OldImpl.old19(session, in, out, limit);
    }
  }

  /**
   * Float ports with a Frame context go straight to NewImpl or OldImpl, with no handler between.
   */
  public static void dispatch20(Frame frame, FloatPort source, FloatPort target)
  {
    Checks.requirePair(source, target);
    if (FeatureFlags.useFast)
    {
      NewImpl.new20(frame, source, target);
    }
    else
    {
      OldImpl.old20(frame, source, target);
    }
  }

  /**
   * Scope form of dispatch2: Chunked.acceptsScoped and ChunkedFallback.acceptsScoped take the
   * Scope where dispatch2 passes a Tag.
   */
  public static void dispatch21(Scope scope, Buffer source, Buffer target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Chunked.acceptsScoped(scope, source, target)))
    {
      FastImpl.fast21(scope, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!ChunkedFallback.acceptsScoped(scope, source, target)))
    {
      SlowImpl.slow21(scope, source, target);
    }
  }

  /**
   * DoublePort into IntPort under a Session, ungated; dispatch41 and dispatch64 are the Stream
   * forms.
   */
  public static void dispatch22(Session session, DoublePort source, IntPort target)
  {
    Checks.requirePair(source, target);
    if (FeatureFlags.useFast)
    {
      NewImpl.new22(session, source, target);
    }
    else
    {
      OldImpl.old22(session, source, target);
    }
  }

  /**
   * BoolPort pair under a Scope, routed by the flag alone, like dispatch32.
   */
  public static void dispatch23(Scope scope, BoolPort in, BoolPort out)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new23(scope, in, out);
    }
    else
    {
      OldImpl.old23(scope, in, out);
    }
  }

  /**
   * Frame form of dispatch4, gated by acceptsScoped of Paired or PairedFallback depending on the
   * flag.
   */
  public static void dispatch24(Frame frame, Operand source, Operand target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Paired.acceptsScoped(frame, source, target)))
    {
      FastImpl.fast24(frame, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!PairedFallback.acceptsScoped(frame, source, target)))
    {
      SlowImpl.slow24(frame, source, target);
    }
  }

  /**
   * Stream form of dispatch6: acceptsScoped takes a Stream and a limit but no Options, so no
   * options value reaches fast25 or slow25.
   */
  public static void dispatch25(Stream stream, Reader source, OutputChannel target, int limit)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Windowed.acceptsScoped(stream, source, target, limit)))
    {
      FastImpl.fast25(stream, source, target, limit);
    }
    else if ((!FeatureFlags.useFast) && (!WindowedFallback.acceptsScoped(stream, source, target, limit)))
    {
      SlowImpl.slow25(stream, source, target, limit);
    }
  }

  /**
   * Stream form of dispatch7, gated by Single.acceptsScoped in fast mode and
   * SingleFallback.acceptsScoped otherwise.
   */
  public static void dispatch26(Stream stream, Reader source, OutputChannel target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Single.acceptsScoped(stream, source, target)))
    {
      FastImpl.fast26(stream, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!SingleFallback.acceptsScoped(stream, source, target)))
    {
      SlowImpl.slow26(stream, source, target);
    }
  }

  /**
   * Stream form of dispatch8 using the scoped Scalar predicates.
   */
  public static void dispatch27(Stream stream, IntCodeTable source, IntCodeTable target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Scalar.acceptsScoped(stream, source, target)))
    {
      FastImpl.fast27(stream, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!ScalarFallback.acceptsScoped(stream, source, target)))
    {
      SlowImpl.slow27(stream, source, target);
    }
  }

  /**
   * Stream form of dispatch1 without options; Quad.acceptsScoped must return false in fast mode
   * for fast28 to run.
   */
  public static void dispatch28(Stream stream, ShortCodeTable source, OutputChannel target, int limit)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Quad.acceptsScoped(stream, source, target, limit)))
    {
      FastImpl.fast28(stream, source, target, limit);
    }
    else if ((!FeatureFlags.useFast) && (!QuadFallback.acceptsScoped(stream, source, target, limit)))
    {
      SlowImpl.slow28(stream, source, target, limit);
    }
  }

  /**
   * Stream form of dispatch9 without options, gated by the scoped Sequence predicates.
   */
  public static void dispatch29(Stream stream, IntCodeTable source, IntCodeTable target, int limit)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Sequence.acceptsScoped(stream, source, target, limit)))
    {
      FastImpl.fast29(stream, source, target, limit);
    }
    else if ((!FeatureFlags.useFast) && (!SequenceFallback.acceptsScoped(stream, source, target, limit)))
    {
      SlowImpl.slow29(stream, source, target, limit);
    }
  }

  /**
   * Stream form of dispatch10, gated by Entry.acceptsScoped or EntryFallback.acceptsScoped.
   */
  public static void dispatch30(Stream stream, ByteCodeTable source, OutputChannel target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Entry.acceptsScoped(stream, source, target)))
    {
      FastImpl.fast30(stream, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!EntryFallback.acceptsScoped(stream, source, target)))
    {
      SlowImpl.slow30(stream, source, target);
    }
  }

  /**
   * Stream form of dispatch11 without options; the limit goes to both the Block predicate and the
   * implementation.
   */
  public static void dispatch31(Stream stream, ByteCodeTable source, ByteOutputChannel target, int limit)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Block.acceptsScoped(stream, source, target, limit)))
    {
      FastImpl.fast31(stream, source, target, limit);
    }
    else if ((!FeatureFlags.useFast) && (!BlockFallback.acceptsScoped(stream, source, target, limit)))
    {
      SlowImpl.slow31(stream, source, target, limit);
    }
  }

  /**
   * Ungated BoolPort pair under a Scope; both this and dispatch23 route to their own numbered
   * NewImpl and OldImpl methods.
   */
  public static void dispatch32(Scope scope, BoolPort input, BoolPort output)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new32(scope, input, output);
    }
    else
    {
      OldImpl.old32(scope, input, output);
    }
  }

  public static void dispatch33(Stream stream, IntPort in, IntPort out)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new33(stream, in, out);
    }
    else
    {
      OldImpl.old33(stream, in, out);
    }
  }

  /**
   * Stream form of dispatch12: FastImpl or SlowImpl is called directly with no handler.
   */
  public static void dispatch34(Stream stream, ByteCodeTable source, IntCodeTable target)
  {
    Checks.requirePair(source, target);
    if (FeatureFlags.useFast)
    {
      FastImpl.fast34(stream, source, target);
    }
    else
    {
      SlowImpl.slow34(stream, source, target);
    }
  }

  public static void dispatch35(Stream stream, ShortPort input, ObjectPort output)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new35(stream, input, output);
    }
    else
    {
      OldImpl.old35(stream, input, output);
    }
  }

  /**
   * Stream ShortPort to ObjectPort with a limit; dispatch502 and dispatch55 cover the neighbouring
   * shapes with no gate.
   */
  public static void dispatch36(Stream stream, ShortPort input, ObjectPort output, int limit)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new36(stream, input, output, limit);
    }
    else
    {
      OldImpl.old36(stream, input, output, limit);
    }
  }

  public static void dispatch37(Stream stream, IntPort in, IntPort out, int limit)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new37(stream, in, out, limit);
    }
    else
    {
      OldImpl.old37(stream, in, out, limit);
    }
  }

  public static void dispatch38(Stream stream, LongPort input, ObjectPort output, int limit)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new38(stream, input, output, limit);
    }
    else
    {
      OldImpl.old38(stream, input, output, limit);
    }
  }

  public static void dispatch39(Stream stream, DoublePort in, CharPort out, int limit)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new39(stream, in, out, limit);
    }
    else
    {
      OldImpl.old39(stream, in, out, limit);
    }
  }

  public static void dispatch40(Stream stream, DoublePort input, ObjectPort output)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new40(stream, input, output);
    }
    else
    {
      OldImpl.old40(stream, input, output);
    }
  }

  public static void dispatch41(Stream stream, DoublePort source, IntPort target)
  {
    Checks.requirePair(source, target);
    if (FeatureFlags.useFast)
    {
      NewImpl.new41(stream, source, target);
    }
    else
    {
      OldImpl.old41(stream, source, target);
    }
  }

  /**
   * Streamed form: the fast side calls Chunked.acceptsStreamed while the fallback side calls
   * ChunkedFallback.acceptsStreamedFallback, unlike the plain and scoped gates where both sides
   * use the same method name.
   */
  public static void dispatch42(Scope scope, Buffer input, Buffer output)
  {
    Checks.requirePair(input, output);
    if ((FeatureFlags.useFast) && (!Chunked.acceptsStreamed(scope, input, output)))
    {
      FastImpl.fast42(scope, input, output);
    }
    else if ((!FeatureFlags.useFast) && (!ChunkedFallback.acceptsStreamedFallback(scope, input, output)))
    {
      SlowImpl.slow42(scope, input, output);
    }
  }

  /**
   * The count here is named quantity but is passed exactly like limit elsewhere, to the Windowed
   * streamed predicate and then to the implementation.
   */
  public static void dispatch43(Stream stream, Reader source, OutputChannel output, int quantity)
  {
    Checks.requirePair(source, output);
    if ((FeatureFlags.useFast) && (!Windowed.acceptsStreamed(stream, source, output, quantity)))
    {
      FastImpl.fast43(stream, source, output, quantity);
    }
    else if ((!FeatureFlags.useFast) && (!WindowedFallback.acceptsStreamedFallback(stream, source, output, quantity)))
    {
      SlowImpl.slow43(stream, source, output, quantity);
    }
  }

  public static void dispatch44(Frame frame, FloatPort in, FloatPort out)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new44(frame, in, out);
    }
    else
    {
      OldImpl.old44(frame, in, out);
    }
  }

  /**
   * Streamed Paired gate with a Frame; input and output are forwarded in that order to the
   * predicate and the implementation.
   */
  public static void dispatch45(Frame frame, Operand input, Operand output)
  {
    Checks.requirePair(input, output);
    if ((FeatureFlags.useFast) && (!Paired.acceptsStreamed(frame, input, output)))
    {
      FastImpl.fast45(frame, input, output);
    }
    else if ((!FeatureFlags.useFast) && (!PairedFallback.acceptsStreamedFallback(frame, input, output)))
    {
      SlowImpl.slow45(frame, input, output);
    }
  }

  /**
   * Streamed Single gate; in fallback mode SingleFallback.acceptsStreamedFallback decides whether
   * slow46 runs.
   */
  public static void dispatch46(Stream stream, Reader source, OutputChannel output)
  {
    Checks.requirePair(source, output);
    if ((FeatureFlags.useFast) && (!Single.acceptsStreamed(stream, source, output)))
    {
      FastImpl.fast46(stream, source, output);
    }
    else if ((!FeatureFlags.useFast) && (!SingleFallback.acceptsStreamedFallback(stream, source, output)))
    {
      SlowImpl.slow46(stream, source, output);
    }
  }

  /**
   * IntCodeTable into OutputChannel with a quantity, ungated, so FastImpl.fast47 or
   * SlowImpl.slow47 runs on each call that passes the pair check.
   */
  public static void dispatch47(Stream stream, IntCodeTable source, OutputChannel target, int quantity)
  {
    Checks.requirePair(source, target);
    if (FeatureFlags.useFast)
    {
      FastImpl.fast47(stream, source, target, quantity);
    }
    else
    {
      SlowImpl.slow47(stream, source, target, quantity);
    }
  }

  /**
   * Streamed Sequence gate; a true result from the predicate for the current mode ends the call
   * with no implementation run.
   */
  public static void dispatch48(Stream stream, IntCodeTable source, IntCodeTable target, int limit)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Sequence.acceptsStreamed(stream, source, target, limit)))
    {
      FastImpl.fast48(stream, source, target, limit);
    }
    else if ((!FeatureFlags.useFast) && (!SequenceFallback.acceptsStreamedFallback(stream, source, target, limit)))
    {
      SlowImpl.slow48(stream, source, target, limit);
    }
  }

  /**
   * Streamed Quad gate for ShortCodeTable into OutputChannel; dispatch50 takes a ByteOutputChannel
   * target and has no gate.
   */
  public static void dispatch49(Stream stream, ShortCodeTable source, OutputChannel target, int limit)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Quad.acceptsStreamed(stream, source, target, limit)))
    {
      FastImpl.fast49(stream, source, target, limit);
    }
    else if ((!FeatureFlags.useFast) && (!QuadFallback.acceptsStreamedFallback(stream, source, target, limit)))
    {
      SlowImpl.slow49(stream, source, target, limit);
    }
  }

  /**
   * Ungated even though dispatch49, with the same source type, is gated; quantity is forwarded
   * unchanged.
   */
  public static void dispatch50(Stream stream, ShortCodeTable source, ByteOutputChannel target, int quantity)
  {
    Checks.requirePair(source, target);
    if (FeatureFlags.useFast)
    {
      FastImpl.fast50(stream, source, target, quantity);
    }
    else
    {
      SlowImpl.slow50(stream, source, target, quantity);
    }
  }

  /**
   * Streamed Entry gate for ByteCodeTable into OutputChannel.
   */
  public static void dispatch51(Stream stream, ByteCodeTable source, OutputChannel target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Entry.acceptsStreamed(stream, source, target)))
    {
      FastImpl.fast51(stream, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!EntryFallback.acceptsStreamedFallback(stream, source, target)))
    {
      SlowImpl.slow51(stream, source, target);
    }
  }

  /**
   * Streamed Block gate; the limit reaches Block.acceptsStreamed or
   * BlockFallback.acceptsStreamedFallback before the implementation sees it.
   */
  public static void dispatch52(Stream stream, ByteCodeTable source, ByteOutputChannel target, int limit)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Block.acceptsStreamed(stream, source, target, limit)))
    {
      FastImpl.fast52(stream, source, target, limit);
    }
    else if ((!FeatureFlags.useFast) && (!BlockFallback.acceptsStreamedFallback(stream, source, target, limit)))
    {
      SlowImpl.slow52(stream, source, target, limit);
    }
  }

  /**
   * ByteCodeTable into IntCodeTable under a Stream, ungated like dispatch12 and dispatch34.
   */
  public static void dispatch53(Stream stream, ByteCodeTable source, IntCodeTable target)
  {
    Checks.requirePair(source, target);
    if (FeatureFlags.useFast)
    {
      FastImpl.fast53(stream, source, target);
    }
    else
    {
      SlowImpl.slow53(stream, source, target);
    }
  }

  public static void dispatch54(Stream stream, ShortPort in, ObjectPort out)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new54(stream, in, out);
    }
    else
    {
      OldImpl.old54(stream, in, out);
    }
  }

  public static void dispatch55(Stream stream, ShortPort in, ObjectPort out, int limit)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new55(stream, in, out, limit);
    }
    else
    {
      OldImpl.old55(stream, in, out, limit);
    }
  }

  /**
   * IntPort into ObjectPort with a limit under a Stream; no Session form of this pairing is routed
   * here.
   */
  public static void dispatch56(Stream stream, IntPort in, ObjectPort out, int limit)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new56(stream, in, out, limit);
    }
    else
    {
      OldImpl.old56(stream, in, out, limit);
    }
  }

  public static void dispatch57(Stream stream, IntPort in, IntPort out)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new57(stream, in, out);
    }
    else
    {
      OldImpl.old57(stream, in, out);
    }
  }

  /**
   * LongPort into ObjectPort with a limit, routed only by the flag.
   */
  public static void dispatch58(Stream stream, LongPort in, ObjectPort out, int limit)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new58(stream, in, out, limit);
    }
    else
    {
      OldImpl.old58(stream, in, out, limit);
    }
  }

  public static void dispatch59(Stream stream, IntPort in, IntPort out, int limit)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new59(stream, in, out, limit);
    }
    else
    {
      OldImpl.old59(stream, in, out, limit);
    }
  }

  /**
   * LongPort into CharPort with a limit; no Session form of this pairing is routed here.
   */
  public static void dispatch60(Stream stream, LongPort in, CharPort out, int limit)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new60(stream, in, out, limit);
    }
    else
    {
      OldImpl.old60(stream, in, out, limit);
    }
  }

  public static void dispatch61(Stream stream, DoublePort input, ObjectPort output)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new61(stream, input, output);
    }
    else
    {
      OldImpl.old61(stream, input, output);
    }
  }

  /**
   * Streamed Scalar gate, the third Scalar predicate after accepts in dispatch8 and acceptsScoped
   * in dispatch27.
   */
  public static void dispatch62(Stream stream, IntCodeTable source, IntCodeTable target)
  {
    Checks.requirePair(source, target);
    if ((FeatureFlags.useFast) && (!Scalar.acceptsStreamed(stream, source, target)))
    {
      FastImpl.fast62(stream, source, target);
    }
    else if ((!FeatureFlags.useFast) && (!ScalarFallback.acceptsStreamedFallback(stream, source, target)))
    {
      SlowImpl.slow62(stream, source, target);
    }
  }

  /**
   * DoublePort into CharPort with a limit, the same signature as dispatch39 but routed to new63 or
   * old63.
   */
  public static void dispatch63(Stream stream, DoublePort input, CharPort output, int limit)
  {
    Checks.requirePair(input, output);
    if (FeatureFlags.useFast)
    {
      NewImpl.new63(stream, input, output, limit);
    }
    else
    {
      OldImpl.old63(stream, input, output, limit);
    }
  }

  /**
   * DoublePort into IntPort under a Stream, the same signature as dispatch41 but routed to new64
   * or old64, with no gate.
   */
  public static void dispatch64(Stream stream, DoublePort in, IntPort out)
  {
    Checks.requirePair(in, out);
    if (FeatureFlags.useFast)
    {
      NewImpl.new64(stream, in, out);
    }
    else
    {
      OldImpl.old64(stream, in, out);
    }
  }
}
