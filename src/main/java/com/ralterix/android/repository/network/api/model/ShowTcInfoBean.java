/*
 * Holds an is_tc value and a list of ProductBean entries, each describing one product through
 * string fields such as amount, title, pay_type and renewal details.
 */
package com.ralterix.android.repository.network.api.model;

import java.util.ArrayList;

public final class ShowTcInfoBean {

	/**
	 * No initializer: getList returns null until setList runs, so callers must handle null as well
	 * as an empty list.
	 */
	private ArrayList<ProductBean> list;
	/**
	 * An int that stays 0 when never set.
	 */
	private int is_tc;

	public static final class ProductBean {

		/**
		 * Amounts and pay_remain are kept as text, so any arithmetic needs parsing first.
		 */
		private String amount;

		private String cross_amount;

		/**
		 * Only id and title start as empty strings; every other field here stays null until set.
		 */
		private String id = "";

		private String intro;

		/**
		 * is_recommend and is_renew are strings, not booleans; is_recommend() and is_renew()
		 * return the raw text, and their setters are named set_recommend and set_renew.
		 */
		private String is_recommend;

		private String is_renew;

		private String pay_remain;

		private String pay_remain_unit;

		private String pay_type;

		private String renew_rules;

		private String title = "";

		public ProductBean() {
		}

		public final String getAmount() {
			return amount;
		}

		public final String getCross_amount() {
			return cross_amount;
		}

		public final String getId() {
			return id;
		}

		public final String getIntro() {
			return intro;
		}

		public final String getPay_remain() {
			return pay_remain;
		}

		public final String getPay_remain_unit() {
			return pay_remain_unit;
		}

		public final String getPay_type() {
			return pay_type;
		}

		public final String getRenew_rules() {
			return renew_rules;
		}

		public final String getTitle() {
			return title;
		}

		public final String is_recommend() {
			return is_recommend;
		}

		public final String is_renew() {
			return is_renew;
		}

		public final void setAmount(String str) {
			amount = str;
		}

		public final void setCross_amount(String str) {
			cross_amount = str;
		}

		public final void setId(String str) {
			id = str;
		}

		public final void setIntro(String str) {
			intro = str;
		}

		public final void setPay_remain(String str) {
			pay_remain = str;
		}

		public final void setPay_remain_unit(String str) {
			pay_remain_unit = str;
		}

		public final void setPay_type(String str) {
			pay_type = str;
		}

		public final void setRenew_rules(String str) {
			renew_rules = str;
		}

		public final void setTitle(String str) {
			title = str;
		}

		public final void set_recommend(String str) {
			is_recommend = str;
		}

		public final void set_renew(String str) {
			is_renew = str;
		}
	}

	public ShowTcInfoBean() {
	}

	public final ArrayList<ProductBean> getList() {
		return list;
	}

	public final int is_tc() {
		return is_tc;
	}

	public final void setList(ArrayList<ProductBean> arrayList) {
		list = arrayList;
	}

	public final void set_tc(int i) {
		is_tc = i;
	}
}
