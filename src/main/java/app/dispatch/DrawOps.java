/*
 * Forwards eight kinds of push operation to one of two rendering backends: pair, record, command
 * and matrix, each with and without a callback. Every method takes the same three steps in order.
 * It calls Checks.verify on source and target, then writes a trace entry through OpTracer using a
 * key built by KeyCodec and a value read by NodeValues, then makes the backend call chosen by
 * RenderConfig.useAlternateBackend. The flag is read on each call, so changing it redirects the
 * next push without any other state to reset.
 */
package app.dispatch;

import app.common.PairCallback;
import app.common.RecordCallback;
import app.common.RenderConfig;
import app.core.Checks;
import app.dispatch.backend.AlternateBackend;
import app.dispatch.backend.DefaultBackend;
import app.dispatch.trace.OpTracer;
import app.model.node.CommandNode;
import app.model.node.MatrixTarget;
import app.model.node.PairNode;
import app.model.node.RecordNode;
import app.model.node.RecordTarget;
import app.model.values.NodeValues;
import app.util.text.keys.KeyCodec;

import javax.annotation.Nullable;

public class DrawOps {
   /**
    * Pair pushes key the trace with KeyCodec.pairKey(index, false) and read the source through
    * NodeValues.pairValue with 0.0F, whereas the record, command and matrix variants use
    * indexKey(index) and nodeValue(source, 0).
    */
   public static void pushPair(PairNode source, PairNode target, int index) {
      Checks.verify(source, target);
      // The trace is written before the backend runs, so an operation is recorded even if the
      // backend call then throws.
      OpTracer.writePair(KeyCodec.pairKey(index, false), NodeValues.pairValue(source, 0.0F), target);
      if (RenderConfig.useAlternateBackend) {
         AlternateBackend.pushPair(source, target, index);
      } else {
         DefaultBackend.pushPair(source, target, index);
      }
   }

   public static void pushRecord(RecordNode source, RecordTarget target, int index) {
      Checks.verify(source, target);
      OpTracer.writeRecord(KeyCodec.indexKey(index), NodeValues.nodeValue(source, 0), target);
      if (RenderConfig.useAlternateBackend) {
         AlternateBackend.pushRecord(source, target, index);
      } else {
         DefaultBackend.pushRecord(source, target, index);
      }
   }

   /**
    * Uses writeRecord just as pushRecord does, so in the trace a command push looks the same as a
    * record push at the same index; only the backend method differs.
    */
   public static void pushCommand(CommandNode source, RecordTarget target, int index) {
      Checks.verify(source, target);
      OpTracer.writeRecord(KeyCodec.indexKey(index), NodeValues.nodeValue(source, 0), target);
      if (RenderConfig.useAlternateBackend) {
         AlternateBackend.pushCommand(source, target, index);
      } else {
         DefaultBackend.pushCommand(source, target, index);
      }
   }

   public static void pushMatrix(CommandNode source, MatrixTarget target, int index) {
      Checks.verify(source, target);
      OpTracer.writeMatrix(KeyCodec.indexKey(index), NodeValues.nodeValue(source, 0), target);
      if (RenderConfig.useAlternateBackend) {
         AlternateBackend.pushMatrix(source, target, index);
      } else {
         DefaultBackend.pushMatrix(source, target, index);
      }
   }

   /**
    * The callback may be null and is handed unchanged to whichever backend runs; the trace entry
    * does not include it.
    */
   public static void pushCallback(RecordNode source, RecordTarget target, int index, @Nullable RecordCallback callback) {
      Checks.verify(source, target);
      OpTracer.writeRecordCallback(KeyCodec.indexKey(index), NodeValues.nodeValue(source, 0), target);
      if (RenderConfig.useAlternateBackend) {
         AlternateBackend.pushCallback(source, target, index, callback);
      } else {
         DefaultBackend.pushCallback(source, target, index, callback);
      }
   }

   public static void pushPairCallback(PairNode source, PairNode target, int index, @Nullable PairCallback callback) {
      Checks.verify(source, target);
      OpTracer.writePairCallback(KeyCodec.pairKey(index, false), NodeValues.pairValue(source, 0.0F), target);
      if (RenderConfig.useAlternateBackend) {
         AlternateBackend.pushPairCallback(source, target, index, callback);
      } else {
         DefaultBackend.pushPairCallback(source, target, index, callback);
      }
   }

   public static void pushCommandCallback(CommandNode source, RecordTarget target, int index, @Nullable RecordCallback callback) {
      Checks.verify(source, target);
      OpTracer.writeRecordCallback(KeyCodec.indexKey(index), NodeValues.nodeValue(source, 0), target);
      if (RenderConfig.useAlternateBackend) {
         AlternateBackend.pushCommandCallback(source, target, index, callback);
      } else {
         DefaultBackend.pushCommandCallback(source, target, index, callback);
      }
   }

   /**
    * Follows the same pattern as pushMatrix, but is traced through writeMatrixCallback and passes
    * the nullable callback on to the backend.
    */
   public static void pushMatrixCallback(CommandNode source, MatrixTarget target, int index, @Nullable RecordCallback callback) {
      Checks.verify(source, target);
      OpTracer.writeMatrixCallback(KeyCodec.indexKey(index), NodeValues.nodeValue(source, 0), target);
      if (RenderConfig.useAlternateBackend) {
         AlternateBackend.pushMatrixCallback(source, target, index, callback);
      } else {
         DefaultBackend.pushMatrixCallback(source, target, index, callback);
      }
   }
}
