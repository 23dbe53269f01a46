package com.ralterix.android.repository.network.api.model;

import json.JsonField;

/**
 * Payment parameters bound by JsonField to the server's keys. "package" is a Java keyword, hence
 * the field name packageValue.
 */
public final class PaymentTcBean {

	/**
	 * String fields default to "", so an absent key reads as empty, not null.
	 */
	@JsonField("appid")
	private String appId = "";

	@JsonField("noncestr")
	private String nonceStr = "";

	@JsonField("package")
	private String packageValue = "";

	@JsonField("partnerid")
	private String partnerId = "";

	/**
	 * No default: null when the response has no payData.
	 */
	@JsonField("payData")
	private PayData payData;

	@JsonField("payId")
	private String payId = "";

	@JsonField("prepayid")
	private String prepayId = "";

	@JsonField("sign")
	private String sign = "";

	/**
	 * Defaults to 0 when absent. It is stored as long, so values beyond int range are kept.
	 */
	@JsonField("timestamp")
	private long timeStamp;

	public final static class PayData {

		@JsonField("applyPayStr")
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
