/*
 * Keeps a set of items in memory and mirrors it to one preferences entry as AES-encrypted Base64
 * text. The constructor loads the stored entry right away, and each add, merge or remove then
 * rewrites the whole set through saveItems, which serializes it with serializeItems. Subclasses
 * supply the storage key and the text format through the abstract methods. All instances share the
 * static LOCK, and an oversized or undecryptable value wipes both the set and the stored entry.
 */
package push.config;

import app.push.notify.AesUtils;
import app.push.notify.Logger;
import app.push.notify.PrefsManager;
import app.push.notify.SettingsCleaner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppManager<T> {
   public static final byte[] ivBytes = new byte[]{34, 32, 33, 37, 33, 34, 32, 33, 33, 33, 34, 41, 35, 35, 32, 32};
   public static final byte[] keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
   protected static final String TAG = "IAppManager";
   /**
    * Upper bound on the length of the encrypted Base64 text, checked both when loading and when
    * saving.
    */
   private static int maxLength = 10000;
   /**
    * Static, so instances of every subclass synchronize on the same monitor.
    */
   protected static final Object LOCK = new Object();
   protected Context context;
   protected Set<T> items = new HashSet<>();
   private PrefsManager prefsManager;

   public AppManager(Context context) {
      // The application context is kept rather than whatever context the caller passed in.
      this.context = context.getApplicationContext();
      this.prefsManager = PrefsManager.getInstance();
      this.prefsManager.init(this.context);
      this.loadItems();
   }

   /**
    * Equal elements are removed first because HashSet.add leaves an existing equal element in
    * place, and without this the incoming instances would not replace the stored ones. A null set
    * is ignored and nothing is saved.
    */
   protected void mergeItems(Set<T> sets) {
      if (sets == null) {
         return;
      }
      synchronized (LOCK) {
         final Iterator<T> iterator = this.items.iterator();
         while (iterator.hasNext()) {
            if (sets.contains(iterator.next())) {
               iterator.remove();
            }
         }
         this.items.addAll(sets);
         this.saveItems(this.items);
      }
   }

   /**
    * Same replace-then-add rule as mergeItems, for one item, and it saves even if nothing changed.
    */
   protected void addItem(T item) {
      synchronized(LOCK) {
         Iterator<T> iterator = this.items.iterator();

         while(iterator.hasNext()) {
            if (item.equals(iterator.next())) {
               iterator.remove();
            }
         }

         this.items.add(item);
         this.saveItems(this.items);
      }
   }

   protected void clearItems() {
      synchronized(LOCK) {
         this.items.clear();
         // Removes the stored entry instead of writing an empty encrypted set.
         this.prefsManager.remove(this.getStorageKey());
      }
   }

   protected void loadItems() {
      synchronized(LOCK) {
         // Runs SettingsCleaner on the storage key before reading it.
         SettingsCleaner.clean(this.getStorageKey());
         this.items.clear();
         String strApps = this.prefsManager.getString(this.getStorageKey());
         if (TextUtils.isEmpty(strApps)) {
            Logger.log("IAppManager", "AppManager init strApps empty.");
            return;
         }
         // A stored text of 10001 characters, for example, is discarded and its entry removed
         // without being decrypted.
         if (strApps.length() > maxLength) {
            Logger.log("IAppManager", "sync  strApps lenght too large");
            this.clearItems();
            return;
         }
         try {
            // Stored value is AES-encrypted and Base64-encoded
            strApps = new String(AesUtils.decrypt(AesUtils.prepareKey(ivBytes), AesUtils.prepareKey(keyBytes), Base64.decode(strApps, Base64.NO_WRAP)), "utf-8");
            Logger.log("IAppManager", "AppManager init strApps : " + strApps);
            // A null result from parseItems leaves the set empty.
            Set<T> tempSet = this.parseItems(strApps);
            if (tempSet != null) {
               this.items.addAll(tempSet);
            }
         } catch (Exception e) {
            // Any decode, decrypt or parse failure wipes the stored entry, so the next load starts
            // empty.
            this.clearItems();
            Logger.log("IAppManager", Logger.stackTraceOf(e));
         }
      }
   }

   public boolean isEmpty() {
      return this.items == null || this.items.size() == 0;
   }

   protected abstract String getStorageKey();

   protected abstract Set<T> parseItems(String value);

   /**
    * Saves only when at least one element matched, so a removal that changes nothing causes no
    * write.
    */
   protected void removeAllItems(Set<T> toRemove) {
      synchronized(LOCK) {
         Iterator<T> iterator = this.items.iterator();
         boolean changed = false;

         while(iterator.hasNext()) {
            if (toRemove.contains(iterator.next())) {
               iterator.remove();
               changed = true;
            }
         }

         if (changed) {
            this.saveItems(this.items);
         }

      }
   }

   /**
    * Matches by equals and, like removeAllItems, writes storage only if something was removed.
    */
   protected void removeItem(T item) {
      synchronized(LOCK) {
         boolean changed = false;
         Iterator<T> iterator = this.items.iterator();

         while(iterator.hasNext()) {
            if (item.equals(iterator.next())) {
               iterator.remove();
               changed = true;
            }
         }
         if (changed) {
            this.saveItems(this.items);
         }
      }

   }

   /**
    * Returns the plaintext that was stored, or null when nothing was stored, in which case both
    * the in-memory set and the stored entry have been cleared. It writes whatever set it is given,
    * not necessarily items.
    */
   public String saveItems(Set<T> set) {
      String strApps = this.serializeItems(set);

      try {
         String iv = AesUtils.prepareKey(ivBytes);
         String key = AesUtils.prepareKey(keyBytes);
         byte[] strByte = strApps.getBytes("utf-8");
         SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("utf-8"), "AES");
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         // Mode 1 is Cipher.ENCRYPT_MODE, and the key and IV are the UTF-8 bytes of the prepared
         // strings.
         cipher.init(1, secretKeySpec, new IvParameterSpec(iv.getBytes("utf-8")));
         String encrypted = Base64.encodeToString(cipher.doFinal(strByte), Base64.NO_WRAP);
         // Ciphertext longer than maxLength is not stored and everything is cleared instead.
         // Calling clearItems here works even though callers already hold LOCK, because Java
         // monitors are re-entrant.
         if (TextUtils.isEmpty(encrypted) || encrypted.length() <= maxLength) {
            Logger.log("IAppManager", "sync  strApps: " + encrypted);
            this.prefsManager.putString(this.getStorageKey(), encrypted);
            return strApps;
         } else {
            Logger.log("IAppManager", "sync  strApps lenght too large");
            this.clearItems();
            return null;
         }
      } catch (Exception e) {
         Logger.log("IAppManager", Logger.stackTraceOf(e));
         this.clearItems();
         return null;
      }
   }

   protected abstract String serializeItems(Set<T> set);
}
