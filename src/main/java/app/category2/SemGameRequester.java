/*
 * Wraps a lazily created SemGameManager and calls its requestWithJson(String, String) method
 * through reflection. The constructor forces the lazy manager into existence and looks the method
 * up once. sendRequest then reuses that Method and the same manager instance for every call. A
 * failure at either stage is logged and becomes a null result rather than a thrown exception.
 * Debug messages are written only on eng or userdebug builds.
 */
package app.category2;

import android.os.Build;
import android.util.Log;

import com.samsung.android.game.SemGameManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SemGameRequester {
	
	/**
	 * The constructor's first getValue creates the manager through createManager, and later
	 * getValue calls return that same instance.
	 */
	public final Lazy managerHolder;
	/**
	 * This is null when the constructor's lookup threw NoSuchMethodException, and sendRequest
	 * checks for that before each call.
	 */
	public final Method requestMethod;
	
	public SemGameRequester() {
		this.managerHolder = LazyKt.lazy(SemGameRequester::createManager);
		// Stays null when the method cannot be resolved.
		Method method = null;
		try {
			method = ((SemGameManager)this.managerHolder.getValue()).getClass().getMethod("requestWithJson", String.class, String.class);
			final String type = Build.TYPE;
			// Build.TYPE is "user" on release builds, so this success log and the later debug logs
			// stay silent there.
			if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
				Log.d("HPP:".concat("SeGameManager"), "ctor. succeeded to get reflected methods");
			}
		} catch (final NoSuchMethodException ex) {
			final String x = "ctor. failed to get reflected methods. " + ex.getMessage();
			Log.e("HPP:".concat("SeGameManager"), x);
		}
		this.requestMethod = method;
	}
	
	public static SemGameManager createManager() {
		return new SemGameManager();
	}
	
	// Invokes SemGameManager.requestWithJson reflectively; returns null when the call is unavailable or fails.
	public final String sendRequest(final String s, final String s2) {
		final String string = "requestWithJson(). command=" + s + ", param=" + s2;
		Intrinsics.checkNotNullParameter(string, "msg");
		final String type = Build.TYPE;
		if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
			Log.d("HPP:".concat("SeGameManager"), string);
		}
		String s3 = null;
		final Method requestMethod = this.requestMethod;
		Label_0078: {
			// Returning here skips the closing result log, so a failed lookup leaves only this
			// error line.
			if (requestMethod == null) {
				Log.e("HPP:".concat("SeGameManager"), "requestWithJson(). manager or method is null");
				return null;
			} else {
				String s4;
				try {
					s4 = (String)requestMethod.invoke((SemGameManager)this.managerHolder.getValue(), s, s2);
				}
				catch (final InvocationTargetException ex) {
					final String x = "requestWithJson(). failed to invoke. " + ex;
					Intrinsics.checkNotNullParameter(x, "msg");
					Log.e("HPP:".concat("SeGameManager"), x);
					final String x2 = "requestWithJson(). failed to invoke. cause: " + ex.getCause();
					Intrinsics.checkNotNullParameter(x2, "msg");
					Log.e("HPP:".concat("SeGameManager"), x2);
					// Breaking out of the labeled block leaves s3 null, so the result log below
					// still runs and reports result=null.
					break Label_0078;
				}
				catch (final IllegalAccessException ex2) {
					final String x3 = "requestWithJson(). failed to invoke. " + ex2;
					Intrinsics.checkNotNullParameter(x3, "msg");
					Log.e("HPP:".concat("SeGameManager"), x3);
					final String x4 = "requestWithJson(). failed to invoke. cause: " + ex2.getCause();
					Intrinsics.checkNotNullParameter(x4, "msg");
					Log.e("HPP:".concat("SeGameManager"), x4);
					break Label_0078;
				}
				s3 = s4;
			}
		}
		final String string2 = "requestWithJson(). command=" + s + ", result=" + s3;
		Intrinsics.checkNotNullParameter(string2, "msg");
		final String type2 = Build.TYPE;
		if (type2 != null && (type2.equals("eng") || type2.equals("userdebug"))) {
			Log.d("HPP:".concat("SeGameManager"), string2);
		}
		return s3;
	}
}
