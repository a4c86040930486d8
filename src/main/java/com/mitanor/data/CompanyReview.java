package com.mitanor.data;

import java.util.Date;

/**
 * Holds one review record. Nothing here ties it to a company id.
 */
public class CompanyReview {

	private long company_review_id;
	
	private long review_by_id;
	
	/**
	 * A double with no range check, so values such as 4.5, -1.0 or 99.0 are all kept.
	 */
	private double star_rate;
	
	private String subject;
	
	private String comment;
	
	/**
	 * The review date is stored and returned by reference, not copied.
	 */
	private Date review_date;
	
	/**
	 * These flags are int rather than boolean, so any int is accepted. Both read 0 until set.
	 */
	private int is_show_listing;
	
	private int is_approved;

	/**
	 * @return the company_review_id
	 */
	public long getCompanyReviewId() {
		return company_review_id;
	}

	/**
	 * @param _company_review_id the company_review_id to set
	 */
	public void setCompanyReviewId(long _company_review_id) {
		this.company_review_id = _company_review_id;
	}

	/**
	 * @return the review_by_id
	 */
	public long getReviewById() {
		return review_by_id;
	}

	/**
	 * @param _review_by_id the review_by_id to set
	 */
	public void setReviewById(long _review_by_id) {
		this.review_by_id = _review_by_id;
	}

	/**
	 * @return the star_rate
	 */
	public double getStarRate() {
		return star_rate;
	}

	/**
	 * @param _star_rate the star_rate to set
	 */
	public void setStarRate(double _star_rate) {
		this.star_rate = _star_rate;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param _subject the subject to set
	 */
	public void setSubject(String _subject) {
		this.subject = _subject;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param _comment the comment to set
	 */
	public void setComment(String _comment) {
		this.comment = _comment;
	}

	/**
	 * @return the review_date
	 */
	public Date getReviewDate() {
		return review_date;
	}

	/**
	 * @param _review_date the review_date to set
	 */
	public void setReviewDate(Date _review_date) {
		this.review_date = _review_date;
	}

	/**
	 * @return the is_show_listing
	 */
	public int getIsShowListing() {
		return is_show_listing;
	}

	/**
	 * @param _is_show_listing the is_show_listing to set
	 */
	public void setIsShowListing(int _is_show_listing) {
		this.is_show_listing = _is_show_listing;
	}

	/**
	 * @return the is_approved
	 */
	public int getIsApproved() {
		return is_approved;
	}

	/**
	 * @param _is_approved the is_approved to set
	 */
	public void setIsApproved(int _is_approved) {
		this.is_approved = _is_approved;
	}
}
