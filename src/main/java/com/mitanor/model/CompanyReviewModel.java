/*
 * Stores, changes, removes and reads CompanyReview records through stored procedures, using one
 * lazily created shared instance. Each method takes a fresh connection from ADO, binds the
 * review's eight values by position or reads them back by column name, and closes everything in a
 * finally block. Failures in the database work are logged and become -1, null or a partial list.
 * Exceptions from closing still reach the caller.
 */
package com.mitanor.model;

import com.mitanor.data.CompanyReview;
import com.mitanor.service.ADO;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CompanyReviewModel {
	private static CompanyReviewModel _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());
	
	/**
	 * Same double-checked creation as in CompanyModel: the check repeated under the lock stops two
	 * racing threads from each building an instance.
	 */
	public static CompanyReviewModel getInstance() throws IOException {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new CompanyReviewModel();
				}
			} finally {
				createLock_.unlock();
			}
		}
		return _instance;
	}
	
	//method thêm mới đối tượng CompanyReview
	public int addCompanyReview(CompanyReview companyreview) throws SQLException{
		// Returns the first column of the first returned row, or -1 if no row comes back or an
		// SQLException is caught and logged.
		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;
		int uid = -1;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_review_add_new(?,?,?,?,?,?,?,?)}");
			int count = 1;
			// The review's own id is bound first even when adding, in the same slot the update
			// call uses.
			cs.setLong(count++, companyreview.getCompanyReviewId());
			cs.setLong(count++, companyreview.getReviewById());
			cs.setDouble(count++, companyreview.getStarRate());
			cs.setString(count++, companyreview.getSubject());
			cs.setString(count++, companyreview.getComment());
			// Date.valueOf parses only the yyyy-[m]m-[d]d form, so getReviewDate().toString() must
			// produce it or an IllegalArgumentException escapes, because only SQLException is
			// caught. A null review date likewise throws NullPointerException here.
			cs.setDate(count++, Date.valueOf(companyreview.getReviewDate().toString()));
			cs.setInt(count++, companyreview.getIsShowListing());
			cs.setInt(count++, companyreview.getIsApproved());
			rs = cs.executeQuery();
			if (rs.next()){
				uid = rs.getInt(1);			
			}
		}
        catch(SQLException ex) {
            logger.error("CompanyReviewModel.addCompanyReview : " + ex.getMessage(), ex);
        }
		finally{
			if (connection != null) connection.close();
			if (rs != null) rs.close();
			if (cs != null) cs.close();
		}
		return uid;
	}
	//method cập nhật đối tượng CompanyReview
	public int updateCompanyReview(CompanyReview companyreview) throws SQLException{
		// Binds the same eight values in the same order as addCompanyReview but reads no row. uid
		// is 1 only when execute() reports a result set first, and stays -1 when the procedure
		// returns just an update count or fails.
		Connection connection = null;
		CallableStatement cs = null;
		int uid = -1;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_review_update(?,?,?,?,?,?,?,?)}");
			int count = 1;
			cs.setLong(count++, companyreview.getCompanyReviewId());
			cs.setLong(count++, companyreview.getReviewById());
			cs.setDouble(count++, companyreview.getStarRate());
			cs.setString(count++, companyreview.getSubject());
			cs.setString(count++, companyreview.getComment());
			cs.setDate(count++, Date.valueOf(companyreview.getReviewDate().toString()));
			cs.setInt(count++, companyreview.getIsShowListing());
			cs.setInt(count++, companyreview.getIsApproved());
			if (cs.execute()){
				uid = 1;			
			}
		}
        catch(SQLException ex) {
            logger.error("CompanyReviewModel.updateCompanyReview : " + ex.getMessage(), ex);
        }
		finally{
			if (connection != null) connection.close();
			if (cs != null) cs.close();
		}
		return uid;
	}
	//method xóa đối tượng theo ID
	public int deleteCompanyReview(long company_review_id) throws SQLException{
		// As in updateCompanyReview, success shows only when execute() returns true, so a delete
		// whose procedure returns no rows yields -1.
		Connection connection = null;
		CallableStatement cs = null;
		int uid = -1;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_review_delete(?)}");
			cs.setLong(1, company_review_id);
			if (cs.execute()){
				uid = 1;
			}
		}
        catch(SQLException ex) {
            logger.error("CompanyReviewModel.deleteCompanyReview : " + ex.getMessage(), ex);
        }
		finally{
			if (connection != null) connection.close();
			if (cs != null) cs.close();
		}
		return uid;
	}
	//method lấy thông tin đối tượng theo ID
	public CompanyReview getCompanyReviewById(long company_review_id) throws SQLException{
		// Returns null when no row matches. Any exception, not only SQLException, is logged; if it
		// comes after the row was found, the partly filled review is returned.
		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;
		CompanyReview companyreview = null;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_review_get_by_id(?)}");
			cs.setLong(1, company_review_id);
			rs = cs.executeQuery();
			if (rs.next()){
				companyreview = new CompanyReview();
				companyreview.setCompanyReviewId(rs.getLong("company_review_id"));
				companyreview.setReviewById(rs.getLong("review_by_id"));
				companyreview.setStarRate(rs.getDouble("star_rate"));
				companyreview.setSubject(rs.getString("subject"));
				companyreview.setComment(rs.getString("comment"));
				// getDate returns null for SQL NULL, so a review read here can carry a null date,
				// which addCompanyReview and updateCompanyReview cannot bind back.
				companyreview.setReviewDate(rs.getDate("review_date"));
				companyreview.setIsShowListing(rs.getInt("is_show_listing"));
				companyreview.setIsApproved(rs.getInt("is_approved"));
			}
		}
		catch(Exception ex){
		    logger.error("CompanyReviewModel.getObjectCompanyReview : " + ex.getMessage(), ex);
		}
		finally{
			if (connection != null) connection.close();
			if (rs != null)	rs.close();
			if (cs != null) cs.close();
		}
		return companyreview;
	}
	//method lấy toàn bộ danh sách đối tượng CompanyReview trong hệ thống
	public List<CompanyReview> getListCompanyReview() throws SQLException{
		// The procedure takes no arguments, so every row it returns is mapped. An empty result
		// gives an empty list, and an error mid-loop keeps the rows read before it.
		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;
		List<CompanyReview> listCompanyReview = new ArrayList<CompanyReview>();
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_review_get_list()}");
			rs = cs.executeQuery();
			while(rs.next()) {
				CompanyReview companyreview = new CompanyReview();
				companyreview.setCompanyReviewId(rs.getLong("company_review_id"));
				companyreview.setReviewById(rs.getLong("review_by_id"));
				companyreview.setStarRate(rs.getDouble("star_rate"));
				companyreview.setSubject(rs.getString("subject"));
				companyreview.setComment(rs.getString("comment"));
				companyreview.setReviewDate(rs.getDate("review_date"));
				companyreview.setIsShowListing(rs.getInt("is_show_listing"));
				companyreview.setIsApproved(rs.getInt("is_approved"));
				listCompanyReview.add(companyreview);
			}
		}
		catch(Exception ex){
		    logger.error("CompanyReviewModel.getListObjectCompanyReview : " + ex.getMessage(), ex);
		}
		finally{
			// As elsewhere, an SQLException from these closes propagates to the caller and skips
			// the remaining closes.
			if (connection != null) connection.close();
			if (rs != null) rs.close();
			if (cs != null) cs.close();
		}
		return listCompanyReview;
	}
}
