package com.mitanor.data;

import java.util.Date;

/**
 * Holds one category record. Setters store what they are given without checks, so null or negative
 * values pass through.
 */
public class Categories {
	
	private int category_id = 0;
	
	/**
	 * Starts as an empty string rather than null, so getCategoryName gives "" on a new object
	 * until a setter passes null.
	 */
	private String category_name = "";
	
	private int status = 0;
	
	/**
	 * Unlike category_name, this starts as null, so callers must handle a null description on a
	 * fresh object.
	 */
	private String description = null;
	
	/**
	 * Reads 0 until set. Nothing here stops it from equaling category_id.
	 */
	private int parent_category_Id = 0;
	
	/**
	 * The Date is kept by reference, so changing it after setCreatedDate also changes this object.
	 */
	private Date created_date;
	
	private Date last_modified_date;
	
	private long created_by;
	
	private long last_modified_by;

	/**
	 * @return the category_id
	 */
	public int getCategoryId() {
		return category_id;
	}

	/**
	 * @param _category_id the category_id to set
	 */
	public void setCategoryId(int _category_id) {
		this.category_id = _category_id;
	}

	/**
	 * @return the category_name
	 */
	public String getCategoryName() {
		return category_name;
	}

	/**
	 * @param _category_name the category_name to set
	 */
	public void setCategoryName(String _category_name) {
		this.category_name = _category_name;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param _status the status to set
	 */
	public void setStatus(int _status) {
		this.status = _status;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param _description the description to set
	 */
	public void setDescription(String _description) {
		this.description = _description;
	}

	/**
	 * @return the parent_category_Id
	 */
	public int getParentCategoryId() {
		return parent_category_Id;
	}

	/**
	 * @param _parent_category_Id the parent_category_Id to set
	 */
	public void setParentCategoryId(int _parent_category_Id) {
		this.parent_category_Id = _parent_category_Id;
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
