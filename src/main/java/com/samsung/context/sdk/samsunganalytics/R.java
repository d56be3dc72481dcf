package com.samsung.context.sdk.samsunganalytics;

public final class R {
    private R() {}

    public static final class string {
        public static int app_name = 2131886112;

        private string() {}
    }
}
