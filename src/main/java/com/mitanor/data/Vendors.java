/*
 * Holds one vendor as a mutable record: its name, a single address block, phones, email, gender,
 * tax number, contact person and audit fields. Each getter returns its field and each setter
 * overwrites it, so nothing is validated or derived here.
 */
package com.mitanor.data;

import java.util.Date;

public class Vendors {
	private long	vendor_id;
	private String	vendor_name;
	private String	address;
	private String	address2;
	private String	state;
	private String	city;	
	private String	zip_code;
	/**
	 * Country is an int id that reads 0 until set, while state and city are free text.
	 */
	private int		country_id;
	private String	cell_phone;
	private String	home_phone;
	private String	email;	
	/**
	 * Gender is a bare int: any value is accepted, it reads 0 when unset, and nothing here maps
	 * numbers to meanings.
	 */
	private int		gender;
	private String	tax_number;
	/**
	 * contact_name is a String separate from vendor_name, and setting one leaves the other
	 * unchanged.
	 */
	private String	contact_name;	
	/**
	 * Dates are kept by reference: the setter stores the caller's Date and the getter returns that
	 * same instance, so changing it later changes the vendor's stored date.
	 */
	private Date	created_date;
	private Date	last_modified_date;	
	/**
	 * Creator and modifier ids are longs that default to 0, unlike the String ids in Users.
	 */
	private long	created_by;
	private long	last_modified_by;
	
	
	public long getVendorId() {
		return vendor_id;
	}
	public void setVendorId(long _vendor_id) {
		this.vendor_id = _vendor_id;
	}
	public String getVendorName() {
		return vendor_name;
	}
	public void setVendorName(String _vendor_name) {
		this.vendor_name = _vendor_name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String _address) {
		this.address = _address;
	}
	public String getAddress2() {
		return address2;
	}
	public void setAddress2(String _address2) {
		this.address2 = _address2;
	}
	public String getState() {
		return state;
	}
	public void setState(String _state) {
		this.state = _state;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String _city) {
		this.city = _city;
	}
	public String getZipCode() {
		return zip_code;
	}
	public void setZipCode(String _zip_code) {
		this.zip_code = _zip_code;
	}
	public int getCountryId() {
		return country_id;
	}
	public void setCountryId(int _country_id) {
		this.country_id = _country_id;
	}
	public String getCellPhone() {
		return cell_phone;
	}
	public void setCellPhone(String _cell_phone) {
		this.cell_phone = _cell_phone;
	}
	public String getHomePhone() {
		return home_phone;
	}
	public void setHomePhone(String _home_phone) {
		this.home_phone = _home_phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String _email) {
		this.email = _email;
	}
	public int getGender() {
		return gender;
	}
	public void setGender(int _gender) {
		this.gender = _gender;
	}
	public String getTaxNumber() {
		return tax_number;
	}
	public void setTaxNumber(String _tax_number) {
		this.tax_number = _tax_number;
	}
	public String getContactName() {
		return contact_name;
	}
	public void setContactName(String _contact_name) {
		this.contact_name = _contact_name;
	}
	public Date getCreatedDate() {
		return created_date;
	}
	public void setCreatedDate(Date _created_date){
		this.created_date = _created_date;
	}
	public Date getLastModifiedDate() {
		return last_modified_date;
	}
	public void setLastModifiedDate(Date _last_modified_date){
		this.last_modified_date = _last_modified_date;
	}
	public long getCreatedBy() {
		return created_by;
	}
	public void setCreatedBy(long _created_by){
		this.created_by = _created_by;
	}
	public long getLastModifiedBy() {
		return last_modified_by;
	}
	public void setLastModifiedBy(long _last_modified_by){
		this.last_modified_by = _last_modified_by;
	}
}
