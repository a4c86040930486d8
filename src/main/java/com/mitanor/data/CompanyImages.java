package com.mitanor.data;

/**
 * Holds one image link for a company. Nothing here keeps image_order unique or gap-free among
 * images of the same company_id.
 */
public class CompanyImages {

	private long company_image_id;
	
	private long company_id;
	
	private String image_path;
	
	/**
	 * Defaults to 0. Two images left unset therefore share order 0.
	 */
	private int image_order;

	/**
	 * @return the company_image_id
	 */
	public long getCompanyImageId() {
		return company_image_id;
	}

	/**
	 * @param _company_image_id the company_image_id to set
	 */
	public void setCompanyImageId(long _company_image_id) {
		this.company_image_id = _company_image_id;
	}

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
	 * @return the image_path
	 */
	public String getImagePath() {
		return image_path;
	}

	/**
	 * @param _image_path the image_path to set
	 */
	public void setImagePath(String _image_path) {
		this.image_path = _image_path;
	}

	/**
	 * @return the image_order
	 */
	public int getImageOrder() {
		return image_order;
	}

	/**
	 * @param _image_order the image_order to set
	 */
	public void setImageOrder(int _image_order) {
		this.image_order = _image_order;
	}
}
