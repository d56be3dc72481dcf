/*
 * Immutable value holding cc, an app id, an access token and an auth server URL, with equality,
 * hashing and a string form over all four fields.
 */
package app.prirafen;

import java.util.Objects;

public final class SamsungAccountData {
    public final String cc;
    public final String appId;
    public final String accessToken;
    public final String authServerUrl;

    public SamsungAccountData(String cc, String appId, String accessToken, String authServerUrl) {
        this.cc = cc;
        this.appId = appId;
        this.accessToken = accessToken;
        this.authServerUrl = authServerUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SamsungAccountData)) {
            return false;
        }
        SamsungAccountData data = (SamsungAccountData) other;
        // Each field is compared with Objects.equals, so two null values count as equal.
        if (!Objects.equals(cc, data.cc)) {
            return false;
        }
        if (!Objects.equals(appId, data.appId)) {
            return false;
        }
        if (!Objects.equals(accessToken, data.accessToken)) {
            return false;
        }
        if (!Objects.equals(authServerUrl, data.authServerUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // cc is hashed without a null check, so hashing needs a non-null cc; the other three
        // fields add 0 when null, and each step is multiplied by 31.
        int result = cc.hashCode() * 31;
        String appId = this.appId;
        result = (result + (appId == null ? 0 : appId.hashCode())) * 31;
        String accessToken = this.accessToken;
        result = (result + (accessToken == null ? 0 : accessToken.hashCode())) * 31;
        String authServerUrl = this.authServerUrl;
        return result + (authServerUrl != null ? authServerUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // All four fields appear in the result, in declaration order.
        return new StringBuilder("SamsungAccountData(cc=").append(cc).append(", appId=").append(appId)
                .append(", accessToken=").append(accessToken).append(", authServerUrl=")
                .append(authServerUrl).append(")").toString();
    }
}
