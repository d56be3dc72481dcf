/*
 * Turns raw per-package string arrays from AppCategoryReader into CategoryHintRecord objects.
 * getCategoryInfo reads the entry for one package and getCategoryInfoMap the entries for all
 * packages. Both need at least five fields, parse fields 1 to 4 as integers in that order, and
 * ignore field 0 and anything past index 4. A short, missing or non-numeric entry is logged and
 * treated as absent.
 */
package app.category;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.category2.AppCategoryReader;

import app.category.model.CategoryHintRecord;

import app.reflection.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PackageCategoryInfoGetter {
    public final AppCategoryReader storage;

    public final CategoryHintRecord getCategoryInfo(String sourcePackage) {
        // Only the entry keyed by sourcePackage is read from the returned map; a null map or a
        // missing key yields null.
        Map categoryMap = this.storage.getCategoryInfos(sourcePackage);
        if (categoryMap == null) {
            return null;
        }
        String[] categoryFields = (String[]) categoryMap.get(sourcePackage);
        if (categoryFields == null) {
            return null;
        }
        // Joins the fields with commas for logging only, with no length limit since the limit is
        // -1; e.g. ["a","1","2","3","4"] logs as a,1,2,3,4.
        String rawCategoryInfo = ArraysKt.joinToString(categoryFields, ",", "", "", -1, "...", (Function1<String, CharSequence>) it -> it);
        Logger.debug("PackageCategoryInfoGetter", "getCategoryInfoFromAllUsers(). packageName=" + sourcePackage + ", rawCategoryInfo=" + rawCategoryInfo);
        // e.g. a four-field entry is rejected here even if every field is numeric.
        if (categoryFields.length < 5) {
            Logger.warn("PackageCategoryInfoGetter", "getCategoryInfoFromAllUsers(). packageName=" + sourcePackage + ", rawCategoryInfo=" + rawCategoryInfo);
            return null;
        }
        // Integer.parseInt throws NumberFormatException on text such as "" or "x", or on values
        // outside int range, and the catch below turns that into null.
        try {
            CategoryHintRecord categoryHintRecord = new CategoryHintRecord(
                    Integer.parseInt(categoryFields[1]),
                    Integer.parseInt(categoryFields[2]),
                    Integer.parseInt(categoryFields[3]),
                    Integer.parseInt(categoryFields[4]));
            String logMessage = "getCategoryInfoFromAllUsers(). packageName=" + sourcePackage + ", rawCategoryInfo=" + rawCategoryInfo;
            Intrinsics.checkNotNullParameter(logMessage, "msg");
            Log.i("HPP:PackageCategoryInfoGetter", logMessage);
            return categoryHintRecord;
        } catch (NumberFormatException exception) {
            String warnMessage = "getCategoryInfoFromAllUsers(). packageName=".concat(sourcePackage);
            Intrinsics.checkNotNullParameter(warnMessage, "msg");
            Log.w("HPP:PackageCategoryInfoGetter", warnMessage, exception);
            return null;
        }
    }

    public final LinkedHashMap getCategoryInfoMap() {
        LinkedHashMap resultMap = new LinkedHashMap();
        // Passing null asks the reader for every stored package. A null reply gives an empty map,
        // so callers never get null back.
        Map storedMap = this.storage.getCategoryInfos(null);
        if (storedMap == null) {
            return resultMap;
        }
        // Each entry is handled on its own, so one malformed entry drops only that package. The
        // result keeps the reader's key iteration order.
        for (Object key : storedMap.keySet()) {
            String packageName = (String) key;
            String[] categoryFields = (String[]) storedMap.get(packageName);
            String rawCategoryInfo = categoryFields != null
                    ? ArraysKt.joinToString(categoryFields, ",", "", "", -1, "...", (Function1<String, CharSequence>) it -> it)
                    : null;
            // The joined text is null when the fields are null, and the warning then shows it as
            // "null".
            if (categoryFields == null || categoryFields.length < 5) {
                String msg = "getCategoryInfoMapFromAllUsers(). packageName=" + packageName + ", rawCategoryInfo=" + rawCategoryInfo;
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w("HPP:PackageCategoryInfoGetter", msg);
            } else {
                try {
                    CategoryHintRecord categoryInfo = new CategoryHintRecord(
                            Integer.parseInt(categoryFields[1]),
                            Integer.parseInt(categoryFields[2]),
                            Integer.parseInt(categoryFields[3]),
                            Integer.parseInt(categoryFields[4]));
                    String debugMsg = "getCategoryInfoMapFromAllUsers(). packageName=" + packageName + ", rawCategoryInfo=" + rawCategoryInfo;
                    Intrinsics.checkNotNullParameter(debugMsg, "msg");
                    String buildType = Build.TYPE;
                    boolean isDev = buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"));
                    if (isDev) {
                        // Per-entry detail is logged only on eng and userdebug builds, while the
                        // summary below is logged at info level on every build.
                        Log.v("HPP:PackageCategoryInfoGetter", debugMsg);
                    }
                    resultMap.put(packageName, categoryInfo);
                } catch (NumberFormatException exception) {
                    String warnMsg = "getCategoryInfoMapFromAllUsers(). packageName=" + packageName;
                    Log.w("HPP:PackageCategoryInfoGetter", warnMsg, exception);
                }
            }
        }
        String summaryMsg = "getCategoryInfoMapFromAllUsers(). categoryInfoMap=" + resultMap;
        Intrinsics.checkNotNullParameter(summaryMsg, "msg");
        Log.i("HPP:PackageCategoryInfoGetter", summaryMsg);
        return resultMap;
    }

    public PackageCategoryInfoGetter(Context context, AppCategoryReader storage) {
        this.storage = storage;
    }
}
