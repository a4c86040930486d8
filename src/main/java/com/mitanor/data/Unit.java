/*
 * Holds one unit of measure as a mutable record with its id, name, base-unit flag, and who created
 * and last modified it and when; each getter returns the stored field and each setter overwrites
 * it.
 */
package com.mitanor.data;

import java.util.Date;

public class Unit {

	private int 	unit_id;
	private String 	unit_name;	
	/**
	 * The flag is kept as an int rather than a boolean, so any int is accepted and it reads 0
	 * until set.
	 */
	private int 	Is_based_unit;
	/**
	 * Dates are stored and returned by reference, not copied.
	 */
	private Date	created_date;
	private Date	last_modified_date;	
	private long	created_by;
	private long	last_modified_by;
	
	public int getUnitId() {
		return unit_id;
	}
	public void setUnitId(int _unit_id) {
		this.unit_id = _unit_id;
	}
	public String getUnitName() {
		return unit_name;
	}
	public void setUnitName(String _unit_name){
		this.unit_name = _unit_name;
	}
	public int getIsBasedUnit() {
		return Is_based_unit;
	}
	public void setIsBasedUnit(int _Is_based_unit) {
		this.Is_based_unit = _Is_based_unit;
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
