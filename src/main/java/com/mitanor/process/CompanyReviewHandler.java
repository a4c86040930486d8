/*
 * Converts request parameters into company review operations on the shared CompanyReviewModel.
 * Each write method parses every field from strings into numbers and a date before touching the
 * model. Any bad field aborts the request with the caught exception's message and code 0 in a
 * FormatResponse; otherwise the model's integer result is returned as the code with empty data.
 * The single-record read returns plain Gson JSON, and the list read passes no filter to the model.
 * One instance is created lazily and shared.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.CompanyReview;
import com.mitanor.model.CompanyReviewModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CompanyReviewHandler extends JsonResponse {

    /**
     * Holds the one handler; null until getInstance first runs.
     */
    private static CompanyReviewHandler _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(getClass());

    private CompanyReviewHandler() {
    }

    /**
     * Checks once without the lock for the common case, then again while holding createLock_, so
     * two first callers cannot each construct a handler.
     */
    public static CompanyReviewHandler getInstance() {
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new CompanyReviewHandler();
                }
            } finally {
                // Released in finally so a failing constructor never leaves the lock held.
                createLock_.unlock();
            }
        }
        return _instance;
    }

    public String addCompanyReview(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            CompanyReview companyreview = new CompanyReview();
            // The only lookup in this class passed a second argument, "0"; updateCompanyReview
            // reads the same field without one.
            String company_review_id = paramParser.getParameter("company_review_id", "0");
            String review_by_id = paramParser.getParameter("review_by_id");
            String star_rate = paramParser.getParameter("star_rate");
            String subject = paramParser.getParameter("subject");
            String comment = paramParser.getParameter("comment");
            String review_date = paramParser.getParameter("review_date");
            String is_show_listing = paramParser.getParameter("is_show_listing");
            String is_approved = paramParser.getParameter("is_approved");

            companyreview.setCompanyReviewId(Long.parseLong(company_review_id));
            companyreview.setReviewById(Long.parseLong(review_by_id));
            // Star rate is a double, e.g. "4.5" gives 4.5. NumberFormatException from this or the
            // integer parses is an IllegalArgumentException and lands in the catch.
            companyreview.setStarRate(Double.parseDouble(star_rate));
            companyreview.setSubject(subject);
            companyreview.setComment(comment);
            // java.sql.Date.valueOf rejects any text not in yyyy-[m]m-[d]d form with
            // IllegalArgumentException, which the same catch handles.
            companyreview.setReviewDate(java.sql.Date.valueOf(review_date));
            // The two flags are stored as ints exactly as given, e.g. "1" gives 1; no range is
            // checked here.
            companyreview.setIsShowListing(Integer.parseInt(is_show_listing));
            companyreview.setIsApproved(Integer.parseInt(is_approved));
            CompanyReviewModel companyreviewModel = CompanyReviewModel.getInstance();
            // err changes only here, so a failure before this line is reported with code 0.
            err = companyreviewModel.addCompanyReview(companyreview);
            content = FormatResponse(err, "", "");
        } catch (IOException | IllegalArgumentException ex) {
            logger.error("CompanyReviewHandler.addCompanyReview:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    public String updateCompanyReview(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            CompanyReview companyreview = new CompanyReview();
            String company_review_id = paramParser.getParameter("company_review_id");
            String review_by_id = paramParser.getParameter("review_by_id");
            String star_rate = paramParser.getParameter("star_rate");
            String subject = paramParser.getParameter("subject");
            String comment = paramParser.getParameter("comment");
            String review_date = paramParser.getParameter("review_date");
            String is_show_listing = paramParser.getParameter("is_show_listing");
            String is_approved = paramParser.getParameter("is_approved");

            // Update requires company_review_id; a missing or non-numeric value aborts before the
            // model is called.
            companyreview.setCompanyReviewId(Long.parseLong(company_review_id));
            companyreview.setReviewById(Long.parseLong(review_by_id));
            companyreview.setStarRate(Double.parseDouble(star_rate));
            companyreview.setSubject(subject);
            companyreview.setComment(comment);
            companyreview.setReviewDate(java.sql.Date.valueOf(review_date));
            companyreview.setIsShowListing(Integer.parseInt(is_show_listing));
            companyreview.setIsApproved(Integer.parseInt(is_approved));
            CompanyReviewModel companyreviewModel = CompanyReviewModel.getInstance();
            err = companyreviewModel.updateCompanyReview(companyreview);
            content = FormatResponse(err, "", "");
        } catch (IOException | IllegalArgumentException ex) {
            logger.error("CompanyReviewHandler.updateCompanyReview:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    public String deleteCompanyReview(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String company_review_id = paramParser.getParameter("company_review_id");
            CompanyReviewModel companyreviewModel = CompanyReviewModel.getInstance();
            // A non-numeric id throws before the model is called and is reported with code 0.
            err = companyreviewModel.deleteCompanyReview(Long.parseLong(company_review_id));

            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyReviewHandler.deleteCompanyReview :" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    public String getCompanyReviewById(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String company_review_id = paramParser.getParameter("company_review_id");
            CompanyReviewModel companyreviewModel = CompanyReviewModel.getInstance();
            CompanyReview companyreview = companyreviewModel.getCompanyReviewById(Long.parseLong(company_review_id));

            // Success returns the review's bare JSON rather than a FormatResponse.
            return new Gson().toJson(companyreview);
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyReviewHandler.getCompanyReviewById :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }

    public String getListCompanyReview(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {
            CompanyReviewModel companyreviewModel = CompanyReviewModel.getInstance();
            // No argument is passed, so the model receives no filter from the request; the result
            // is serialized as one JSON array.
            List<CompanyReview> listCompanyReview = companyreviewModel.getListCompanyReview();
            return new Gson().toJson(listCompanyReview);
        } catch (IOException ex) {
            logger.error("CompanyReviewHandler.getListCompanyReview :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }

}
