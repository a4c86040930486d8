/*
 * Holds one order's header as a plain mutable record: identity and status, branch and customer,
 * the chain of amounts from gross through discount and tax to total, the staff ids for creation
 * and confirmation, and separate shipping and payment address blocks. Every member is a field with
 * a getter that returns it and a setter that overwrites it, so nothing is computed, validated or
 * cross-checked here. Callers fill it field by field and read it back in any order. An unset
 * numeric field reads 0, and an unset String or Date reads null.
 */
package com.mitanor.data;

import java.util.Date;

public class Orders {
	
	/**
	 * Reads 0 until setOrderId is called, because long fields default to zero.
	 */
	private long	order_id;
	private String	order_code;
	/**
	 * Status is a bare int, so any value is accepted; nothing here maps it to a name or limits
	 * which status may follow which.
	 */
	private int		order_status_id;
	private int		company_branch_id;
	/**
	 * The branch name sits beside its id with nothing linking them, so changing company_branch_id
	 * leaves this name as it was unless it is set too; customer_name and customer_id behave the
	 * same way.
	 */
	private String	company_branch_name;
	/**
	 * The Date is kept by reference: setOrderDate stores the caller's instance and getOrderDate
	 * hands back that same instance, so mutating either one changes the order's date.
	 */
	private Date	order_date;
	private long	customer_id;
	private String	customer_name;	
	/**
	 * The six amount fields below are stored independently and no setter recomputes another. For
	 * example, setOrderAmount(200) on a fresh object leaves discount_amount,
	 * order_amount_after_discount, tax_amount and order_amount_included_tax at 0, so the caller
	 * must set each figure itself to keep the chain consistent.
	 */
	private double	order_amount;
	private String	discount_code;
	private double	discount_percentage;
	private double	discount_amount;
	private double	order_amount_after_discount;
	/**
	 * The rate is stored apart from tax_amount, and neither setter changes the other.
	 */
	private double	tax_rate;
	private double	tax_amount;
	private double	order_amount_included_tax;	
	/**
	 * Staff ids default to 0, so an order whose confirmer was never set reads confirmed_by as 0
	 * rather than null.
	 */
	private long	created_by;
	private long	confirmed_by;	
	/**
	 * As with the branch fields, the method id and its name are set separately and may disagree.
	 */
	private int		shipping_method_id;
	private String	shipping_method_name;
	/**
	 * The shipping block and the payment block starting at payment_address are independent;
	 * setting one never fills the other, so an order using the same address for both needs both
	 * blocks set.
	 */
	private String	shipping_address;
	private String	shipping_address2;
	private String	shipping_state;
	private String	shipping_city;
	/**
	 * Country is an int id that reads 0 when unset, while state and city are free text.
	 */
	private int		shipping_country_id;
	private String	shipping_zip_code;
	/**
	 * Phones and zip codes are Strings, so leading zeros and formatting are kept exactly as given.
	 */
	private String	shipping_cell_phone;
	private String	shipping_home_phone;	
	private int		payment_method_id;
	private String	payment_address;
	private String	payment_address2;
	private String	payment_state;
	private String	payment_city;
	private int		payment_country_id;
	private String	payment_zip_code;
	private String	payment_cell_phone;
	private String	payment_home_phone;

	public long getOrderId() {
		return order_id;
	}
	public void setOrderId(long _order_id) {
		this.order_id = _order_id;
	}	
	public String getOrderCode() {
		return order_code;
	}
	public void setOrderCode(String _order_code){
		this.order_code = _order_code;
	}
	public int getOrderStatusId() {
		return order_status_id;
	}
	public void setOrderStatusId(int _order_status_id) {
		this.order_status_id = _order_status_id;
	}
	public int getCompanyBranchId() {
		return company_branch_id;
	}
	public void setCompanyBranchId(int _company_branch_id) {
		this.company_branch_id = _company_branch_id;
	}
	public String getCompanyBranchName() {
		return company_branch_name;
	}
	public void setCompanyBranchName(String _company_branch_name){
		this.company_branch_name = _company_branch_name;
	}
	
