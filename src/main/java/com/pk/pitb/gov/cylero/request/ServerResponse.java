package com.pk.pitb.gov.cylero.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply body of every endpoint, and the error that ApiCallback builds; Serializable so it can be put in an Intent or Bundle.
 */
public class ServerResponse implements Serializable
{

    @SerializedName("success")
    private String success;
    @Expose
    @SerializedName("status")
    private String status = "";
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Neither throwable field has a serialized name; they are only set locally to carry a failure.
     */
    private Throwable throwable;
    private Exception Exception;
    @Expose
    @SerializedName("request_code")
    private int requestCode;

    /**
     * @return The success
     */

    public String getSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(String success) {
        this.success = success;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return The Throwable
     */
    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * @param throwable The Throwable
     */
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * @return The Exception
     */
    public Exception getException() {
        return Exception;
    }

    /**
     * @param Exception The Exception
     */
    public void setException(Exception Exception) {
        this.Exception = Exception;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
