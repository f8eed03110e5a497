/*
 * Builds, once per instance, a multipart form body holding one part named name. The part's bytes
 * stream from the Uri through ContentUriRequestBody, wrapped in ProgressRequestBody so that
 * listener gets write progress. The part's filename comes from zp.a_2.a(uri, contentResolver).
 */
package app.upload;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.Unit;

import okhttp3.MultipartBody;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ContentUriPartBuilder {
    private Uri uri;
    private MultipartBody cachedBody;
    private Function1<ProgressRequestBody.Progress, Unit> listener;
    private String name;

    public ContentUriPartBuilder(Uri uri, String name, Function1<ProgressRequestBody.Progress, Unit> listener) {
        this.uri = uri;
        this.name = name;
        this.listener = listener;
    }

    public final MultipartBody buildBody(ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        MultipartBody body = this.cachedBody;
        // Only the first call builds the body; later calls return the cached body even when given
        // a different ContentResolver.
        if(body == null) {
            this.cachedBody = (new MultipartBody.Builder()).setType(MultipartBody.FORM).addFormDataPart(this.name, zp.a_2.a(this.uri, contentResolver), new ProgressRequestBody(new ContentUriRequestBody(this.uri, contentResolver), this.listener)).build();
        }

        body = this.cachedBody;
        if (body == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multipartBody");
        }
        return body;
    }
}