	public Date getOrderDate() {
		return order_date;
	}
	public void setOrderDate(Date _order_date){
		this.order_date = _order_date;
	}
	public long getCustomerId() {
		return customer_id;
	}
	public void setCustomerId(long _customer_id){
		this.customer_id = _customer_id;
	}
	public String getCustomerName() {
		return customer_name;
	}
	public void setCustomerName(String _customer_name){
		this.customer_name = _customer_name;
	}	
	public double getOrderAmount() {
		return order_amount;
	}
	public void setOrderAmount(double _order_amount){
		this.order_amount = _order_amount;
	}
	public String getDiscountCode() {
		return discount_code;
	}
	public void setDiscountCode(String _discount_code){
		this.discount_code = _discount_code;
	}
	public double getDiscountPercentage() {
		return discount_percentage;
	}
	public void setDiscountPercentage(double _discount_percentage){
		this.discount_percentage = _discount_percentage;
	}
	public double getDiscountAmount() {
		return discount_amount;
	}
	public void setDiscountAmount(double _discount_amount){
		this.discount_amount = _discount_amount;
	}
	public double getOrderAmountAfterDiscount() {
		return order_amount_after_discount;
	}
	public void setOrderAmountAfterDiscount(double _order_amount_after_discount){
		this.order_amount_after_discount = _order_amount_after_discount;
	}
	public double getTaxRate() {
		return tax_rate;
	}
	public void setTaxRate(double _tax_rate){
		this.tax_rate = _tax_rate;
	}
	public double getTaxAmount() {
		return tax_amount;
	}
	public void setTaxAmount(double _tax_amount){
		this.tax_amount = _tax_amount;
	}
	public double getOrderAmountIncludedTax() {
		return order_amount_included_tax;
	}
	public void setOrderAmountIncludedTax(double _order_amount_included_tax){
		this.order_amount_included_tax = _order_amount_included_tax;
	}
	
	public long getCreatedBy() {
		return created_by;
	}
	public void setCreatedBy(long _created_by){
		this.created_by = _created_by;
	}
	public long getConfirmedBy() {
		return confirmed_by;
	}
	public void setConfirmedBy(long _confirmed_by){
		this.confirmed_by = _confirmed_by;
	}

	public int getShippingMethodId() {
		return shipping_method_id;
	}
	public void setShippingMethodId(int _shipping_method_id) {
		this.shipping_method_id = _shipping_method_id;
	}
	public String getShippingMethodName() {
		return shipping_method_name;
	}
	public void setShippingMethodName(String _shipping_method_name){
		this.shipping_method_name = _shipping_method_name;
	}
	public String getShippingAddress() {
		return shipping_address;
	}
	public void setShippingAddress(String _shipping_address){
		this.shipping_address = _shipping_address;
	}
	public String getShippingAddress2() {
		return shipping_address2;
	}
	public void setShippingAddress2(String _shipping_address2){
		this.shipping_address2 = _shipping_address2;
	}
	public String getShippingState() {
		return shipping_state;
	}
	public void setShippingState(String _shipping_state){
		this.shipping_state = _shipping_state;
	}
	public String getShippingCity() {
		return shipping_city;
	}
	public void setShippingCity(String _shipping_city){
		this.shipping_city = _shipping_city;
	}
	public int getShippingCountryId() {
		return shipping_country_id;
	}
	public void setShippingCountryId(int _shipping_country_id) {
		this.shipping_country_id = _shipping_country_id;
	}
	public String getShippingZipCode() {
		return shipping_zip_code;
	}
	public void setShippingZipCode(String _shipping_zip_code){
		this.shipping_zip_code = _shipping_zip_code;
	}
	public String getShippingCellPhone() {
		return shipping_cell_phone;
	}
	public void setShippingCellPhone(String _shipping_cell_phone){
		this.shipping_cell_phone = _shipping_cell_phone;
	}
	public String getShippingHomePhone() {
		return shipping_home_phone;
	}
	public void setShippingHomePhone(String _shipping_home_phone){
		this.shipping_home_phone = _shipping_home_phone;
	}	
	public int getPaymentMethodId() {
		return payment_method_id;
	}
	public void setPaymentMethodId(int _payment_method_id) {
		this.payment_method_id = _payment_method_id;
	}
	public String getPaymentAddress() {
		return payment_address;
	}
	public void setPaymentAddress(String _payment_address){
		this.payment_address = _payment_address;
	}
	public String getPaymentAddress2() {
		return payment_address2;
	}
	public void setPaymentAddress2(String _payment_address2){
		this.payment_address2 = _payment_address2;
	}
	public String getPaymentState() {
		return payment_state;
	}
	public void setPaymentState(String _payment_state){
		this.payment_state = _payment_state;
	}
	public String getPaymentCity() {
		return payment_city;
	}
	public void setPaymentCity(String _payment_city){
		this.payment_city = _payment_city;
	}
	public int getPaymentCountryId() {
		return payment_country_id;
	}
	public void setPaymentCountryId(int _payment_country_id) {
		this.payment_country_id = _payment_country_id;
	}
	public String getPaymentZipCode() {
		return payment_zip_code;
	}
	public void setPaymentZipCode(String _payment_zip_code){
		this.payment_zip_code = _payment_zip_code;
	}
	public String getPaymentCellPhone() {
		return payment_cell_phone;
	}
	public void setPaymentCellPhone(String _payment_cell_phone){
		this.payment_cell_phone = _payment_cell_phone;
	}
	public String getPaymentHomePhone() {
		return payment_home_phone;
	}
	public void setPaymentHomePhone(String _payment_home_phone){
		this.payment_home_phone = _payment_home_phone;
	}
}
