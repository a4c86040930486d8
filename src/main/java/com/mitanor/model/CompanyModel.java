/*
 * Moves Company records between Java objects and database stored procedures. A single lazily
 * created shared instance serves every call. Each method gets a fresh connection from ADO, binds
 * Company fields by position or reads result columns by name, and closes its resources in a
 * finally block. Errors during the database work are logged and become -1, null, or an empty or
 * partial list. Exceptions thrown while closing resources still reach the caller. No connection or
 * statement is kept between calls.
 */
package com.mitanor.model;

import com.mitanor.data.Company;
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

/**
 * Keeps no database state between calls: each method opens its own connection and closes it before
 * returning. The only shared fields are the singleton reference, its lock and the logger.
 */
public class CompanyModel {
	/**
	 * Stays null until the first getInstance call, and once set it is never replaced.
	 */
	private static CompanyModel _instance = null;
	/**
	 * Static, so every thread racing through getInstance contends on the same lock.
	 */
	private static final Lock createLock_ = new ReentrantLock();
	/**
	 * getClass() yields the runtime class, so a subclass would log under its own name.
	 */
	protected final Logger logger = Logger.getLogger(getClass());
	
	public static CompanyModel getInstance() throws IOException {
		// This unlocked check lets callers skip the lock once the instance exists. The second
		// check under the lock stops two threads that both saw null from each building an
		// instance.
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new CompanyModel();
				}
			} finally {
				// Unlocking in finally releases the lock even if the constructor throws.
				createLock_.unlock();
			}
		}
		return _instance;
	}
	
	//method thêm mới đối tượng Company
	public int addCompany(Company company) throws SQLException{
		// Returns the int in the first column of the first row the procedure returns. It returns
		// -1 when no row comes back, or when an SQLException is raised while connecting, binding
		// or executing; that exception is logged and not rethrown.
		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;
		int uid = -1;
		try {
			connection = ADO.getConnection();
			// The call has 26 placeholders, and the binds below fill them strictly by position, so
			// the setter order must match the procedure's parameter order exactly. Adding a field
			// means adding a placeholder and a bind in the same slot.
			cs = connection.prepareCall("{call sp_company_add_new(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			// Post-increment binds the current index and then advances it: the first bind goes to
			// 1 and the last to 26, leaving count at 27.
			int count = 1;
			cs.setString(count++, company.getCompanyCode());
			cs.setString(count++, company.getCompanyName());
			cs.setString(count++, company.getAddress());
            cs.setString(count++, company.getAddress2());
            cs.setString(count++, company.getState());
            cs.setString(count++, company.getCity());
            cs.setString(count++, company.getZipCode());
            cs.setInt(count++, company.getCountryId());
            cs.setString(count++, company.getProvinceCode());
            cs.setString(count++, company.getDictrictCode());
            cs.setString(count++, company.getWardsCode());
            cs.setDouble(count++, company.getLongitude());
            cs.setDouble(count++, company.getLatitude());
            cs.setString(count++, company.getPhone1());
            cs.setString(count++, company.getPhone2());
            cs.setString(count++, company.getCellPhone());
            cs.setString(count++, company.getFax());
            cs.setString(count++, company.getEmail());
            cs.setString(count++, company.getVatNumber());
            cs.setString(count++, company.getLogoPath());
            cs.setLong(count++, company.getParentCompanyId());
            cs.setInt(count++, company.getCompanyTypeId());
            // The 23rd and 24th parameters are always sent as SQL NULL, whatever the Company
            // object holds.
            cs.setDate(count++, null);
            cs.setDate(count++, null);
            cs.setLong(count++, company.getCreatedBy());
            cs.setLong(count++, company.getLastModifiedBy());
			rs = cs.executeQuery();
			// Only the first row is read; any further rows are ignored.
			if (rs.next()){
				uid = rs.getInt(1);			
			}
		}
        catch(SQLException ex) {
            logger.error("CompanyModel.addCompany : " + ex.getMessage(), ex);
        }
		finally{
			// These closes run on every path. An SQLException from any of them leaves the method
			// instead of being logged, and skips the closes that follow it.
			if (connection != null) connection.close();
			if (rs != null) rs.close();
			if (cs != null) cs.close();
		}
		return uid;
	}
	//method cập nhật đối tượng Company
	public int updateCompany(Company company) throws SQLException{
		// Same flow as addCompany, but the call has 27 placeholders: the company id goes first,
		// then the same 26 values in the same order. The two bind lists must be kept aligned.
		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;
		int uid = -1;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_update(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			int count = 1;
			cs.setLong(count++, company.getCompanyId());
			cs.setString(count++, company.getCompanyCode());
			cs.setString(count++, company.getCompanyName());
			cs.setString(count++, company.getAddress());
            cs.setString(count++, company.getAddress2());
            cs.setString(count++, company.getState());
            cs.setString(count++, company.getCity());
            cs.setString(count++, company.getZipCode());
            cs.setInt(count++, company.getCountryId());
            cs.setString(count++, company.getProvinceCode());
            cs.setString(count++, company.getDictrictCode());
            cs.setString(count++, company.getWardsCode());
            cs.setDouble(count++, company.getLongitude());
            cs.setDouble(count++, company.getLatitude());
            cs.setString(count++, company.getPhone1());
            cs.setString(count++, company.getPhone2());
            cs.setString(count++, company.getCellPhone());
            cs.setString(count++, company.getFax());
            cs.setString(count++, company.getEmail());
            cs.setString(count++, company.getVatNumber());
            cs.setString(count++, company.getLogoPath());
            cs.setLong(count++, company.getParentCompanyId());
            cs.setInt(count++, company.getCompanyTypeId());
            cs.setDate(count++, null);
            cs.setDate(count++, null);
            cs.setLong(count++, company.getCreatedBy());
            cs.setLong(count++, company.getLastModifiedBy());
			// As when adding, the result is the first column of the first returned row, or -1 when
			// there is none or an SQLException occurred.
			rs = cs.executeQuery();
			if (rs.next()){
				uid = rs.getInt(1);			
			}
		}
        catch(SQLException ex) {
            logger.error("CompanyModel.updateCompany : " + ex.getMessage(), ex);
        }
		finally{
			if (connection != null) connection.close();
			if (rs != null) rs.close();
			if (cs != null) cs.close();
		}
		return uid;
	}
	//method xóa đối tượng theo ID
	public int deleteCompany(long _id) throws SQLException{
		// No ResultSet is read here; the outcome comes only from what execute() reports.
		Connection connection = null;
		CallableStatement cs = null;
		int uid = -1;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_delete(?)}");
			cs.setLong(1, _id);
			// execute() returns true only when the first result is a result set, so uid becomes 1
			// only if the procedure returns rows. If it reports just an update count, -1 is
			// returned even though no exception occurred.
			if (cs.execute()){
				uid = 1;
			}
		}
        catch(SQLException ex) {
            logger.error("CompanyModel.deleteCompany : " + ex.getMessage(), ex);
        }
		finally{
			if (connection != null) connection.close();
			if (cs != null) cs.close();
		}
		return uid;
	}
	//method lấy thông tin đối tượng theo ID
	public Company getCompanyById(long _id) throws SQLException{
		// Returns null when no row matches the id or when an exception is thrown before a row is
		// found. The catch takes any Exception, so runtime errors during mapping are logged too,
		// and a row that fails partway is returned partly filled.
		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;
		Company company = null;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_get_by_id(?)}");
			cs.setLong(1, _id);
			rs = cs.executeQuery();
			// Columns are read by label, so they must match the names the procedure returns.
			// getLong, getInt and getDouble give 0 for SQL NULL, so for example a missing parent
			// company id comes back as 0.
			if (rs.next()){
				company = new Company();
				company.setCompanyId(rs.getLong("company_id"));
				company.setCompanyCode(rs.getString("company_code"));
				company.setCompanyName(rs.getString("company_name"));
				company.setAddress(rs.getString("address"));
	            company.setAddress2(rs.getString("address2"));
	            company.setState(rs.getString("state"));
	            company.setCity(rs.getString("city"));
	            company.setZipCode(rs.getString("zip_code"));
	            company.setCountryId(rs.getInt("country_id"));
	            company.setProvinceCode(rs.getString("province_code"));
	            company.setDictrictCode(rs.getString("dictrict_code"));
	            company.setWardsCode(rs.getString("wards_code"));
	            company.setLongitude(rs.getDouble("longitude"));
	            company.setLatitude(rs.getDouble("latitude"));
	            company.setPhone1(rs.getString("phone1"));
	            company.setPhone2(rs.getString("phone2"));
	            company.setCellPhone(rs.getString("cell_phone"));
	            company.setFax(rs.getString("fax"));
	            company.setEmail(rs.getString("email"));
	            company.setVatNumber(rs.getString("vat_number"));
	            company.setLogoPath(rs.getString("logo_path"));
	            company.setParentCompanyId(rs.getLong("parent_company_id"));
	            company.setCompanyTypeId(rs.getInt("company_type_id"));
	            company.setCreatedBy(rs.getLong("created_by"));
	            company.setLastModifiedBy(rs.getLong("last_modified_by"));
			}
		}
		catch(Exception ex){
		    logger.error("CompanyModel.getObjectCompany : " + ex.getMessage(), ex);
		}
		finally{
			if (connection != null) connection.close();
			if (rs != null)	rs.close();
			if (cs != null) cs.close();
		}
		return company;
	}
	//method lấy toàn bộ danh sách đối tượng Company trong hệ thống
	public List<Company> getListCompany() throws SQLException{
		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;
		// Created before the query, so no rows gives an empty list, never null.
		List<Company> listCompany = new ArrayList<Company>();
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_company_get_list(?)}");
            // Passes 0 to the same procedure that getListBranch calls with a real company id; what
            // 0 selects is decided inside the procedure.
            cs.setLong(1, 0);
			rs = cs.executeQuery();
			// Each mapped Company is added as soon as it is built. An error partway through
			// therefore yields the rows read so far, not an exception.
			while(rs.next()) {
				Company company = new Company();
				company.setCompanyId(rs.getLong("company_id"));
				company.setCompanyCode(rs.getString("company_code"));
				company.setCompanyName(rs.getString("company_name"));
				company.setAddress(rs.getString("address"));
	            company.setAddress2(rs.getString("address2"));
	            company.setState(rs.getString("state"));
	            company.setCity(rs.getString("city"));
	            company.setZipCode(rs.getString("zip_code"));
	            company.setCountryId(rs.getInt("country_id"));
	            company.setProvinceCode(rs.getString("province_code"));
	            company.setDictrictCode(rs.getString("dictrict_code"));
	            company.setWardsCode(rs.getString("wards_code"));
	            company.setLongitude(rs.getDouble("longitude"));
	            company.setLatitude(rs.getDouble("latitude"));
	            company.setPhone1(rs.getString("phone1"));
	            company.setPhone2(rs.getString("phone2"));
	            company.setCellPhone(rs.getString("cell_phone"));
	            company.setFax(rs.getString("fax"));
	            company.setEmail(rs.getString("email"));
	            company.setVatNumber(rs.getString("vat_number"));
	            company.setLogoPath(rs.getString("logo_path"));
	            company.setParentCompanyId(rs.getLong("parent_company_id"));
	            company.setCompanyTypeId(rs.getInt("company_type_id"));
	            company.setCreatedBy(rs.getLong("created_by"));
	            company.setLastModifiedBy(rs.getLong("last_modified_by"));
	            listCompany.add(company);
			}
		}
		catch(Exception ex){
		    logger.error("CompanyModel.getListObjectCompany : " + ex.getMessage(), ex);
		}
		finally{
			if (connection != null) connection.close();
			if (rs != null) rs.close();
			if (cs != null) cs.close();
		}
		return listCompany;
	}
	//method lấy chi nhánh theo công ty
   public List<Company> getListBranch(long company_id) throws SQLException{
            // Identical to getListCompany except that the caller's company_id is passed to
            // sp_company_get_list instead of 0. The column mapping must stay in step with the
            // other two readers.
            Connection connection = null;
            ResultSet rs = null;
            CallableStatement cs = null;
            List<Company> listCompany = new ArrayList<Company>();
            try {
                connection = ADO.getConnection();
                cs = connection.prepareCall("{call sp_company_get_list(?)}");
                cs.setLong(1, company_id);
                rs = cs.executeQuery();
                while(rs.next()) {
                    Company company = new Company();
                    company.setCompanyId(rs.getLong("company_id"));
                    company.setCompanyCode(rs.getString("company_code"));
                    company.setCompanyName(rs.getString("company_name"));
                    company.setAddress(rs.getString("address"));
                    company.setAddress2(rs.getString("address2"));
                    company.setState(rs.getString("state"));
                    company.setCity(rs.getString("city"));
                    company.setZipCode(rs.getString("zip_code"));
                    company.setCountryId(rs.getInt("country_id"));
                    company.setProvinceCode(rs.getString("province_code"));
                    company.setDictrictCode(rs.getString("dictrict_code"));
                    company.setWardsCode(rs.getString("wards_code"));
                    company.setLongitude(rs.getDouble("longitude"));
                    company.setLatitude(rs.getDouble("latitude"));
                    company.setPhone1(rs.getString("phone1"));
                    company.setPhone2(rs.getString("phone2"));
                    company.setCellPhone(rs.getString("cell_phone"));
                    company.setFax(rs.getString("fax"));
                    company.setEmail(rs.getString("email"));
                    company.setVatNumber(rs.getString("vat_number"));
                    company.setLogoPath(rs.getString("logo_path"));
                    company.setParentCompanyId(rs.getLong("parent_company_id"));
                    company.setCompanyTypeId(rs.getInt("company_type_id"));
                    company.setCreatedBy(rs.getLong("created_by"));
                    company.setLastModifiedBy(rs.getLong("last_modified_by"));
                    listCompany.add(company);
                }
            }
            catch(Exception ex){
                logger.error("CompanyModel.getListObjectCompany : " + ex.getMessage(), ex);
            }
            finally{
                // Closing works as in the other methods; the list returned holds whatever was
                // collected before any error.
                if (connection != null) connection.close();
                if (rs != null) rs.close();
                if (cs != null) cs.close();
            }
            return listCompany;
    }
}
