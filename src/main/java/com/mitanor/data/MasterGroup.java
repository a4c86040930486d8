package com.mitanor.data;

/**
 * Holds one master group record. The ids are strings, so compare them with equals, not ==.
 */
public class MasterGroup {
	
	private String master_group_id;
	
	private String master_group_name;
	
	private String prefix;
	
	private String parent_id;
	
	private String remark;
	
	/**
	 * Reads 0 until set. No ordering among groups is enforced here.
	 */
	private int priority;
	
	/**
	 * This is a Boolean wrapper that starts as null. Unboxing getCreatedId into a boolean before
	 * it is set throws NullPointerException.
	 */
	private Boolean created_id;

	/**
	 * @return the master_group_id
	 */
	public String getMasterGroupId() {
		return master_group_id;
	}

	/**
	 * @param _master_group_id the master_group_id to set
	 */
	public void setMasterGroupId(String _master_group_id) {
		this.master_group_id = _master_group_id;
	}

	/**
	 * @return the master_group_name
	 */
	public String getMasterGroupName() {
		return master_group_name;
	}

	/**
	 * @param _master_group_name the master_group_name to set
	 */
	public void setMasterGroupName(String _master_group_name) {
		this.master_group_name = _master_group_name;
	}

	/**
	 * @return the prefix
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * @param _prefix the prefix to set
	 */
	public void setPrefix(String _prefix) {
		this.prefix = _prefix;
	}

	/**
	 * @return the parent_id
	 */
	public String getParentId() {
		return parent_id;
	}

	/**
	 * @param _parent_id the parent_id to set
	 */
	public void setParentId(String _parent_id) {
		this.parent_id = _parent_id;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param _remark the remark to set
	 */
	public void setRemark(String _remark) {
		this.remark = _remark;
	}

	/**
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * @param _priority the priority to set
	 */
	public void setPriority(int _priority) {
		this.priority = _priority;
	}

	/**
	 * @return the created_id
	 */
	public Boolean getCreatedId() {
		return created_id;
	}

	/**
	 * @param _created_id the created_id to set
	 */
	public void setCreatedId(Boolean _created_id) {
		this.created_id = _created_id;
	}
}
