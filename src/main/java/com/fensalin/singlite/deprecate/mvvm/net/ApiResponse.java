/*
 * Wraps a server reply as a status block plus a typed payload, with flags for network and parse
 * failures. Factory methods build failed responses locally with a localized message. The JSON
 * helpers build the full generic type at runtime so Gson can fill the payload with the caller's
 * class. Callers then check the flags and ResponseStatus.isSuccess.
 */
package com.fensalin.singlite.deprecate.mvvm.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import java.lang.reflect.Type;
import java.util.List;

import analytics.ParameterizedTypeImpl;

import app.util.ResourceProvider;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

/**
 * description：网络请求响应结果
 */
public class ApiResponse<T> {

    //请求响应
    @Json(name = "response_status")
    @SerializedName("response_status")
    public ResponseStatus response_status = new ResponseStatus();

    /**
     * Same as the coded version, with report code 0.
     */
    public static <T> ApiResponse<T> netErrorResponse() {
       return netErrorResponse(0);
    }

    public static <T> ApiResponse<T> netErrorResponse(int reportCode) {
        // response_status is created with the object, so factories can set its fields without a
        // null check.
        ApiResponse<T> result = new ApiResponse();
        result.isNetError = true;
        result.response_status.errorMessage = App.getLocalizedString(R.string.net_error);
        result.response_status.reportCode = reportCode;
        return result;
    }

    /**
     * Keeps the server's code and message; a null message falls back to the parse-error string,
     * while an empty one is kept as given.
     */
    public static <T> ApiResponse<T> dataErrorResponse(String msg,int errorCode) {
        ApiResponse<T> result = new ApiResponse();
        result.isDataError = true;
        result.response_status.code = errorCode;

        String errorMsg = msg;
        if (errorMsg == null) {
            errorMsg = ResourceProvider.getInstance().getString(R.string.parse_error);
        }

        result.response_status.errorMessage = errorMsg;
        return result;
    }

    public static <T> ApiResponse<T> dataErrorResponse() {
        ApiResponse<T> result = new ApiResponse();
        result.isDataError = true;
        result.response_status.errorMessage = App.getLocalizedString(R.string.parse_error);
        return result;
    }

    /**
     * Java erases T, so a ParameterizedType for ApiResponse<valueType> is built by hand; with
     * User.class Gson reads response_data as a User instead of a generic map.
     */
    public static <T> ApiResponse<T> fromJsonObject(String json, Class<T> valueType) {
        //解析数据
        java.lang.reflect.ParameterizedType model = new ParameterizedTypeImpl(ApiResponse.class, new Class[]{valueType});
        Gson myGson = new Gson();
        ApiResponse<T> response = myGson.fromJson(json, model);
        return response;
    }

    /**
     * Nests the types the same way, as ApiResponse<List<valueType>>, so each array element is read
     * as valueType.
     */
    public static <T> ApiResponse<List<T>> fromJsonArray(String json, Class<T> valueType) {
        //解析数据
        java.lang.reflect.ParameterizedType model = new ParameterizedTypeImpl(ApiResponse.class,
                new Type[]{
                        new ParameterizedTypeImpl(List.class,
                                new Class[]{valueType})});
        Gson myGson = new Gson();
        ApiResponse<List<T>> response1 = myGson.fromJson(json, model);
        return response1;
    }

    //响应数据
    @Json(name = "response_data")
    @SerializedName("response_data")
    public T response_data;

    //数据错误
    @Json(name = "isDataError")
    @SerializedName("isDataError")
    public boolean isDataError;

    //网络错误
    @Json(name = "isNetError")
    @SerializedName("isNetError")
    public boolean isNetError;

    //json 数据
    @Json(name = "jsonResult")
    @SerializedName("jsonResult")
    public String jsonResult;

    /**
     * Defaults to an empty string, which stays when the JSON has no action key.
     */
    @Json(name = "action")
    @SerializedName("action")
    public String action = "";


    public static class ResponseStatus {


        //错误码
        @Json(name = "code")
        @SerializedName("code")
        public int code;

        //错误信息
        @Json(name = "error")
        @SerializedName("error")
        public String errorMessage;

        //上报埋点类型
        @Json(name = "report_code")
        @SerializedName("report_code")
        public int reportCode;

        /**
         * Success needs both a zero code and a null or empty message: code 0 with error "timeout"
         * still fails, as does code 5 with no message.
         */
        public boolean isSuccess() {
            return code == 0 && TextUtils.isEmpty(errorMessage);
        }
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "response_status=" + response_status +
                ", response_data=" + response_data +
                ", isDataError=" + isDataError +
                ", isNetError=" + isNetError +
                ", jsonResult='" + jsonResult + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
