/*
 * Holds one user account as a mutable record: login name, password, employee and contact details,
 * audit fields and two Boolean flags. Each getter returns its field and each setter overwrites it,
 * and nothing is checked or derived.
 */
package com.mitanor.data;

import java.util.Date;

public class Users {
	private long 	users_id;
	private String 	users_name;
	/**
	 * The password is stored and returned exactly as set; this class does not transform it. It is
	 * transient, so the JSON that the handlers write leaves it out.
	 */
	private transient String 	password;
	/**
	 * The employee id is a String, kept apart from the numeric users_id.
	 */
	private String 	employee_Id;
	private String 	full_name;
	private String 	email_address;
	private Date	created_date;
	/**
	 * Unlike the long creator ids in the other records here, created_by and last_modified_by are
	 * Strings, so they are set and compared as text.
	 */
	private String	created_by;
	private Date	last_modified_date;
	private String	last_modified_by;
	/**
	 * Both flags are boxed Booleans, so an unset flag reads null rather than false. Assigning
	 * getIsActive() or getCpFirstLogin() to a boolean while it is null throws
	 * NullPointerException.
	 */
	private Boolean	is_active;	
	private Boolean	cp_first_login;
	
	public long getUsersId() {
		return users_id;
	}
	public void setUsersId(long _users_id) {
		this.users_id = _users_id;
	}
	public String getUsersName() {
		return users_name;
	}
	public void setUsersName(String _users_name){
		this.users_name = _users_name;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String _password){
		this.password = _password;
	}
	public String getEmployeeId() {
		return employee_Id;
	}
	public void setEmployeeId(String _employee_Id){
		this.employee_Id = _employee_Id;
	}
	public String getFullName() {
		return full_name;
	}
	public void setFullName(String _full_name){
		this.full_name = _full_name;
	}
	public String getEmailAddress() {
		return email_address;
	}
	public void setEmailAddress(String _email_address){
		this.email_address = _email_address;
	}
	public Date getCreatedDate() {
		return created_date;
	}
	public void setCreatedDate(Date _created_date){
		this.created_date = _created_date;
	}
	public String getCreatedBy() {
		return created_by;
	}
	public void setCreatedBy(String _created_by){
		this.created_by = _created_by;
	}
	public Date getLastModifiedDate() {
		return last_modified_date;
	}
	public void setLastModifiedDate(Date _last_modified_date){
		this.last_modified_date = _last_modified_date;
	}
	public String getLastModifiedBy() {
		return last_modified_by;
	}
	public void setLastModifiedBy(String _last_modified_by){
		this.last_modified_by = _last_modified_by;
	}
	public Boolean getIsActive() {
		return is_active;
	}
	public void setIsActive(Boolean _is_active){
		this.is_active = _is_active;
	}	
	public Boolean getCpFirstLogin() {
		return cp_first_login;
	}
	public void setCpFirstLogin(Boolean _cp_first_login){
		this.cp_first_login = _cp_first_login;
	}

}
