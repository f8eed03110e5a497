/*
 * Generic Gson envelope for an API reply: a status with a numeric code and error text, and a
 * payload of the caller's type T read from response_data.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse2<T> {
	@SerializedName("response_status")
	private ResponseStatus responseStatus;

	public static class ResponseStatus {
		@SerializedName("code")
		private int code;
		@SerializedName("error")
		private String error;

		public int getCode() {
			return code;
		}

		public String getError() {
			return error;
		}
	}

	@SerializedName("response_data")
	private T responseData;

	public T getData() {
		return responseData;
	}

	public ResponseStatus getStatus() {
		return responseStatus;
	}
}
