package com.mitanor.data;

import java.util.Date;

/**
 * Holds one company record. No setter checks its input, so blank, null or out-of-range values are
 * kept as given.
 */
public class Company {
	
	/**
	 * Company ids are long, while country_id and company_type_id are int. Keep setter and column
	 * types matched to these widths when mapping.
	 */
	private long company_id;
	
	private String company_code;
	
	private String company_name;
	
	private String address;
	
	private String address2;
	
	private String state;
	
	private String city;
	
	private String zip_code;
	
	/**
	 * Reads 0 until set. No lookup against Country happens here.
	 */
	private int country_id;
	
	private String province_code;
	
	private String dictrict_code;
	
	private String wards_code;
	
	/**
	 * Both coordinates default to 0.0. A company whose position was never set reads as 0.0, 0.0,
	 * which looks the same as a real point at those values.
	 */
	private double longitude;
	
	private double latitude;
	
	private String phone1;
	
	private String phone2;
	
	private String cell_phone;
	
	private String fax;
	
	private String email;
	
	private String vat_number;
	
	private String logo_path;
	
	/**
	 * Reads 0 when never set. Nothing here keeps it different from company_id, so a company can
	 * name itself as its parent.
	 */
	private long parent_company_id;
	
	private int company_type_id;
	
	/**
	 * Dates are held by reference. The getters return the same object that was passed in, not a
	 * copy.
	 */
	private Date created_date;
	
	private Date last_modified_date;
	
	/**
	 * The creator and modifier ids default to 0 until set.
	 */
	private long created_by;
	
	private long last_modified_by;

	/**
	 * @return the company_id
	 */
	public long getCompanyId() {
		return company_id;
	}

	/**
	 * @param _company_id the company_id to set
	 */
	public void setCompanyId(long _company_id) {
		this.company_id = _company_id;
	}

	/**
	 * @return the company_code
	 */
	public String getCompanyCode() {
		return company_code;
	}

	/**
	 * @param _company_code the company_code to set
	 */
	public void setCompanyCode(String _company_code) {
		this.company_code = _company_code;
	}

	/**
	 * @return the company_name
	 */
	public String getCompanyName() {
		return company_name;
	}

	/**
	 * @param _company_name the company_name to set
	 */
	public void setCompanyName(String _company_name) {
		this.company_name = _company_name;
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
	 * @return the province_code
	 */
	public String getProvinceCode() {
		return province_code;
	}

	/**
	 * @param _province_code the province_code to set
	 */
	public void setProvinceCode(String _province_code) {
		this.province_code = _province_code;
	}

	/**
	 * @return the dictrict_code
	 */
	public String getDictrictCode() {
		return dictrict_code;
	}

	/**
	 * @param _dictrict_code the dictrict_code to set
	 */
	public void setDictrictCode(String _dictrict_code) {
		this.dictrict_code = _dictrict_code;
	}

	/**
	 * @return the wards_code
	 */
	public String getWardsCode() {
		return wards_code;
	}

	/**
	 * @param _wards_code the wards_code to set
	 */
	public void setWardsCode(String _wards_code) {
		this.wards_code = _wards_code;
	}

	/**
	 * @return the longitude
	 */
	public double getLongitude() {
		return longitude;
	}

	/**
	 * @param _longitude the longitude to set
	 */
	public void setLongitude(double _longitude) {
		this.longitude = _longitude;
	}

	/**
	 * @return the latitude
	 */
	public double getLatitude() {
		return latitude;
	}

	/**
	 * @param _latitude the latitude to set
	 */
	public void setLatitude(double _latitude) {
		this.latitude = _latitude;
	}

	/**
	 * @return the phone1
	 */
	public String getPhone1() {
		return phone1;
	}

	/**
	 * @param _phone1 the phone1 to set
	 */
	public void setPhone1(String _phone1) {
		this.phone1 = _phone1;
	}

	/**
	 * @return the phone2
	 */
	public String getPhone2() {
		return phone2;
	}

	/**
	 * @param _phone2 the phone2 to set
	 */
	public void setPhone2(String _phone2) {
		this.phone2 = _phone2;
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
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}

	/**
	 * @param _fax the fax to set
	 */
	public void setFax(String _fax) {
		this.fax = _fax;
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
	 * @return the vat_number
	 */
	public String getVatNumber() {
		return vat_number;
	}

	/**
	 * @param _vat_number the vat_number to set
	 */
	public void setVatNumber(String _vat_number) {
		this.vat_number = _vat_number;
	}

	/**
	 * @return the logo_path
	 */
	public String getLogoPath() {
		return logo_path;
	}

	/**
	 * @param _logo_path the logo_path to set
	 */
	public void setLogoPath(String _logo_path) {
		this.logo_path = _logo_path;
	}

	/**
	 * @return the parent_company_id
	 */
	public long getParentCompanyId() {
		return parent_company_id;
	}

	/**
	 * @param _parent_company_id the parent_company_id to set
	 */
	public void setParentCompanyId(long _parent_company_id) {
		this.parent_company_id = _parent_company_id;
	}

	/**
	 * @return the company_type_id
	 */
	public int getCompanyTypeId() {
		return company_type_id;
	}

	/**
	 * @param _company_type_id the company_type_id to set
	 */
	public void setCompanyTypeId(int _company_type_id) {
		this.company_type_id = _company_type_id;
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
