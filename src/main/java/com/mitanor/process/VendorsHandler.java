/*
 * Maps raw request parameters onto the vendors model and returns each outcome as a JSON string.
 * Every public method wraps the map in a ParamMapParser, converts the text fields it needs (ids,
 * country, gender and user references to numbers, dates through java.sql.Date), and calls the
 * VendorsModel singleton. Add, update and delete return the model's integer code through the
 * inherited FormatResponse; the two read methods return Gson output directly. Parse and I/O
 * exceptions that are caught are logged and reported through FormatResponse with the exception
 * message, and anything else propagates to the caller.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Vendors;
import com.mitanor.model.VendorsModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class VendorsHandler extends JsonResponse {

    /**
     * One shared handler; it holds no per-request fields, so a single instance can serve all
     * requests.
     */
    private static VendorsHandler _instance = null;
    /**
     * Used only in getInstance to serialize the first creation of _instance.
     */
    private final static Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(getClass());

    private VendorsHandler() {
    }

    /**
     *
     * @return VendorsHandler
     */
    public static VendorsHandler getInstance() {
        // Outer check avoids the lock after creation; the inner check, under the lock, prevents a
        // thread that was waiting from replacing an instance another thread already stored.
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new VendorsHandler();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;

    }

    public String addVendors(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        // Stays 0 when parsing fails before the model call, so such error responses carry 0 as the
        // code.
        int err = 0;
        try {

            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            Vendors vendors = new Vendors();

            // The two-argument form is given "0" here, unlike updateVendors, so the parsed id
            // below is 0 when the parser yields that fallback.
            String vendor_id = paramParser.getParameter("vendor_id", "0");
            String vendor_name = paramParser.getParameter("vendor_name");
            String address = paramParser.getParameter("address");
            String address2 = paramParser.getParameter("address2");
            String state = paramParser.getParameter("state");
            String city = paramParser.getParameter("city");
            String zip_code = paramParser.getParameter("zip_code");
            String country_id = paramParser.getParameter("country_id");
            String cell_phone = paramParser.getParameter("cell_phone");
            String home_phone = paramParser.getParameter("home_phone");
            String email = paramParser.getParameter("email");
            String gender = paramParser.getParameter("gender");
            String tax_number = paramParser.getParameter("tax_number");
            String contact_name = paramParser.getParameter("contact_name");
            String created_date = paramParser.getParameter("created_date");
            String last_modified_date = paramParser.getParameter("last_modified_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_by = paramParser.getParameter("last_modified_by");

            // Long.parseLong and Integer.parseInt throw NumberFormatException on null or
            // non-numeric text, e.g. a gender of "M"; that exception is an
            // IllegalArgumentException and is caught below.
            vendors.setVendorId(Long.parseLong(vendor_id));
            vendors.setVendorName(vendor_name);
            vendors.setAddress(address);
            vendors.setAddress2(address2);
            vendors.setState(state);
            vendors.setCity(city);
            vendors.setZipCode(zip_code);
            vendors.setCountryId(Integer.parseInt(country_id));
            vendors.setCellPhone(cell_phone);
            vendors.setHomePhone(home_phone);
            vendors.setEmail(email);
            vendors.setGender(Integer.parseInt(gender));
            vendors.setTaxNumber(tax_number);
            vendors.setContactName(contact_name);
            // java.sql.Date.valueOf needs yyyy-[m]m-[d]d text and throws IllegalArgumentException
            // otherwise, including for null.
            vendors.setCreatedDate(java.sql.Date.valueOf(created_date));
            vendors.setLastModifiedDate(java.sql.Date.valueOf(last_modified_date));
            // Creator and last modifier are numeric ids here, so a non-numeric value fails the
            // whole add.
            vendors.setCreatedBy(Long.parseLong(created_by));
            vendors.setLastModifiedBy(Long.parseLong(last_modified_by));


            VendorsModel vendorsModel = VendorsModel.getInstance();
            err = vendorsModel.addVendors(vendors);
            content = FormatResponse(err, "", "");
        } catch (IOException | IllegalArgumentException ex) {
            logger.error("VendorsHandler.addVendors:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    public String updateVendors(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {

            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            Vendors vendors = new Vendors();

            // No fallback is passed for the id, so the request must name the vendor row being
            // updated or the parse below fails.
            String vendor_id = paramParser.getParameter("vendor_id");
            String vendor_name = paramParser.getParameter("vendor_name");
            String address = paramParser.getParameter("address");
            String address2 = paramParser.getParameter("address2");
            String state = paramParser.getParameter("state");
            String city = paramParser.getParameter("city");
            String zip_code = paramParser.getParameter("zip_code");
            String country_id = paramParser.getParameter("country_id");
            String cell_phone = paramParser.getParameter("cell_phone");
            String home_phone = paramParser.getParameter("home_phone");
            String email = paramParser.getParameter("email");
            String gender = paramParser.getParameter("gender");
            String tax_number = paramParser.getParameter("tax_number");
            String contact_name = paramParser.getParameter("contact_name");
            String created_date = paramParser.getParameter("created_date");
            String last_modified_date = paramParser.getParameter("last_modified_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_by = paramParser.getParameter("last_modified_by");

            vendors.setVendorId(Long.parseLong(vendor_id));
            vendors.setVendorName(vendor_name);
            vendors.setAddress(address);
            vendors.setAddress2(address2);
            vendors.setState(state);
            vendors.setCity(city);
            vendors.setZipCode(zip_code);
            vendors.setCountryId(Integer.parseInt(country_id));
            vendors.setCellPhone(cell_phone);
            vendors.setHomePhone(home_phone);
            vendors.setEmail(email);
            vendors.setGender(Integer.parseInt(gender));
            vendors.setTaxNumber(tax_number);
            vendors.setContactName(contact_name);
            // The creation date is set to null while the last-modified date is parsed from the
            // request; a malformed last_modified_date therefore still fails the update.
            vendors.setCreatedDate(null);
            vendors.setLastModifiedDate(java.sql.Date.valueOf(last_modified_date));
            vendors.setCreatedBy(Long.parseLong(created_by));
            vendors.setLastModifiedBy(Long.parseLong(last_modified_by));


            VendorsModel vendorsModel = VendorsModel.getInstance();
            err = vendorsModel.updateVendors(vendors);
            content = FormatResponse(err, "", "");
        } catch (IOException | IllegalArgumentException ex) {
            logger.error("VendorsHandler.updateVendors:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    public String deleteVendors(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {

            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String vendor_id = paramParser.getParameter("vendor_id");
            VendorsModel vendorsModel = VendorsModel.getInstance();
            // The model's integer result becomes the response code unchanged.
            err = vendorsModel.deleteVendors(Long.parseLong(vendor_id));
            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("VendorsHandler.deleteVendors :" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    public String getVendorsById(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {

            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String vendor_id = paramParser.getParameter("vendor_id");
            VendorsModel vendorsModel = VendorsModel.getInstance();
            Vendors vendors = vendorsModel.getVendorsById(Long.parseLong(vendor_id));
            // Gson serializes the entity's fields as they are; a null from the model yields the
            // JSON literal null.
            return new Gson().toJson(vendors);
        } catch (IOException | NumberFormatException ex) {
            logger.error("VendorsHandler.getVendorsById :" + ex.getMessage(), ex);
            // There is no model code on this path, so 0 is reported with the message.
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }

    public String getListVendors(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {

            VendorsModel vendorsModel = VendorsModel.getInstance();
            // Parameters are ignored; every vendor the model returns is serialized as one JSON
            // array.
            List<Vendors> listVendors = vendorsModel.getListVendors();

            return new Gson().toJson(listVendors);
        } catch (IOException ex) {
            logger.error("VendorsHandler.getListVendors :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }
}
