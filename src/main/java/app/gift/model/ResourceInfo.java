/*
 * Gson model for a resource: its id, resource URL and preview image.
 */
package app.gift.model;

import com.google.gson.annotations.SerializedName;

public final class ResourceInfo {

    @SerializedName("preview_img")
    private String previewImg;

    @SerializedName("resource_url")
    private String resourceUrl;

    /**
     * The JSON id arrives as a string, not a number.
     */
    @SerializedName("id")
    private String resourceId;

    public final String getResourceId() {
        return resourceId;
    }

    public final String getResourceUrl() {
        return resourceUrl;
    }
}
