/*
 * Decides which category a package resolves to and whether it may be changed, using the four
 * values in a CategoryHintRecord, where -1 means unset. The constructor reads a feature version
 * map once from the profile, and its "category_change" entry (1 when absent) picks between two
 * rule sets. Version 2 or higher gives the user category more weight and allows changes in more
 * cases.
 */
package app.category;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.profile2.ProfileHolder;

import app.category.model.CategoryHintRecord;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Manages category change permissions and category resolution logic
 * based on fetched category information and feature version mapping.
 */
public final class PackageCategoryInfoManager {
    public final int categoryChangeFeatureVersion;
    public final PackageCategoryInfoGetter categoryInfoGetter;

    public PackageCategoryInfoManager(Context context, ProfileHolder profileHolder, PackageCategoryInfoGetter infoGetter) {
        try {
            this.categoryInfoGetter = infoGetter;

            LinkedHashMap featureVersionMap = new LinkedHashMap();
            // A null reply leaves the map empty, which makes the version fall back to 1 below.
            String json = profileHolder.profile.sendRequest("get_feature_version_map", null);
            if (json != null) {
                JSONObject jsonObj = new JSONObject(json);
                Iterator<String> keys = jsonObj.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getInt throws JSONException for a value that cannot be read as an int, and
                    // the catch below rethrows it unchanged.
                    featureVersionMap.put(key, jsonObj.getInt(key));
                }
            }

            String mapMsg = "getFeatureVersionMap(), map: " + featureVersionMap;
            Intrinsics.checkNotNullParameter(mapMsg, "msg");
            String buildType = Build.TYPE;
            boolean isDev = buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"));
            if (isDev) {
                Log.d("HPP:SgmRequestHelper", mapMsg);
            }

            Integer version = (Integer) featureVersionMap.get("category_change");
            // e.g. {"category_change":2} gives version 2, while {} or a null reply gives 1.
            int featureVersion = version != null ? version.intValue() : 1;
            String versionMsg = "init: SGM_CATEGORY_CHANGE_FEATURE_VERSION=" + featureVersion;
            if (isDev) {
                Log.d("HPP:PackageCategoryInfoManager", versionMsg);
            }

            this.categoryChangeFeatureVersion = featureVersion;
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only lets the compiler see that this
            // path ends, so the final field need not be assigned here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Determines the appropriate category for a package based on the feature version and stored hints.
     */
    public final int getCategory(CategoryHintRecord categoryInfo) {
        Intrinsics.checkNotNullParameter(categoryInfo, "categoryInfo");

        int forced = categoryInfo.forcedCategory;
        int override = categoryInfo.userCategory;
        int playStore = categoryInfo.playStoreCategory;
        int defaultVal = categoryInfo.defaultCategory;

        // Priority under version 1 is default, Play Store, forced, user; under version 2 it is
        // default, user, Play Store, forced. E.g. default -1, user 3, Play Store 5, forced -1
        // gives 5 under version 1 and 3 under version 2.
        if (categoryChangeFeatureVersion < 2) {
            if (defaultVal != -1) {
                return defaultVal;
            } else if (playStore != -1) {
                return playStore;
            } else if (forced != -1) {
                return forced;
            } else if (override != -1) {
                return override;
            } else {
                return -1;
            }
        } else {
            if (defaultVal != -1) {
                return defaultVal;
            } else if (override != -1) {
                return override;
            } else if (playStore != -1) {
                return playStore;
            } else if (forced != -1) {
                return forced;
            } else {
                return -1;
            }
        }
    }

    /**
     * Checks whether the category can be changed based on the feature version and stored hints.
     */
    public final boolean isCategoryChangeable(CategoryHintRecord info) {
        Intrinsics.checkNotNullParameter(info, "categoryInfo");

        int defaultVal = info.defaultCategory;

        // Version 1 allows a change only when default, Play Store and forced are all unset, while
        // version 2 only needs default unset. E.g. a record with only a Play Store value is
        // changeable under version 2 but not under version 1.
        if (categoryChangeFeatureVersion < 2) {
            boolean allDefault = defaultVal == -1 &&
                                 info.playStoreCategory == -1 &&
                                 info.forcedCategory == -1;
            return allDefault;
        } else {
            return defaultVal == -1;
        }
    }

    /**
     * Determines whether only the user-set category is present.
     */
    public final boolean hasOnlyLegacyCategory(CategoryHintRecord info) {
        int legacy = info.userCategory;
        int defaultVal = info.defaultCategory;

        // Same condition as isCategoryChangeable plus a set user category, so a true result here
        // always implies the record is changeable.
        if (categoryChangeFeatureVersion < 2) {
            if (defaultVal == -1 &&
                info.playStoreCategory == -1 &&
                info.forcedCategory == -1 &&
                legacy != -1) {
                return true;
            } else {
                return false;
            }
        } else {
            if (defaultVal == -1 && legacy != -1) {
                return true;
            } else {
                return false;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so the original throwable, checked or not,
        // propagates as it is.
        throw (T) thrown;
    }
}
