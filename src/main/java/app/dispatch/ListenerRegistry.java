/*
 * Holds three replaceable static listener slots and turns each into a call that reports success as
 * a boolean. The static initializer registers the class with ClassRegistry when it loads. Callers
 * then assign listeners directly to the public fields and call the matching dispatch method.
 */
package app.dispatch;

import app.model.io.EventReader;
import app.model.io.StreamReader;
import app.model.node.EventArgs;
import app.registry.ClassRegistry;
import app.registry.Registrable;

public class ListenerRegistry extends Registrable {
   /**
    * A null slot means no listener is set, and the matching dispatch then returns false without
    * doing anything.
    */
   public static PrimaryListener primaryHandler;
   public static SecondaryListener secondaryHandler;
   public static TertiaryListener tertiaryHandler;

   static {
      ClassRegistry.register(ListenerRegistry.class);
   }

   /**
    * Returns true only when a listener is set and returns normally. A RuntimeException from the
    * listener is swallowed and reported as false, while an Error still propagates. The other two
    * dispatch methods follow the same rule.
    */
   public static boolean dispatchPrimary(EventReader reader, EventArgs first, EventArgs second) {
      if (primaryHandler != null) {
         try {
            primaryHandler.handle(reader, first, second);
            return true;
         } catch (RuntimeException e) {
            return false;
         }
      } else {
         return false;
      }
   }

   public static boolean dispatchSecondary(StreamReader reader, EventArgs first, EventArgs second) {
      if (secondaryHandler != null) {
         try {
            secondaryHandler.handle(reader, first, second);
            return true;
         } catch (RuntimeException e) {
            return false;
         }
      } else {
         return false;
      }
   }

   public static boolean dispatchTertiary(StreamReader reader, EventArgs first, EventArgs second) {
      if (tertiaryHandler != null) {
         try {
            tertiaryHandler.handle(reader, first, second);
            return true;
         } catch (RuntimeException e) {
            return false;
         }
      } else {
         return false;
      }
   }

   public interface PrimaryListener {
      void handle(EventReader reader, EventArgs first, EventArgs second);
   }

   public interface SecondaryListener {
      void handle(StreamReader reader, EventArgs first, EventArgs second);
   }

   public interface TertiaryListener {
      void handle(StreamReader reader, EventArgs first, EventArgs second);
   }
}
