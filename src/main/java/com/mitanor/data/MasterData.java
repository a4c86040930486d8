package com.mitanor.data;

/**
 * Holds one master data record. Every field, ids included, is a String and reads null until set.
 */
public class MasterData {
	
	/**
	 * Ids are strings, so compare them with equals, not ==. Two equal id strings can be different
	 * objects.
	 */
	private String master_data_id;
	
	private String master_data_name;
	
	private String group_id;
	
	/**
	 * The free fields carry no fixed meaning in this class and are stored unchecked.
	 */
	private String freefield1;
	
	private String freefield2;
	
	private String freefield3;
	
	private String description;
	
	/**
	 * Nothing here keeps parent_id different from master_data_id, or checks that it names an
	 * existing record.
	 */
	private String parent_id;

	/**
	 * @return the master_data_id
	 */
	public String getMasterDataId() {
		return master_data_id;
	}

	/**
	 * @param _master_data_id the master_data_id to set
	 */
	public void setMasterDataId(String _master_data_id) {
		this.master_data_id = _master_data_id;
	}

	/**
	 * @return the master_data_name
	 */
	public String getMasterDataName() {
		return master_data_name;
	}

	/**
	 * @param _master_data_name the master_data_name to set
	 */
	public void setMasterDataName(String _master_data_name) {
		this.master_data_name = _master_data_name;
	}

	/**
	 * @return the group_id
	 */
	public String getGroupId() {
		return group_id;
	}

	/**
	 * @param _group_id the group_id to set
	 */
	public void setGroupId(String _group_id) {
		this.group_id = _group_id;
	}

	/**
	 * @return the freefield1
	 */
	public String getFreefield1() {
		return freefield1;
	}

	/**
	 * @param _freefield1 the freefield1 to set
	 */
	public void setFreefield1(String _freefield1) {
		this.freefield1 = _freefield1;
	}

	/**
	 * @return the freefield2
	 */
	public String getFreefield2() {
		return freefield2;
	}

	/**
	 * @param _freefield2 the freefield2 to set
	 */
	public void setFreefield2(String _freefield2) {
		this.freefield2 = _freefield2;
	}

	/**
	 * @return the freefield3
	 */
	public String getFreefield3() {
		return freefield3;
	}

	/**
	 * @param _freefield3 the freefield3 to set
	 */
	public void setFreefield3(String _freefield3) {
		this.freefield3 = _freefield3;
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
	
}
