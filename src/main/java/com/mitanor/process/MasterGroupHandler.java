/*
 * Maps request parameters onto master-group records and returns JSON text. Add and update read
 * seven parameters into a MasterGroup, parsing priority as an int and reducing created_id to a
 * boolean, then hand the object to the MasterGroupModel singleton and wrap its integer result with
 * FormatResponse. Delete and the single lookup read only master_group_id, and the list method does
 * not read its parameters at all. Reads return Gson JSON directly, and caught exceptions are
 * logged and returned as FormatResponse errors.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.MasterGroup;
import com.mitanor.model.MasterGroupModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * A single stateless instance shared by all callers and obtained through getInstance.
 */
public class MasterGroupHandler extends JsonResponse{

	private static MasterGroupHandler _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());

	private MasterGroupHandler() {
	}

	/**
	 * Checks _instance twice, once without the lock and once while holding it, so concurrent first
	 * calls create a single handler.
	 */
	public static MasterGroupHandler getInstance() {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new MasterGroupHandler();
				}
			} finally {
				createLock_.unlock();
			}
		}
		return _instance;
	}
	/**
	 * The text fields are set as given, and only priority and created_id are converted before the
	 * model is called.
	 */
	@SuppressWarnings("resource")
	public String addMasterGroup(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			MasterGroup mastergroup = new MasterGroup();

			String master_group_id = paramParser.getParameter("master_group_id");
			String master_group_name = paramParser.getParameter("master_group_name");
			String prefix = paramParser.getParameter("prefix");
			String parent_id = paramParser.getParameter("parent_id");
			String remark = paramParser.getParameter("remark");
			String priority = paramParser.getParameter("priority");
			String created_id = paramParser.getParameter("created_id");
		
			mastergroup.setMasterGroupId(master_group_id);
			mastergroup.setMasterGroupName(master_group_name);
			mastergroup.setPrefix(prefix);
			mastergroup.setParentId(parent_id);
			mastergroup.setRemark(remark);
			// A non-numeric priority such as "high", or an empty string, makes Integer.parseInt
			// throw NumberFormatException; the catch below turns that into an error response while
			// err is still 0.
			mastergroup.setPriority(Integer.parseInt(priority));
			// Calling equals on the literal avoids dereferencing a null created_id. Only the exact
			// text "1" gives true, so "true", "01" and null all give false.
			mastergroup.setCreatedId("1".equals(created_id));
			
			MasterGroupModel mastergroupModel = MasterGroupModel.getInstance();
			err = mastergroupModel.addMasterGroup(mastergroup);
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("MasterGroupHandler.addMasterGroup:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * Uses the same parameter reading and conversions as addMasterGroup, so a bad priority fails
	 * the same way before the model is reached.
	 */
	@SuppressWarnings("resource")
	public String updateMasterGroup(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			MasterGroup mastergroup = new MasterGroup();

			String master_group_id = paramParser.getParameter("master_group_id");
			String master_group_name = paramParser.getParameter("master_group_name");
			String prefix = paramParser.getParameter("prefix");
			String parent_id = paramParser.getParameter("parent_id");
			String remark = paramParser.getParameter("remark");
			String priority = paramParser.getParameter("priority");
			String created_id = paramParser.getParameter("created_id");
		
			mastergroup.setMasterGroupId(master_group_id);
			mastergroup.setMasterGroupName(master_group_name);
			mastergroup.setPrefix(prefix);
			mastergroup.setParentId(parent_id);
			mastergroup.setRemark(remark);
			mastergroup.setPriority(Integer.parseInt(priority));
			mastergroup.setCreatedId("1".equals(created_id));
			
			MasterGroupModel mastergroupModel = MasterGroupModel.getInstance();
			err = mastergroupModel.updateMasterGroup(mastergroup);
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("MasterGroupHandler.updateMasterGroup:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * Passes master_group_id to the model as text. Only IOException is caught, so other exceptions
	 * propagate.
	 */
	@SuppressWarnings("resource")
	public String deleteMasterGroup(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String master_group_id = paramParser.getParameter("master_group_id");
			MasterGroupModel mastergroupModel = MasterGroupModel.getInstance();
			err = mastergroupModel.deleteMasterGroup(master_group_id);
			content = FormatResponse(err, "", "");
		} catch (IOException ex) {
			logger.error("MasterGroupHandler.deleteMasterGroup :" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * Returns Gson's serialisation of the model's result, which is the text null if the model
	 * returns null.
	 */
	@SuppressWarnings("resource")
	public String getMasterGroupById(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String master_group_id = paramParser.getParameter("master_group_id");
			MasterGroupModel mastergroupModel = MasterGroupModel.getInstance();
			MasterGroup mastergroup = mastergroupModel.getMasterGroupById(master_group_id);
			return new Gson().toJson(mastergroup);
		} catch (IOException | NumberFormatException ex) {
			logger.error("MasterGroupHandler.getMasterGroupById :" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		// On a caught exception the caller receives a formatted error response.
		return content;
	}
	/**
	 * paramMaps is not read; the model's full list is serialised as a JSON array.
	 */
	@SuppressWarnings("resource")
	public String getListMasterGroup(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			MasterGroupModel mastergroupModel = MasterGroupModel.getInstance();
			List<MasterGroup> listMasterGroup	= mastergroupModel.getListMasterGroup();
			return new Gson().toJson(listMasterGroup);
		} catch (IOException ex) {
			logger.error("MasterGroupHandler.getListMasterGroup :" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}
}
