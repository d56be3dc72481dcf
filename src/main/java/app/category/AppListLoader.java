package app.category;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.model2.AppInfo;

import app.category.model.CategoryHintRecord;

import util.text.u_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import n8.k_2;

import app.collection.m_2;

public final class AppListLoader {
    public final Context context;
    public final PackageCategoryInfoManager categoryManager;
    public final PackageCategoryInfoGetter categoryInfoGetter;

    public AppListLoader(Context context, PackageCategoryInfoManager categoryManager, PackageCategoryInfoGetter categoryInfoGetter) {
        this.context = context;
        this.categoryManager = categoryManager;
        this.categoryInfoGetter = categoryInfoGetter;
    }

    /**
     * The result keeps getInstalledApplications order and is not sorted. An exception for any app
     * ends the whole load.
     */
    public final ArrayList<AppInfo> loadAppList() {
        // Read once, since every eligibility check needs its record.
        LinkedHashMap categoryInfoMap = categoryInfoGetter.getCategoryInfoMap();
        List installedApps = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        k_2.d(installedApps, "getInstalledApplications(...)");
        ArrayList filteredApps = new ArrayList();
        for (Object obj : installedApps) {
            ApplicationInfo appInfo = (ApplicationInfo) obj;
            k_2.b(appInfo);
            CategoryHintRecord categoryInfo = (CategoryHintRecord) categoryInfoMap.get(appInfo.packageName);
            if (isEligibleApp(appInfo, categoryInfo)) {
                filteredApps.add(obj);
            }
        }
        ArrayList appInfoList = new ArrayList(m_2.p(filteredApps, 10));
        for (ApplicationInfo info : (Iterable<? extends ApplicationInfo>) filteredApps) {
            String packageName = info.packageName;
            k_2.d(packageName, "packageName");
            CharSequence label = info.loadLabel(context.getPackageManager());
            String labelStr = label.toString();
            Drawable icon = context.getPackageManager().semGetApplicationIconForIconTray(info.packageName, 1);
            k_2.d(icon, "semGetApplicationIconForIconTray(...)");
            appInfoList.add(new AppInfo(packageName, labelStr, icon));
        }
        return appInfoList;
    }

    /**
     * Same filters as AppDataManager.getChangeableApps, plus getCategory must be 0. A missing
     * record rejects the app.
     */
    public final boolean isEligibleApp(ApplicationInfo appInfo, CategoryHintRecord categoryInfo) {
        String pkg = appInfo.packageName;
        if (k_2.a(pkg, context.getApplicationContext().getPackageName())) {
            return false;
        }
        k_2.b(pkg);
        if (u_2.o0(pkg, "com.samsung.", false) || u_2.o0(pkg, "com.sec.", false)) {
            return false;
        }
        int flags = appInfo.flags;
        // && stops at the first false, so the flag tests run before the launch-intent query.
        return ((flags & 1) == 0) && ((flags & 128) == 0) &&
                context.getPackageManager().getLaunchIntentForPackage(pkg) != null &&
                categoryInfo != null && categoryManager.isCategoryChangeable(categoryInfo) &&
                categoryManager.getCategory(categoryInfo) == 0;
    }
}
