/*
 * Config payload that wraps the version update details read from version_update.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

public class VersionConfigData {

    @SerializedName("version_update")
    private VersionUpdate versionUpdate;

    public VersionUpdate getVersionUpdate() {
        return versionUpdate;
    }
}
