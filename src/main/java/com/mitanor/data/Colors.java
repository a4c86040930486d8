package com.mitanor.data;

import java.util.Date;

/**
 * Holds one color record. Every field starts at the Java default, so getColorName returns null and
 * getColorId returns 0 until set.
 */
public class Colors {
	
	private int color_id;
	
	private String color_name;
	
	/**
	 * Dates are stored and returned by reference. A caller that mutates the returned Date changes
	 * this object's value.
	 */
	private Date created_date;
	
	private Date last_modified_date;
	
	private long created_by;
	
	private long last_modified_by;

	/**
	 * @return the color_id
	 */
	public int getColorId() {
		return color_id;
	}

	/**
	 * @param _color_id the color_id to set
	 */
	public void setColorId(int _color_id) {
		this.color_id = _color_id;
	}

	/**
	 * @return the color_name
	 */
	public String getColorName() {
		return color_name;
	}

	/**
	 * @param _color_name the color_name to set
	 */
	public void setColorName(String _color_name) {
		this.color_name = _color_name;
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
