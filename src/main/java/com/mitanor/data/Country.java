package com.mitanor.data;

/**
 * Holds one country record. country_id is int, matching the int country_id in Company and
 * Customers.
 */
public class Country {

	private int country_id;
	
	private String country_code;
	
	/**
	 * No length or format is checked, so any string, including null, is stored.
	 */
	private String country_code_iso2;
	
	private String country_name;
	
	/**
	 * The phone and numeric codes are kept as String, so leading zeros and signs survive. An int
	 * field would drop them.
	 */
	private String country_phone_code;
	
	private String country_num_code;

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
	 * @return the country_code
	 */
	public String getCountryCode() {
		return country_code;
	}

	/**
	 * @param _country_code the country_code to set
	 */
	public void setCountryCode(String _country_code) {
		this.country_code = _country_code;
	}

	/**
	 * @return the country_code_iso2
	 */
	public String getCountryCodeIso2() {
		return country_code_iso2;
	}

	/**
	 * @param _country_code_iso2 the country_code_iso2 to set
	 */
	public void setCountryCodeIso2(String _country_code_iso2) {
		this.country_code_iso2 = _country_code_iso2;
	}

	/**
	 * @return the country_name
	 */
	public String getCountryName() {
		return country_name;
	}

	/**
	 * @param _country_name the country_name to set
	 */
	public void setCountryName(String _country_name) {
		this.country_name = _country_name;
	}

	/**
	 * @return the country_phone_code
	 */
	public String getCountryPhoneCode() {
		return country_phone_code;
	}

	/**
	 * @param _country_phone_code the country_phone_code to set
	 */
	public void setCountryPhoneCode(String _country_phone_code) {
		this.country_phone_code = _country_phone_code;
	}

	/**
	 * @return the country_num_code
	 */
	public String getCountryNumCode() {
		return country_num_code;
	}

	/**
	 * @param _country_num_code the country_num_code to set
	 */
	public void setCountryNumCode(String _country_num_code) {
		this.country_num_code = _country_num_code;
	}
}
