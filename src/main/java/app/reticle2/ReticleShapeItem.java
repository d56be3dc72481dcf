/*
 * Value wrapper around one reticle type; equality and hash both come from the type alone, so two
 * items with the same type are equal and hash alike.
 */
package app.reticle2;

import aim.model.ReticleType;

import kotlin.jvm.internal.Intrinsics;

public final class ReticleShapeItem {

      public final ReticleType type;


      public ReticleShapeItem(ReticleType type) {
         // The type must be non-null; a null fails here rather than later in hashCode.
         Intrinsics.checkNotNullParameter(type, "type");

         this.type = type;
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof ReticleShapeItem)) {
            return false;
         } else {
            ReticleShapeItem other = (ReticleShapeItem)o;
            return this.type == other.type;
         }
      }

      @Override
      public int hashCode() {
         return this.type.hashCode();
      }

      @Override
      public String toString() {
         return  "ReticleShapeItem(" + "type=" + this.type + ")";
      }
   }
