/*
 * Matches a text range against a fixed string. When the characters from start to end equal value,
 * match keeps the low two bits of controller.flags, adds 4, clears the rest and returns false; any
 * other range returns true. For example, flags 11 becomes (11 & 3) | 4 = 7. toString gives the
 * string only for type 1.
 */
package app.core;

import android.text.TextUtils;

public final class StringMatcher implements TextMatcher {
        public final int type;
        public final String value;

        public StringMatcher(String str, int type) {
            this.type = type;
            this.value = str;
        }

        @Override // app.core.TextMatcher
        public boolean match(CharSequence charSequence, int start, int end, OverlayController controller) {
            if (TextUtils.equals(charSequence.subSequence(start, end), this.value)) {
                controller.flags = (controller.flags & 3) | 4;
                return false;
            }
            return true;
        }

        @Override // app.core.TextMatcher
        public Object getResult() {
            return this;
        }

        @Override
        public String toString() {
            switch (this.type) {
                case 1:
                    return this.value;
                default:
                    return super.toString();
            }
        }
    }
