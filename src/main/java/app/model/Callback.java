/*
 * Listener contract: one callback passes a Lottie value callback with a value, the other two key
 * paths, an offset and a list.
 */
package app.model;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

public interface Callback {
   void onEvent(LottieValueCallback listener, Object value);
   void onSelect(KeyPath keyPath, int offset, ArrayList values, KeyPath fontSize);
}
