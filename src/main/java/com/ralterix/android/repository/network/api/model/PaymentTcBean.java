/*
 * Payment parameter holder read and written by Gson through the SerializedName keys, with a nested
 * PayData object carrying one further string.
 */
package com.ralterix.android.repository.network.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters bound by @SerializedName to the server's keys. "package" is a Java keyword, hence
 * the field name packageValue.
 */
public final class PaymentTcBean {

	/**
	 * The initializers run through the implicit no-arg constructor, so keys absent from the JSON
	 * leave these strings empty rather than null; an explicit JSON null still sets null.
	 */
	@SerializedName("appid")
	private String appId = "";

	@SerializedName("noncestr")
	private String nonceStr = "";

	@SerializedName("package")
	private String packageValue = "";

	@SerializedName("partnerid")
	private String partnerId = "";

	/**
	 * Unlike the string fields this has no default, so getPayData returns null when the key is
	 * absent and callers must check before reading applyPayStr.
	 */
	@SerializedName("payData")
	private PayData payData;

	@SerializedName("payId")
	private String payId = "";

	@SerializedName("prepayid")
	private String prepayId = "";

	@SerializedName("sign")
	private String sign = "";

	/**
	 * A primitive long, so a missing key leaves 0.
	 */
	@SerializedName("timestamp")
	private long timeStamp;

	/**
	 * Static, so Gson can create it without an enclosing PaymentTcBean; applyPayStr likewise
	 * defaults to an empty string.
	 */
	public final static class PayData {

		@SerializedName("applyPayStr")
		private String applyPayStr = "";

		public final String getApplyPayStr() {
			return applyPayStr;
		}

		public final void setApplyPayStr(String str) {
			applyPayStr = str;
		}
	}

	public final String getAppId() {
		return appId;
	}

	public final String getNonceStr() {
		return nonceStr;
	}

	public final String getPackageValue() {
		return packageValue;
	}

	public final String getPartnerId() {
		return partnerId;
	}

	public final PayData getPayData() {
		return payData;
	}

	public final String getPayId() {
		return payId;
	}

	public final String getPrepayId() {
		return prepayId;
	}

	public final String getSign() {
		return sign;
	}

	public final long getTimeStamp() {
		return timeStamp;
	}

	public final void setAppId(String str) {
		appId = str;
	}

	public final void setNonceStr(String str) {
		nonceStr = str;
	}

	public final void setPackageValue(String str) {
		packageValue = str;
	}

	public final void setPartnerId(String str) {
		partnerId = str;
	}

	public final void setPayData(PayData payData) {
		this.payData = payData;
	}

	public final void setPayId(String str) {
		payId = str;
	}

	public final void setPrepayId(String str) {
		prepayId = str;
	}

	public final void setSign(String str) {
		sign = str;
	}

	public final void setTimeStamp(long j) {
		timeStamp = j;
	}
}
