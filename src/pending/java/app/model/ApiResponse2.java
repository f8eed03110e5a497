package app.model;

import ta.c_2;

/**
 * Envelope holding a status (code and error) and a payload of type T. There are no setters, so
 * both fields stay null unless filled from outside.
 */
public class ApiResponse2<T> {
	@c_2("response_status")
	private ResponseStatus responseStatus;

	public static class ResponseStatus {
		@c_2("code")
		private int code;
		@c_2("error")
		private String error;

		public int getCode() {
			return code;
		}

		public String getError() {
			return error;
		}
	}

	@c_2("response_data")
	private T responseData;

	public T getData() {
		return responseData;
	}

	public ResponseStatus getStatus() {
		return responseStatus;
	}
}
