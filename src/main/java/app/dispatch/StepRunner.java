/*
 * Runs one step of reading a node from a reader, in nine variants that differ only by reader, node
 * and target types and by which StepSupport and handler methods they call. Each variant first
 * calls StepSupport.prepare, then checks the reader's position against the node's limit. At or
 * past the limit it hands off to LimitReachedHandler without reading; otherwise it reads through
 * StepSupport and then calls ContinueHandler. So prepare runs on both branches, and one of the two
 * handlers is called per step.
 */
package app.dispatch;

import app.dispatch.step.ContinueHandler;
import app.dispatch.step.LimitReachedHandler;
import app.model.io.BufferReader;
import app.model.io.DataReader;
import app.model.io.PairReader;
import app.model.io.RecordReader;
import app.model.node.CommandNode;
import app.model.node.CommandTarget;
import app.model.node.PairNode;
import app.model.node.RecordNode;
import app.model.node.RecordTarget;

public class StepRunner {
   public static void runStep(DataReader reader, CommandNode node, CommandTarget target, int index) {
      StepSupport.prepare(node, target, index);
      // The test is inclusive: with position 10 and limit 10 the limit branch runs and nothing is
      // read, while position 9 takes the read branch.
      if (reader.position >= node.limit) {
         LimitReachedHandler.onStep(reader, node, target, index);
      } else {
         // reader.readFlags() is evaluated as an argument, so it runs before StepSupport.readStep
         // and only on the read branch; ContinueHandler is called after the read finishes.
         StepSupport.readStep(reader, node, target, index, reader.readFlags());
         ContinueHandler.onStep(reader, node, target, index);
      }
   }

   public static void runPairStep(PairReader reader, PairNode first, PairNode second, int index) {
      StepSupport.prepare(first, second, index);
      // For pair steps the limit comes from the first node only; the second node's limit is not
      // consulted here. Pair reads take no extra value from the reader.
      if (reader.position >= first.limit) {
         LimitReachedHandler.onPairStep(reader, first, second, index);
      } else {
         StepSupport.readPairStep(reader, first, second, index);
         ContinueHandler.onPairStep(reader, first, second, index);
      }
   }

   public static void runRecordStep(RecordReader reader, RecordNode node, RecordTarget target, int index) {
      StepSupport.prepare(node, target, index);
      if (reader.position >= node.limit) {
         LimitReachedHandler.onRecordStep(reader, node, target, index);
      } else {
         // The record and command variants over a RecordReader pass reader.readMarker() instead of
         // flags, and likewise read it only when below the limit.
         StepSupport.readRecordStep(reader, node, target, index, reader.readMarker());
         ContinueHandler.onRecordStep(reader, node, target, index);
      }
   }

   public static void runCommandStep(RecordReader reader, CommandNode node, CommandTarget target, int index) {
      StepSupport.prepare(node, target, index);
      if (reader.position >= node.limit) {
         LimitReachedHandler.onCommandStep(reader, node, target, index);
      } else {
         StepSupport.readCommandStep(reader, node, target, index, reader.readMarker());
         ContinueHandler.onCommandStep(reader, node, target, index);
      }
   }

   public static void runPairStepAlt(BufferReader reader, PairNode w1, PairNode w2, int idx) {
      StepSupport.prepare(w1, w2, idx);
      if (reader.position >= w1.limit) {
         LimitReachedHandler.onPairStepAlt(reader, w1, w2, idx);
      } else {
         StepSupport.readPairStepAlt(reader, w1, w2, idx);
         ContinueHandler.onPairStepAlt(reader, w1, w2, idx);
      }
   }

   public static void runCommandStepAlt(DataReader data, CommandNode dediRec, CommandTarget pr, int ktr) {
      StepSupport.prepare(dediRec, pr, ktr);
      if (data.position >= dediRec.limit) {
         LimitReachedHandler.onCommandStepAlt(data, dediRec, pr, ktr);
      } else {
         StepSupport.readCommandStepAlt(data, dediRec, pr, ktr, data.readFlags());
         ContinueHandler.onCommandStepAlt(data, dediRec, pr, ktr);
      }
   }

   public static void runRecordStepAlt(DataReader data, RecordNode dediRecA, RecordTarget pr, int ktr) {
      StepSupport.prepare(dediRecA, pr, ktr);
      // The Alt and Batch variants over a DataReader pass data.readFlags() in the same way, while
      // those over a BufferReader pass no extra value.
      if (data.position >= dediRecA.limit) {
         LimitReachedHandler.onRecordStepAlt(data, dediRecA, pr, ktr);
      } else {
         StepSupport.readRecordStepAlt(data, dediRecA, pr, ktr, data.readFlags());
         ContinueHandler.onRecordStepAlt(data, dediRecA, pr, ktr);
      }
   }

   public static void runPairStepBatch(BufferReader reader, PairNode w1, PairNode w2, int idx) {
      StepSupport.prepare(w1, w2, idx);
      if (reader.position >= w1.limit) {
         LimitReachedHandler.onPairStepBatch(reader, w1, w2, idx);
      } else {
         StepSupport.readPairStepBatch(reader, w1, w2, idx);
         ContinueHandler.onPairStepBatch(reader, w1, w2, idx);
      }

   }

   public static void runRecordStepBatch(DataReader data, RecordNode dediRecA, RecordTarget pr, int ktr) {
      StepSupport.prepare(dediRecA, pr, ktr);
      if (data.position >= dediRecA.limit) {
         LimitReachedHandler.onRecordStepBatch(data, dediRecA, pr, ktr);
      } else {
         StepSupport.readRecordStepBatch(data, dediRecA, pr, ktr, data.readFlags());
         ContinueHandler.onRecordStepBatch(data, dediRecA, pr, ktr);
      }
   }
}
