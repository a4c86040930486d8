/*
 * Stores and fetches image records linked to a company through stored procedures over JDBC. Each
 * method opens a connection from ADO, binds values by position and runs one call, then closes the
 * connection, result set and statement in finally. Caught SQL errors are logged and turned into
 * -1, null or an empty list. Ids are passed as long values, but addCompanyImages reads the value
 * it returns with getInt. getListCompanyImages sends a company id to the procedure.
 */
package com.mitanor.model;

import com.mitanor.data.CompanyImages;
import com.mitanor.service.ADO;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CompanyImagesModel {
	private static CompanyImagesModel _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(this.getClass());

	public static CompanyImagesModel getInstance() throws IOException {
		// On first use the object is created under createLock_, with the null test repeated inside
		// the lock so that racing callers build only one.
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new CompanyImagesModel();
				}
			} finally {
				createLock_.unlock();
			}
		}
		return _instance;
	}

	/**
	 * psave on CompanyImages
	 *
	 */
	public int addCompanyImages(CompanyImages companyimages) throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs=null;
		// Stays -1 unless the procedure returns a row; then the first column of that row, read as
		// an int, is returned.
		int uid = -1;
		try {

			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_images_add_new(?,?,?)}");

			// Three positions: company id at 1, image path at 2 and image order at 3; no audit or
			// date fields are sent.
			int count = 1;
			cs.setLong(count++, companyimages.getCompanyId());
			cs.setString(count++, companyimages.getImagePath());
			cs.setInt(count++, companyimages.getImageOrder());

			rs = cs.executeQuery();
			if (rs.next()) {
				uid = rs.getInt(1);
			}

		} catch (SQLException ex) {
			logger.error("CompanyImagesModel.addCompanyImages : "+ex.getMessage(), ex);
		} finally {
			if(connection != null){
				connection.close();
			}
			if (rs != null)
				rs.close();
			if (cs != null)
				cs.close();
		}
		return uid;
	}

	/**
	 * pupdate on CompanyImages
	 *
	 */
	public int updateCompanyImages(CompanyImages companyimages) throws SQLException {

		Connection connection = null;
		CallableStatement cs = null;
		int uid = -1;
		try {

			connection = ADO.getConnection();
			// Four positions: the image id first, then the same three fields as the add call, in
			// the same order.
			cs = connection.prepareCall("{call sp_company_images_update(?,?,?,?)}");

			int count = 1;
			cs.setLong(count++, companyimages.getCompanyImageId());
			cs.setLong(count++, companyimages.getCompanyId());
			cs.setString(count++, companyimages.getImagePath());
			cs.setInt(count++, companyimages.getImageOrder());
			// 1 only when execute reports a result set as the first result; an update count or a
			// caught SQLException leaves -1.
			if (cs.execute()) {
				uid = 1;
			}
		} catch (SQLException ex) {
			logger.error("CompanyImagesModel.updateCompanyImages : "+ex.getMessage(), ex);
		} finally {
			if(connection != null){
				connection.close();
			}
			if (cs != null)
				cs.close();
		}
		return uid;
	}
	/**
	 * pdelete on CompanyImages
	 *
	 */
	public int deleteCompanyImages( long company_image_id)throws SQLException {

		Connection connection = null;
		CallableStatement cs=null;
		int uid = -1;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_images_delete(?)}");
			cs.setLong(1, company_image_id);
			// Like the update, the result is 1 only when the procedure's first result is a result
			// set.
			if(cs.execute())
				uid = 1;
		} catch (SQLException ex) {
			logger.error("CompanyImagesModel.deleteCompanyImages : "+ex.getMessage(), ex);
		} finally {
			if(connection != null){
				connection.close();
			}
			if (cs != null)
				cs.close();
		}
		return uid;
	}
	/**
	 * pgetById on CompanyImages
	 *
	 */
	public CompanyImages getCompanyImagesById( long company_image_id)throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs=null;
		CompanyImages companyimages=null;
		try{
			connection = ADO.getConnection();
			cs =  connection.prepareCall("{call sp_company_images_get_by_id(?)}");
			cs.setLong(1, company_image_id);
			rs = cs.executeQuery();
			// No row or any caught exception leaves null; getLong and getInt read SQL NULL columns
			// as 0.
			if (rs.next()) {
				companyimages = new CompanyImages();

				companyimages.setCompanyImageId(rs.getLong("company_image_id"));
				companyimages.setCompanyId(rs.getLong("company_id"));
				companyimages.setImagePath(rs.getString("image_path"));
				companyimages.setImageOrder(rs.getInt("image_order"));
			}
		}catch(Exception ex){
			logger.error("CompanyImagesModel.getObjectCompanyImages : "+ex.getMessage(), ex);
		}finally{
			if(connection != null){
				connection.close();
			}
			if (rs != null)
				rs.close();
			if (cs != null)
				cs.close();
		}
		return companyimages;
	}
	/**
	 * pgetList on CompanyImages
	 *
	 */
	public List<CompanyImages> getListCompanyImages(long company_id)throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs=null;
		// Created before the call, so failures still return a list; rows keep the order in which
		// the procedure returns them, and this code does not sort them.
		List<CompanyImages> listCompanyImages=new ArrayList<CompanyImages>();
		try{
			connection = ADO.getConnection();
			cs =  connection.prepareCall("{call sp_company_images_get_list(?)}");
			// The company id is the only parameter the list procedure receives.
			cs.setLong(1, company_id);
			rs = cs.executeQuery();
			while (rs.next()) {
				CompanyImages companyimages = new CompanyImages();

				companyimages.setCompanyImageId(rs.getLong("company_image_id"));
				companyimages.setCompanyId(rs.getLong("company_id"));
				companyimages.setImagePath(rs.getString("image_path"));
				companyimages.setImageOrder(rs.getInt("image_order"));
				listCompanyImages.add(companyimages);
			}

		}catch(Exception ex){
			logger.error("CompanyImagesModel.getListObjectCompanyImages : "+ex.getMessage(), ex);
		}finally{
			if(connection != null){
				connection.close();
			}
			if (rs != null)
				rs.close();
			if (cs != null)
				cs.close();
		}
		return listCompanyImages;
	}
}
