package app.model;

import fonts.TypefaceHolder;

import support.LruCache;

public final class TypefaceCache {
   public static final TypefaceCache INSTANCE = new TypefaceCache();
   /**
    * Holds at most 20 entries. A null key returns null without touching the cache.
    */
   public final LruCache cache = new LruCache(20);

   public final TypefaceHolder get(String key) {
      return key == null ? null : (TypefaceHolder)cache.get(key);
   }
}
