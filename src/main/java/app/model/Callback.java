package app.model;

import app.work.ConfigHelper;

import java.util.ArrayList;

public interface Callback {
   /**
    * value is untyped, so implementers must cast it.
    */
   void onEvent(ConfigHelper listener, Object value);
   void onSelect(KeyPath keyPath, int offset, ArrayList values, KeyPath fontSize);
}
