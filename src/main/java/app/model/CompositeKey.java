/*
 * Immutable record of a list, a separator character, a score and two strings, whose hash is
 * delegated to FontCharacter.hashFor.
 */
package app.model;

import com.airbnb.lottie.model.FontCharacter;

import java.util.ArrayList;

public final class CompositeKey {
   public final ArrayList values;
   public final char separator;
   public final double score;
   public final String brand;
   public final String model;

   public CompositeKey(ArrayList values, char separator, double score, String brand, String model) {
      this.values = values;
      this.separator = separator;
      this.score = score;
      this.brand = brand;
      this.model = model;
   }

   @Override
   public int hashCode() {
      // Only separator, model and brand feed the hash, with model passed first; values and score
      // never affect it.
      return computeHash(this.separator, this.model, this.brand);
   }

   public static int computeHash(char separator, String first, String second) {
      return FontCharacter.hashFor(separator, first, second);
   }
}
