/*
 * Handles add, update, delete and read requests for company images by reading request parameters
 * through ParamMapParser and delegating to the shared CompanyImagesModel. Write methods build a
 * CompanyImages object or parse an id, pass it to the model and wrap the model's integer result
 * with FormatResponse. Read methods return plain Gson JSON on success and a FormatResponse with
 * code 0 after a caught exception. A single lazily created instance serves all callers.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.CompanyImages;
import com.mitanor.model.CompanyImagesModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CompanyImagesHandler extends JsonResponse {

    /**
     * Created on the first getInstance call and then returned to every caller.
     */
    private static CompanyImagesHandler _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(getClass());

    private CompanyImagesHandler() {
    }

    /**
     * The outer test avoids locking once the handler exists, and the inner test under createLock_
     * keeps a waiting thread from constructing a second handler.
     */
    public static CompanyImagesHandler getInstance() {
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new CompanyImagesHandler();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    /**
     * addCompanyImages
     */
    public String addCompanyImages(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        // Remains 0 when parsing fails, so those errors carry code 0.
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            CompanyImages companyimages = new CompanyImages();
            String company_id = paramParser.getParameter("company_id");
            String image_path = paramParser.getParameter("image_path");
            String image_order = paramParser.getParameter("image_order");
            
            // An empty string maps to 0 instead of throwing, e.g. company_id "" gives 0 and "12"
            // gives 12. A null value is not equal to "" and goes to parseLong, which throws
            // NumberFormatException into the catch below.
            companyimages.setCompanyId("".equals(company_id)?0:Long.parseLong(company_id));
            companyimages.setImagePath(image_path);
            // Same empty-to-zero rule for the display order, e.g. "" gives 0 and "3" gives 3.
            companyimages.setImageOrder("".equals(image_order)?0:Integer.parseInt(image_order));

            CompanyImagesModel companyimagesModel = CompanyImagesModel.getInstance();
            err = companyimagesModel.addCompanyImages(companyimages);
            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyImagesHandler.addCompanyImages:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }
    
    /**
     * updateCompanyImages
     */
    public String updateCompanyImages(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            CompanyImages companyimages = new CompanyImages();
            String company_image_id = paramParser.getParameter("company_image_id");
            String company_id = paramParser.getParameter("company_id");
            String image_path = paramParser.getParameter("image_path");
            String image_order = paramParser.getParameter("image_order");

            // The image id gets the same treatment, so an update request with an empty
            // company_image_id reaches the model with id 0.
            companyimages.setCompanyImageId("".equals(company_image_id)?0:Long.parseLong(company_image_id));
            companyimages.setCompanyId("".equals(company_id)?0:Long.parseLong(company_id));
            companyimages.setImagePath(image_path);
            companyimages.setImageOrder("".equals(image_order)?0:Integer.parseInt(image_order));
            
            CompanyImagesModel companyimagesModel = CompanyImagesModel.getInstance();
            err = companyimagesModel.updateCompanyImages(companyimages);
            // The response carries only the model's code; the updated object is not echoed back.
            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyImagesHandler.updateCompanyImages:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    /**
     * deleteCompanyImages 
     */
    public String deleteCompanyImages(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String company_image_id = paramParser.getParameter("company_image_id");
            CompanyImagesModel companyimagesModel = CompanyImagesModel.getInstance();
            // Unlike add and update, there is no empty-string default here, so an empty id throws
            // NumberFormatException and the response reports code 0.
            err = companyimagesModel.deleteCompanyImages(Long.parseLong(company_image_id));

            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyImagesHandler.deleteCompanyImages :" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    /**
     * getCompanyImagesById 
     */
    public String getCompanyImagesById(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String company_image_id = paramParser.getParameter("company_image_id");
            CompanyImagesModel companyimagesModel = CompanyImagesModel.getInstance();
            CompanyImages companyimages = companyimagesModel.getCompanyImagesById(Long.parseLong(company_image_id));

            // Success returns the record's bare JSON, a different shape from the FormatResponse
            // used on failure.
            return new Gson().toJson(companyimages);
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyImagesHandler.getCompanyImagesById :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }
    
    /**
     * getListCompanyImages 
     */
    public String getListCompanyImages(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {
            CompanyImagesModel companyimagesModel = CompanyImagesModel.getInstance();
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String company_id = paramParser.getParameter("company_id");
            // Images are listed per company. Only IOException is caught, so a non-numeric
            // company_id propagates to the caller as NumberFormatException.
            List<CompanyImages> listCompanyImages = companyimagesModel.getListCompanyImages(Long.parseLong(company_id));
            return new Gson().toJson(listCompanyImages);
        } catch (IOException ex) {
            logger.error("CompanyImagesHandler.getListCompanyImages :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }

}
