/*
 * Loads the installed apps that are candidates for category assignment and turns them into AppInfo
 * entries holding package name, label and icon. The stored category map is read once, and each
 * installed app is passed with its record to isEligibleApp. Only the apps that pass get their
 * label and icon loaded from PackageManager.
 */
package app.category;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.model2.AppInfo;

import app.category.model.CategoryHintRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppListLoader {
    public final Context context;
    public final PackageCategoryInfoManager categoryManager;
    public final PackageCategoryInfoGetter categoryInfoGetter;

    public AppListLoader(Context context, PackageCategoryInfoManager categoryManager, PackageCategoryInfoGetter categoryInfoGetter) {
        this.context = context;
        this.categoryManager = categoryManager;
        this.categoryInfoGetter = categoryInfoGetter;
    }

    public final ArrayList<AppInfo> loadAppList() {
        // Read once before the loop; an app missing from this map gets a null record and fails the
        // eligibility check.
        LinkedHashMap categoryInfoMap = categoryInfoGetter.getCategoryInfoMap();
        List installedApps = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(installedApps, "getInstalledApplications(...)");
        ArrayList filteredApps = new ArrayList();
        for (Object obj : installedApps) {
            ApplicationInfo appInfo = (ApplicationInfo) obj;
            Intrinsics.checkNotNull(appInfo);
            CategoryHintRecord categoryInfo = (CategoryHintRecord) categoryInfoMap.get(appInfo.packageName);
            if (isEligibleApp(appInfo, categoryInfo)) {
                filteredApps.add(obj);
            }
        }
        // Pre-sizes the output to the number of filtered apps.
        ArrayList appInfoList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredApps, 10));
        for (ApplicationInfo info : (Iterable<? extends ApplicationInfo>) filteredApps) {
            String packageName = info.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            CharSequence label = info.loadLabel(context.getPackageManager());
            String labelStr = label.toString();
            // Labels and icons are loaded only here, after filtering, so PackageManager is never
            // asked for them for rejected apps.
            Drawable icon = context.getPackageManager().getApplicationIcon(info);
            Intrinsics.checkNotNullExpressionValue(icon, "getApplicationIcon(...)");
            appInfoList.add(new AppInfo(packageName, labelStr, icon));
        }
        return appInfoList;
    }

    /**
     * Applies the same checks as AppDataManager.getChangeableApps plus one more: the resolved
     * category must be 0. Checks short-circuit left to right, so the launch-intent lookup runs
     * only for non-system apps. E.g. a launchable user app with a changeable record that resolves
     * to category 2 is rejected.
     */
    public final boolean isEligibleApp(ApplicationInfo appInfo, CategoryHintRecord categoryInfo) {
        String pkg = appInfo.packageName;
        if (Intrinsics.areEqual(pkg, context.getApplicationContext().getPackageName())) {
            return false;
        }
        Intrinsics.checkNotNull(pkg);
        if (StringsKt.startsWith(pkg, "com.samsung.", false) || StringsKt.startsWith(pkg, "com.sec.", false)) {
            return false;
        }
        int flags = appInfo.flags;
        return ((flags & 1) == 0) && ((flags & 128) == 0) &&
                context.getPackageManager().getLaunchIntentForPackage(pkg) != null &&
                categoryInfo != null && categoryManager.isCategoryChangeable(categoryInfo) &&
                categoryManager.getCategory(categoryInfo) == 0;
    }
}
