/*
 * Decides whether two selected photos are the same. Their types must match. After that, any one
 * identifier (display URL, material id, path or uri) that is non-null on the first photo and equal
 * on the second is enough.
 */
package app.material;

import com.fensalin.singlite.deprecate.mediapicker.material.SelectedPhoto;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoComparisonKt {
    public static final boolean isSamePhoto(SelectedPhoto photo, SelectedPhoto other) {
        return photo.getType() == other.getType()
                && (photo.getDisplayUrl() != null && Intrinsics.areEqual(photo.getDisplayUrl(), other.getDisplayUrl())
                || photo.getRecMaterialId() != null && Intrinsics.areEqual(photo.getRecMaterialId(), other.getRecMaterialId())
                || photo.getPath() != null && Intrinsics.areEqual(photo.getPath(), other.getPath())
                || photo.getUri() != null && Intrinsics.areEqual(photo.getUri(), other.getUri()));
    }
}
