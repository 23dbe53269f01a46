/*
 * Holds an order number, product id and pay type as strings, each starting as an empty string
 * rather than null, with a plain getter and setter per field.
 */
package com.ralterix.android.repository.network.api.model;

public final class CreateTcBean {
	private String order_no = "";

	private String product_id = "";

	private String pay_type = "";

	public final String getOrder_no() {
		return order_no;
	}

	public final String getPay_type() {
		return pay_type;
	}

	public final String getProduct_id() {
		return product_id;
	}

	public final void setOrder_no(String str) {
		order_no = str;
	}

	public final void setPay_type(String str) {
		pay_type = str;
	}

	public final void setProduct_id(String str) {
		product_id = str;
	}
}
