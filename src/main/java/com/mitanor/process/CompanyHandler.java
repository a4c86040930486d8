/*
 * Turns request parameter maps into calls on the shared CompanyModel and returns each result as a
 * string. Every method wraps the incoming Map<String, String[]> in a ParamMapParser and reads
 * named fields. Numeric and date fields are converted with the standard parse methods, then a
 * Company or an id goes to the model. Write results and caught failures pass through
 * FormatResponse from JsonResponse with a numeric code, while successful reads return plain Gson
 * JSON instead. One handler instance is shared, created lazily by getInstance, and holds no
 * per-request state, so the methods may be called in any order.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Company;
import com.mitanor.model.CompanyModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CompanyHandler extends JsonResponse {

    /**
     * Lazily created shared handler; stays null until the first getInstance call.
     */
    private static CompanyHandler _instance = null;
    /**
     * Guards creation of _instance so that concurrent first calls to getInstance construct at most
     * one handler.
     */
    private static final Lock createLock_ = new ReentrantLock();
    /**
     * Named after the runtime class; every method logs its caught exceptions here, with the class
     * and method name as a message prefix.
     */
    protected final Logger logger = Logger.getLogger(getClass());

    /**
     * Private so that instances come only from getInstance.
     */
    private CompanyHandler() {
    }

    /**
     * The first null check skips the lock once the handler exists. The second check, made while
     * holding the lock, stops a thread that waited on the lock from building a second handler
     * after another thread already did.
     */
    public static CompanyHandler getInstance() {
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new CompanyHandler();
                }
            } finally {
                // Unlocking in finally releases the lock even if the constructor throws, so later
                // callers are not blocked.
                createLock_.unlock();
            }
        }
        return _instance;
    }

    /**
     * addcompany
     */
    public String addCompany(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        // Starts at -1, so a failure while reading or parsing parameters, before the model is
        // called, is reported with code -1; only after addCompany returns does err hold the
        // model's result.
        int err = -1;
        try {
            // Parser paramMaps.
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            // prepare copy value of parameter.
            String company_code = paramParser.getParameter("company_code");
            String company_name = paramParser.getParameter("company_name");
            String address = paramParser.getParameter("address");
            String address2 = paramParser.getParameter("address2");
            String city = paramParser.getParameter("city");
            String zip_code = paramParser.getParameter("zip_code");
            String country_id = paramParser.getParameter("country_id");
            String province_code = paramParser.getParameter("province_code");
            String dictrict_code = paramParser.getParameter("dictrict_code");
            String wards_code = paramParser.getParameter("wards_code");
            String longitude = paramParser.getParameter("longitude");
            String latitude = paramParser.getParameter("latitude");
            String phone1 = paramParser.getParameter("phone1");
            String phone2 = paramParser.getParameter("phone2");
            String cell_phone = paramParser.getParameter("cell_phone");
            String fax = paramParser.getParameter("fax");
            String email = paramParser.getParameter("email");
            String vat_number = paramParser.getParameter("vat_number");
            String logo_path = paramParser.getParameter("logo_path");
            String parent_company_id = paramParser.getParameter("parent_company_id");
            String company_type_id = paramParser.getParameter("company_type_id");
            String created_date = paramParser.getParameter("created_date");
            String last_modified_date = paramParser.getParameter("last_modified_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_by = paramParser.getParameter("last_modified_by");
            // create object company with argument.       
            Company company = new Company();
            company.setCompanyCode(company_code);
            company.setCompanyName(company_name);
            company.setAddress(address);
            company.setAddress2(address2);
            company.setCity(city);
            company.setZipCode(zip_code);
            // Integer.parseInt throws NumberFormatException, a subclass of
            // IllegalArgumentException, so "84" gives 84 while "abc" or an empty value jumps to
            // the catch below with the parse message.
            company.setCountryId(Integer.parseInt(country_id));
            company.setProvinceCode(province_code);
            company.setDictrictCode(dictrict_code);
            company.setWardsCode(wards_code);
            // Longitude and latitude are parsed as doubles, e.g. "106.7" becomes 106.7.
            company.setLongitude(Double.parseDouble(longitude));
            company.setLatitude(Double.parseDouble(latitude));
            company.setPhone1(phone1);
            company.setPhone2(phone2);
            company.setCellPhone(cell_phone);
            company.setFax(fax);
            company.setEmail(email);
            company.setVatNumber(vat_number);
            company.setLogoPath(logo_path);
            company.setParentCompanyId(Long.parseLong(parent_company_id));
            company.setCompanyTypeId(Integer.parseInt(company_type_id));
            // java.sql.Date.valueOf accepts only the yyyy-[m]m-[d]d form; anything else throws
            // IllegalArgumentException, handled by the same catch as the number parsers.
            company.setCreatedDate(java.sql.Date.valueOf(created_date));
            company.setLastModifiedDate(java.sql.Date.valueOf(last_modified_date));
            company.setCreatedBy(Integer.parseInt(created_by));
            company.setLastModifiedBy(Integer.parseInt(last_modified_by));
            
            // add company           
            CompanyModel companyModel = CompanyModel.getInstance();
            err = companyModel.addCompany(company);
            // A positive result is taken as the new company's id and stored on the object, so the
            // serialized company sent back carries it; e.g. a result of 57 puts 57 in the company
            // id.
            if (err > 0) {
                company.setCompanyId(err);
                content = FormatResponse(err, "", new Gson().toJson(company));
            } else {
                // Zero or negative results are passed through as the code, with no company data.
                content = FormatResponse(err, "", "");
            }
        } catch (IOException | IllegalArgumentException ex) {
            logger.error("CompanyHandler.addCompany:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }
    
    /**
     * updatecompany
     */
    public String updateCompany(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        // Stays 0 if a parameter fails to parse, so such failures are reported with code 0, unlike
        // addCompany's -1.
        int err = 0;
        try {
            // Parser paramMaps.
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            // prepare copy value of parameter.
            String company_id = paramParser.getParameter("company_id");
            String company_code = paramParser.getParameter("company_code");
            String company_name = paramParser.getParameter("company_name");
            String address = paramParser.getParameter("address");
            String address2 = paramParser.getParameter("address2");
            String city = paramParser.getParameter("city");
            String zip_code = paramParser.getParameter("zip_code");
            String country_id = paramParser.getParameter("country_id");
            String province_code = paramParser.getParameter("province_code");
            String dictrict_code = paramParser.getParameter("dictrict_code");
            String wards_code = paramParser.getParameter("wards_code");
            String longitude = paramParser.getParameter("longitude");
            String latitude = paramParser.getParameter("latitude");
            String phone1 = paramParser.getParameter("phone1");
            String phone2 = paramParser.getParameter("phone2");
            String cell_phone = paramParser.getParameter("cell_phone");
            String fax = paramParser.getParameter("fax");
            String email = paramParser.getParameter("email");
            String vat_number = paramParser.getParameter("vat_number");
            String logo_path = paramParser.getParameter("logo_path");
            String parent_company_id = paramParser.getParameter("parent_company_id");
            String company_type_id = paramParser.getParameter("company_type_id");
            String created_date = paramParser.getParameter("created_date");
            String last_modified_date = paramParser.getParameter("last_modified_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_by = paramParser.getParameter("last_modified_by");
            // create object company with argument.
            Company company = new Company();
            // company_id is required here; a missing or non-numeric id fails like any other bad
            // field, and the model is never called.
            company.setCompanyId(Long.parseLong(company_id));
            company.setCompanyCode(company_code);
            company.setCompanyName(company_name);
            company.setAddress(address);
            company.setAddress2(address2);
            company.setCity(city);
            company.setZipCode(zip_code);
            company.setCountryId(Integer.parseInt(country_id));
            company.setProvinceCode(province_code);
            company.setDictrictCode(dictrict_code);
            company.setWardsCode(wards_code);
            company.setLongitude(Double.parseDouble(longitude));
            company.setLatitude(Double.parseDouble(latitude));
            company.setPhone1(phone1);
            company.setPhone2(phone2);
            company.setCellPhone(cell_phone);
            company.setFax(fax);
            company.setEmail(email);
            company.setVatNumber(vat_number);
            company.setLogoPath(logo_path);
            company.setParentCompanyId(Long.parseLong(parent_company_id));
            company.setCompanyTypeId(Integer.parseInt(company_type_id));
            company.setCreatedDate(java.sql.Date.valueOf(created_date));
            company.setLastModifiedDate(java.sql.Date.valueOf(last_modified_date));
            company.setCreatedBy(Integer.parseInt(created_by));
            company.setLastModifiedBy(Integer.parseInt(last_modified_by));       
            // update company
            CompanyModel companyModel = CompanyModel.getInstance();
            err = companyModel.updateCompany(company);       
            // The built company is serialized back whatever code the model returned, so callers
            // must read the code to know whether the update took effect.
            content = FormatResponse(err, "", new Gson().toJson(company));        
        } catch (IOException | IllegalArgumentException ex) {
            logger.error("CompanyHandler.updateCompany:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }
    
    public String deleteCompany(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            // Parser paramMaps.
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            // prepare copy value of parameter.
            String company_id = paramParser.getParameter("company_id");
            // delete company.          
            CompanyModel companyModel = CompanyModel.getInstance();
            // The model's result becomes the response code with empty data; a non-numeric id
            // throws NumberFormatException before the model runs, leaving the code at 0.
            err = companyModel.deleteCompany(Long.parseLong(company_id));
            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyHandler.deleteCompany:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }
    
    public String getCompanyById(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {
            // Parser paramMaps.
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            // prepare copy value of parameter.
            String company_id = paramParser.getParameter("company_id");
            // load company.    
            CompanyModel companyModel = CompanyModel.getInstance();        
            Company company = companyModel.getCompanyById(Long.parseLong(company_id));
            // Success returns the bare Gson JSON of the company, not a FormatResponse, so callers
            // get a different shape depending on the outcome.
            return new Gson().toJson(company);
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyHandler.getCompanyById:" + ex.getMessage(), ex);
            // Failures are reported with a fixed code of 0 and the exception message.
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }
    
    public String getListCompany(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {
            // load all companies. 
            CompanyModel companyModel = CompanyModel.getInstance();
            // No argument is passed, so the model receives no filter from the request; the whole
            // list is serialized as one JSON array.
            List<Company> listCompany = companyModel.getListCompany();
            return new Gson().toJson(listCompany);
        } catch (IOException ex) {
            logger.error("CompanyHandler.getAllCompany:" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }
    
    public String getListBranch(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {    
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String company_id = paramParser.getParameter("company_id");
            // load branches of the company.   
            CompanyModel companyModel = CompanyModel.getInstance();
            // Only IOException is caught below, so a non-numeric company_id throws
            // NumberFormatException out to the caller instead of producing a formatted error.
            List<Company> listCompany = companyModel.getListBranch(Long.parseLong(company_id));
            // As with the other reads, success returns the raw JSON array of branches.
            return new Gson().toJson(listCompany);
        } catch (IOException ex) {
            logger.error("CompanyHandler.getAllBranch:" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }
    
}
