package com.mitanor.data;

import java.util.Date;

/**
 * Holds one company type record. company_type_id is int here, matching Company.company_type_id.
 */
public class CompanyType {
	
	/**
	 * Reads 0 until set, and the name reads null until set.
	 */
	private int company_type_id;
	
	private String company_type_name;
	
	/**
	 * Dates are stored by reference. Mutating the passed or returned Date changes this object.
	 */
	private Date created_date;
	
	private Date last_modified_date;
	
	/**
	 * The audit user ids are long and default to 0.
	 */
	private long created_by;
	
	private long last_modified_by;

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
	 * @return the company_type_name
	 */
	public String getCompanyTypeName() {
		return company_type_name;
	}

	/**
	 * @param _company_type_name the company_type_name to set
	 */
	public void setCompanyTypeName(String _company_type_name) {
		this.company_type_name = _company_type_name;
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
