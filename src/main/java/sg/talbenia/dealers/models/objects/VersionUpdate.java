/*
 * Version update settings with plain getters and setters. They cover the latest version code and
 * name, the version code for a forced update, a title and description, and a force flag.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

public class VersionUpdate {
    /**
     * The version codes are boxed Longs, so they stay null when their keys are absent.
     */
    @SerializedName("latest_version_code")
    private Long latestVersionCode;
    @SerializedName("latest_version")
    private String latestVersion;
    @SerializedName("force_update_version_code")
    private Long forceUpdateVersion;
    @SerializedName("update_title")
    private String updateTitle;
    @SerializedName("update_description")
    private String updateDesc;
    /**
     * Primitive boolean, so a missing is_force_update reads as false.
     */
    @SerializedName("is_force_update")
    private boolean isForceUpdate;

    public Long getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(Long latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public Long getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public void setForceUpdateVersion(Long forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }
}
