/*
 * Holds a Parcel with its starting positions, together with two caches keyed by class name that
 * are supplied by the caller. getWriteMethod goes through loadParcelizerClass to find a companion
 * "<SimpleName>Parcelizer" class, then looks up its write(T, ParcelableAdapter) method. Both
 * results are cached, so repeat lookups for the same class skip reflection.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public final class ParcelableAdapter {
	public final Parcel parcel;
	public final String tag;
	public final int wireOffset;
	public final int readerPosition;
	public final int writerPosition;
	
	public final SparseIntArray offsets;
	public final int fieldId;
	public final ArrayMap methodCache;
	public final ArrayMap classCache;
	public ParcelableAdapter(final Parcel p, final int n, final int n2, final String tag, final ArrayMap clazzCache, final ArrayMap refCache, final ArrayMap classCache) {
		this.methodCache = refCache;
		this.classCache = classCache;
		// Each adapter gets its own empty offset table, unlike the two caches, which come from the
		// caller.
		this.offsets = new SparseIntArray();
		this.fieldId = -1;
		this.parcel = p;
		this.readerPosition = n;
		this.wireOffset = n2;
		// The reader and writer positions both start at the same constructor argument n.
		this.writerPosition = n;
		this.tag = tag;
	}
	
	// Resolves the generated "<SimpleName>Parcelizer" class next to the given class, caching the result.
	public final Class<?> loadParcelizerClass(final Class<?> obj) throws ClassNotFoundException {
		final String name = obj.getName();
		final ArrayMap classCache = this.classCache;
		Class<?> clazz;
		if ((clazz = (Class<?>)classCache.get(name)) == null) {
			// For com.example.Foo this loads com.example.FooParcelizer from Foo's class loader.
			// Passing false for initialize means no static initializer runs yet. If the class is
			// missing, ClassNotFoundException propagates and nothing is cached.
			clazz = Class.forName(obj.getPackage().getName() + "." + obj.getSimpleName() + "Parcelizer", false, obj.getClassLoader());
			classCache.put(obj.getName(), clazz);
		}
		return clazz;
	}
	public final Method getWriteMethod(final Class<?> clazz) throws ClassNotFoundException, NoSuchMethodException {
		final String name = clazz.getName();
		final ArrayMap methodCache = this.methodCache;
		Method o;
		if ((o = (Method)methodCache.get(name)) == null) {
			final Class<?> loadParcelizerClass = this.loadParcelizerClass(clazz);
			final long currentTimeMillis = System.currentTimeMillis();
			// The parameter types must match exactly, the target class and then ParcelableAdapter.
			// On NoSuchMethodException the method is not cached, so the next call retries the
			// lookup.
			o = loadParcelizerClass.getDeclaredMethod("write", clazz, ParcelableAdapter.class);
			methodCache.put(clazz.getName(), o);
		}
		return o;
	}
}
