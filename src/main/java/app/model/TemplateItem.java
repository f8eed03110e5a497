/*
 * Describes one template with Gson-mapped fields and an attached MvTemplate that can be replaced
 * through its setter. Equality rests solely on templateId.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.fensalin.singlite.media.ve.model.MvTemplate;

public final class TemplateItem {

    @SerializedName("id")
    private int templateId;

    @SerializedName("name")
    private String name;

    @SerializedName("path")
    private String path;

    @SerializedName("preview_path")
    private String previewPath;

    @SerializedName("vip")
    private int vipLevel;

    @SerializedName("version")
    private String version;

    @SerializedName("freeFlag")
    private int freeFlag;

    @SerializedName("isScore")
    private int score;

    @SerializedName("mvTemplate")
    private MvTemplate mvTemplate;

    public final MvTemplate getMvTemplate() {
        return mvTemplate;
    }

    public final String getPath() {
        return path;
    }

    public final void setMvTemplate(MvTemplate mvTemplate) {
        this.mvTemplate = mvTemplate;
    }

    @Override
    public boolean equals(Object obj) {
        // Two items with the same templateId are equal whatever their other fields hold; a null
        // argument fails the instanceof test and gives false.
        return obj instanceof TemplateItem && ((TemplateItem) obj).templateId == this.templateId;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals.
        return this.templateId;
    }

}
