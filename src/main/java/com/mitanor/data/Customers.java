package com.mitanor.data;

import java.util.Date;

/**
 * Holds one customer record. No setter validates, so every field keeps exactly what the caller
 * passed.
 */
public class Customers {

	private long customer_id;
	
	private String customer_name;
	
	private String address;
	
	private String address2;
	
	private String state;
	
	private String city;
	
	private String zip_code;
	
	private String cell_phone;
	
	private String home_phone;
	
	private String email;
	
	/**
	 * Date of birth is a String, unlike the Date audit fields. No parsing or format check happens
	 * here, so any text is stored.
	 */
	private String date_of_birth;
	
	/**
	 * Reads 0 until set. It is int, matching Country.country_id.
	 */
	private int country_id;
	
	/**
	 * Gender is a plain int with no allowed set of values enforced. It reads 0 until set.
	 */
	private int gender;
	
	/**
	 * The identity document numbers are strings, so leading zeros and letters are kept. Each reads
	 * null until set.
	 */
	private String passport_number;
	
	private String identify_number;
	
	private String visa_number;
	
	private String driving_license_number;
	
	/**
	 * Only a path string is stored. Nothing here checks that the file exists.
	 */
	private String personal_image_path;
	
	/**
	 * Reads 0 until set. No lookup of the type happens here.
	 */
	private int customer_type_id;
	
	/**
	 * Dates are held by reference. The getter returns the same Date the setter received.
	 */
	private Date created_date;
	
	private Date last_modified_date;
	
	/**
	 * The audit user ids are long and default to 0.
	 */
	private long created_by;
	
	private long last_modified_by;

	/**
	 * @return the customer_id
	 */
	public long getCustomerId() {
		return customer_id;
	}

	/**
	 * @param _customer_id the customer_id to set
	 */
	public void setCustomerId(long _customer_id) {
		this.customer_id = _customer_id;
	}

	/**
	 * @return the customer_name
	 */
	public String getCustomerName() {
		return customer_name;
	}

	/**
	 * @param _customer_name the customer_name to set
	 */
	public void setCustomerName(String _customer_name) {
		this.customer_name = _customer_name;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param _address the address to set
	 */
	public void setAddress(String _address) {
		this.address = _address;
	}

	/**
	 * @return the address2
	 */
	public String getAddress2() {
		return address2;
	}

	/**
	 * @param _address2 the address2 to set
	 */
	public void setAddress2(String _address2) {
		this.address2 = _address2;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param _state the state to set
	 */
	public void setState(String _state) {
		this.state = _state;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @param _city the city to set
	 */
	public void setCity(String _city) {
		this.city = _city;
	}

	/**
	 * @return the zip_code
	 */
	public String getZipCode() {
		return zip_code;
	}

	/**
	 * @param _zip_code the zip_code to set
	 */
	public void setZipCode(String _zip_code) {
		this.zip_code = _zip_code;
	}

	/**
	 * @return the cell_phone
	 */
	public String getCellPhone() {
		return cell_phone;
	}

	/**
	 * @param _cell_phone the cell_phone to set
	 */
	public void setCellPhone(String _cell_phone) {
		this.cell_phone = _cell_phone;
	}

	/**
	 * @return the home_phone
	 */
	public String getHomePhone() {
		return home_phone;
	}

	/**
	 * @param _home_phone the home_phone to set
	 */
	public void setHomePhone(String _home_phone) {
		this.home_phone = _home_phone;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param _email the email to set
	 */
	public void setEmail(String _email) {
		this.email = _email;
	}

	/**
	 * @return the date_of_birth
	 */
	public String getDateOfBirth() {
		return date_of_birth;
	}

	/**
	 * @param _date_of_birth the date_of_birth to set
	 */
	public void setDateOfBirth(String _date_of_birth) {
		this.date_of_birth = _date_of_birth;
	}

	/**
	 * @return the country_id
	 */
	public int getCountryId() {
		return country_id;
	}

	/**
	 * @param _country_id the country_id to set
	 */
	public void setCountryId(int _country_id) {
		this.country_id = _country_id;
	}

	/**
	 * @return the gender
	 */
	public int getGender() {
		return gender;
	}

	/**
	 * @param _gender the gender to set
	 */
	public void setGender(int _gender) {
		this.gender = _gender;
	}

	/**
	 * @return the passport_number
	 */
	public String getPassportNumber() {
		return passport_number;
	}

	/**
	 * @param _passport_number the passport_number to set
	 */
	public void setPassportNumber(String _passport_number) {
		this.passport_number = _passport_number;
	}

	/**
	 * @return the identify_number
	 */
	public String getIdentifyNumber() {
		return identify_number;
	}

	/**
	 * @param _identify_number the identify_number to set
	 */
	public void setIdentifyNumber(String _identify_number) {
		this.identify_number = _identify_number;
	}

	/**
	 * @return the visa_number
	 */
	public String getVisaNumber() {
		return visa_number;
	}

	/**
	 * @param _visa_number the visa_number to set
	 */
	public void setVisaNumber(String _visa_number) {
		this.visa_number = _visa_number;
	}

	/**
	 * @return the driving_license_number
	 */
	public String getDrivingLicenseNumber() {
		return driving_license_number;
	}

	/**
	 * @param _driving_license_number the driving_license_number to set
	 */
	public void setDrivingLicenseNumber(String _driving_license_number) {
		this.driving_license_number = _driving_license_number;
	}

	/**
	 * @return the personal_image_path
	 */
	public String getPersonalImagePath() {
		return personal_image_path;
	}

	/**
	 * @param _personal_image_path the personal_image_path to set
	 */
	public void setPersonalImagePath(String _personal_image_path) {
		this.personal_image_path = _personal_image_path;
	}

	/**
	 * @return the customer_type_id
	 */
	public int getCustomerTypeId() {
		return customer_type_id;
	}

	/**
	 * @param _customer_type_id the customer_type_id to set
	 */
	public void setCustomerTypeId(int _customer_type_id) {
		this.customer_type_id = _customer_type_id;
	}

	/**
	 * @return the created_date
	 */
	public Date getCreatedDate() {
		return created_date;
	}

	/**
	 * @param _created_date the created_date to set
	 */
	public void setCreatedDate(Date _created_date) {
		this.created_date = _created_date;
	}

	/**
	 * @return the last_modified_date
	 */
	public Date getLastModifiedDate() {
		return last_modified_date;
	}

	/**
	 * @param _last_modified_date the last_modified_date to set
	 */
	public void setLastModifiedDate(Date _last_modified_date) {
		this.last_modified_date = _last_modified_date;
	}

	/**
	 * @return the created_by
	 */
	public long getCreatedBy() {
		return created_by;
	}

	/**
	 * @param _created_by the created_by to set
	 */
	public void setCreatedBy(long _created_by) {
		this.created_by = _created_by;
	}

	/**
	 * @return the last_modified_by
	 */
	public long getLastModifiedBy() {
		return last_modified_by;
	}

	/**
	 * @param _last_modified_by the last_modified_by to set
	 */
	public void setLastModifiedBy(long _last_modified_by) {
		this.last_modified_by = _last_modified_by;
	}
}
