/*
 * Process-wide single instance around an LRU cache capped at 20 entries, read by string key and
 * cast to LottieComposition.
 */
package app.model;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class TypefaceCache {
   public static final TypefaceCache INSTANCE = new TypefaceCache();
   public final LruCache cache = new LruCache(20);

   public final LottieComposition get(String key) {
      // A null key short-circuits to null, since LruCache rejects null keys.
      return key == null ? null : (LottieComposition)cache.get(key);
   }
}
