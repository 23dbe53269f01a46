package com.ralterix.android.extrainfo.network;

/**
 * The backend's envelope as app.api.safeApiCall reads it: code, msg and the untyped data. A
 * service's typed response is handed over with {@link #of}.
 */
public final class ApiResponse {
    private final int code;
    private final String msg;
    private final Object data;

    public ApiResponse(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static ApiResponse of(com.ralterix.android.repository.network.api.ApiResponse<?> response) {
        return new ApiResponse(response.getCode(), response.getMsg(), response.getData());
    }

    public boolean isSuccessful() {
        return code == 0 || code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
