/*
 * One Comparator whose behaviour is chosen by the sortKind given to the constructor; each kind
 * orders one element type by one field or rule. Most kinds compare with Kotlin compareValues,
 * which puts nulls before non-null values. The others subtract ints, use natural ordering or
 * reverse the arguments for a descending order.
 */
package app.gamepad.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.indexing.IndexedItem;
import overlay2.TouchTarget;
import app.installed.InstalledGameInfo;
import app.priority.PriorityItem;
import app.model.ProfileEntry;
import app.model2.MappedProfile;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import app.view.traversal.c0_2;
import app.view.traversal.k0;

import v8.v0_2;

public final class SortComparator implements Comparator {
    public final int sortKind;

    public SortComparator(int i) {
        this.sortKind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Each kind casts both arguments to its own type, so sorting a list of the wrong type
        // throws ClassCastException; kinds 0 to 19 have cases and any other value uses the z-order
        // rule in default.
        switch (this.sortKind) {
            case 0: {
                MappedProfile left = (MappedProfile) first;
                MappedProfile right = (MappedProfile) second;
                return ComparisonsKt.compareValues(left.id, right.id);
            }
            case 1: {
                // Higher elevation first
                View view1 = (View) first;
                View view2 = (View) second;
                WeakHashMap weakHashMap = k0.a;
                float m3 = c0_2.m(view1);
                float m10 = c0_2.m(view2);
                // The value from c0_2.m is compared for each view, and a larger value returns -1,
                // so that view comes first; equal values return 0.
                if (m3 > m10) {
                    return -1;
                }
                return m3 < m10 ? 1 : 0;
            }
            case 2:
                // Natural ordering of the elements themselves; a null element throws.
                return ((Comparable) first).compareTo((Comparable) second);
            case 3: {
                Map.Entry left = (Map.Entry) first;
                Map.Entry right = (Map.Entry) second;
                // Entries are sorted by Integer key, smallest first, with a null key before any
                // number; kind 4 applies the same rule.
                return ComparisonsKt.compareValues((Integer) left.getKey(), (Integer) right.getKey());
            }
            case 4: {
                Map.Entry left = (Map.Entry) first;
                Map.Entry right = (Map.Entry) second;
                return ComparisonsKt.compareValues((Integer) left.getKey(), (Integer) right.getKey());
            }
            case 5: {
                e2.f_2 left = (e2.f_2) first;
                e2.f_2 right = (e2.f_2) second;
                return ComparisonsKt.compareValues(left.a, right.a);
            }
            case 6: {
                e2.h_2 left = (e2.h_2) first;
                e2.h_2 right = (e2.h_2) second;
                return ComparisonsKt.compareValues(left.a, right.a);
            }
            case 7: {
                View left = (View) first;
                View right = (View) second;
                // Ascending by top edge; for example, tops 40 and 120 return -80, so the higher
                // view sorts first.
                return left.getTop() - right.getTop();
            }
            case 8: {
                PriorityItem left = (PriorityItem) first;
                PriorityItem right = (PriorityItem) second;
                return ComparisonsKt.compareValues(left.priority, right.priority);
            }
            case 9: {
                IndexedItem left = (IndexedItem) first;
                IndexedItem right = (IndexedItem) second;
                return ComparisonsKt.compareValues(left.index, right.index);
            }
            case 10: {
                ProfileEntry left = (ProfileEntry) first;
                ProfileEntry right = (ProfileEntry) second;
                // Booleans compare false before true, so keys not starting with "empty_slot" sort
                // ahead of those that do. The match is case-sensitive, and the order within each
                // group is left to the sort's stability.
                return ComparisonsKt.compareValues(StringsKt.startsWith(left.key, "empty_slot", false), StringsKt.startsWith(right.key, "empty_slot", false));
            }
            case 11: {
                q1.q_2 left = (q1.q_2) first;
                q1.q_2 right = (q1.q_2) second;
                return left.a - right.a;
            }
            case 12: {
                // Tasks with a view come first, then immediate ones, then by velocity and distance
                q1.z_2 c01 = (q1.z_2) first;
                q1.z_2 c02 = (q1.z_2) second;
                RecyclerView c01View = c01.d;
                boolean c01Null = c01View == null;
                boolean c02Null = c02.d == null;
                // Entries with a RecyclerView sort before those without one. Among entries with
                // the same null state, a true flag a comes first. After that, b runs descending
                // and c ascending: for example, b values of 5 and 3 give 3 - 5 = -2, so the entry
                // with b 5 comes first, and equal b values fall through to c.
                if (c01Null != c02Null) {
                    return c01Null ? 1 : -1;
                } else if (c01.a == c02.a) {
                    int firstHr = c02.b - c01.b;
                    if (firstHr != 0) {
                        return firstHr;
                    }
                    int secondHr = c01.c - c02.c;
                    if (secondHr != 0) {
                        return secondHr;
                    }
                    return 0;
                } else {
                    return c01.a ? -1 : 1;
                }
            }
            case 13: {
                InstalledGameInfo left = (InstalledGameInfo) first;
                InstalledGameInfo right = (InstalledGameInfo) second;
                return ComparisonsKt.compareValues(left.appName, right.appName);
            }
            case 14: {
                int[] left2 = (int[]) first;
                int[] right2 = (int[]) second;
                // Arrays are ordered by their first element, ascending; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return left2[0] - right2[0];
            }
            case 15: {
                v.e_2 left = (v.e_2) first;
                v.e_2 right = (v.e_2) second;
                return left.e - right.e;
            }
            case 16: {
                Method method1 = (Method) first;
                Method method2 = (Method) second;
                // Methods are ordered alphabetically by name, case-sensitive; overloads with the
                // same name compare equal.
                return ComparisonsKt.compareValues(method1.getName(), method2.getName());
            }
            case 17:
                return ComparisonsKt.compareValues(((v0_2) first).c(), ((v0_2) second).c());
            case 18: {
                Integer result = b9.o_2.b((b9.n_2) first, (b9.n_2) second);
                // A null result from b9.o_2.b is treated as equal.
                return result != null ? result.intValue() : 0;
            }
            case 19: {
                ProfileEntry left = (ProfileEntry) first;
                ProfileEntry right = (ProfileEntry) second;
                return ComparisonsKt.compareValues(left.id, right.id);
            }
            default:
                // Higher z-order first
                return ComparisonsKt.compareValues(((TouchTarget) second).getZOrder(), ((TouchTarget) first).getZOrder());
        }
    }
}
