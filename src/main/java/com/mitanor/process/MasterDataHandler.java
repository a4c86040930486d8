/*
 * Turns request parameter maps into master-data records and JSON text for callers. Each public
 * method wraps the incoming Map<String, String[]> in a ParamMapParser and reads named parameters.
 * Add and update copy them onto a MasterData object for the MasterDataModel singleton and pass its
 * integer result through FormatResponse. Delete and the lookups pass an id, a group or a group and
 * parent to the model, and the lookups serialise what comes back with Gson. Caught exceptions are
 * logged and folded into a FormatResponse error string, and any exception not caught leaves
 * through the throws clause.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.MasterData;
import com.mitanor.model.MasterDataModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * One shared instance serves every caller, and it keeps no per-request fields, so each method
 * works only on its locals and the shared logger.
 */
public class MasterDataHandler extends JsonResponse{

	/**
	 * Stays null until the first getInstance call creates the handler.
	 */
	private static MasterDataHandler _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());

	/**
	 * Private, so getInstance is the only way to obtain a handler.
	 */
	private MasterDataHandler() {
	}

	/**
	 * Checks for an instance without the lock, then checks again while holding createLock_, so two
	 * threads racing on the first call do not both construct a handler; once it exists, callers
	 * skip the lock.
	 */
	public static MasterDataHandler getInstance() {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new MasterDataHandler();
				}
			} finally {
				// Released in finally so that a failing constructor cannot leave the lock held and
				// block later callers.
				createLock_.unlock();
			}
		}
		return _instance;
	}
	/**
	 * Reads eight text parameters and sets them on a new MasterData unchanged, with no numeric
	 * parsing, so a caught NumberFormatException here can only come from the parser, the setters
	 * or the model.
	 */
	@SuppressWarnings("resource")
	public String addMasterData(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		// Replaced only by the model's result, so if an exception is thrown at any earlier step
		// the error response carries 0.
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			MasterData masterdata = new MasterData();

			String master_data_id = paramParser.getParameter("master_data_id");
			String master_data_name = paramParser.getParameter("master_data_name");
			String group_id = paramParser.getParameter("group_id");
			String freefield1 = paramParser.getParameter("freefield1");
			String freefield2 = paramParser.getParameter("freefield2");
			String freefield3 = paramParser.getParameter("freefield3");
			String description = paramParser.getParameter("description");
			String parent_id = paramParser.getParameter("parent_id");
			
			masterdata.setMasterDataId(master_data_id);
			masterdata.setMasterDataName(master_data_name);
			masterdata.setGroupId(group_id);
			masterdata.setFreefield1(freefield1);
			masterdata.setFreefield2(freefield2);
			masterdata.setFreefield3(freefield3);
			masterdata.setDescription(description);
			masterdata.setParentId(parent_id);
			
			MasterDataModel masterdataModel = MasterDataModel.getInstance();
			err = masterdataModel.addMasterData(masterdata);
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("MasterDataHandler.addMasterData:" + ex.getMessage(), ex);
			// The exception message becomes FormatResponse's second argument, paired with err as
			// it stood when the exception was thrown.
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * Reads and maps the same eight parameters as addMasterData and differs only in the model
	 * call, so a new field has to be added in both methods to keep them matched.
	 */
	@SuppressWarnings("resource")
	public String updateMasterData(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			MasterData masterdata = new MasterData();

			String master_data_id = paramParser.getParameter("master_data_id");
			String master_data_name = paramParser.getParameter("master_data_name");
			String group_id = paramParser.getParameter("group_id");
			String freefield1 = paramParser.getParameter("freefield1");
			String freefield2 = paramParser.getParameter("freefield2");
			String freefield3 = paramParser.getParameter("freefield3");
			String description = paramParser.getParameter("description");
			String parent_id = paramParser.getParameter("parent_id");
			
			masterdata.setMasterDataId(master_data_id);
			masterdata.setMasterDataName(master_data_name);
			masterdata.setGroupId(group_id);
			masterdata.setFreefield1(freefield1);
			masterdata.setFreefield2(freefield2);
			masterdata.setFreefield3(freefield3);
			masterdata.setDescription(description);
			masterdata.setParentId(parent_id);
			
			MasterDataModel masterdataModel = MasterDataModel.getInstance();
			err = masterdataModel.updateMasterData(masterdata);
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("MasterDataHandler.updateMasterData:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * Passes master_data_id to the model as text. Only IOException is caught, so any other
	 * exception from the parser or model propagates to the caller.
	 */
	@SuppressWarnings("resource")
	public String deleteMasterData(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String master_data_id = paramParser.getParameter("master_data_id");
			MasterDataModel masterDataModel = MasterDataModel.getInstance();
			err = masterDataModel.deleteMasterData(master_data_id);
			
			content = FormatResponse(err, "", "");
		} catch (IOException ex) {
			logger.error("MasterDataHandler.deleteMasterData:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * On success the model's object goes straight to Gson without FormatResponse, so success and
	 * error replies have different JSON shapes; a null result serialises as the text null.
	 */
	@SuppressWarnings("resource")
	public String getMasterDataById(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String master_data_id = paramParser.getParameter("master_data_id");
			MasterDataModel masterDataModel = MasterDataModel.getInstance();
			MasterData masterdata = masterDataModel.getMasterDataById(master_data_id);
			
			return new Gson().toJson(masterdata);
		} catch (IOException | NumberFormatException ex) {
			logger.error("MasterDataHandler.getMasterDataById:" + ex.getMessage(), ex);
			// Read methods pass 0 as the code, because there is no model result to report.
			content = FormatResponse(0, ex.getMessage(), "");
		}
		// A caught exception gives the caller a formatted error response.
		return content;
	}
	/**
	 * Returns the model's list for group_id as a JSON array. Only IOException is caught here.
	 */
	@SuppressWarnings("resource")
	public String getListMasterDataByGroup(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			String group_id = paramParser.getParameter("group_id");
			
			MasterDataModel masterDataModel = MasterDataModel.getInstance();
			List<MasterData> listMasterData = masterDataModel.getListMasterDataByGroup(group_id);
			
			return new Gson().toJson(listMasterData);
		} catch (IOException ex) {
			logger.error("MasterDataHandler.getListMasterDataByGroup:" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * Like the group lookup, but passes both group_id and parent_id to the model, in that order.
	 */
	@SuppressWarnings("resource")
	public String getListMasterDataByGroupParent(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			String group_id = paramParser.getParameter("group_id");
			String parent_id = paramParser.getParameter("parent_id");
			
			MasterDataModel masterDataModel = MasterDataModel.getInstance();
			List<MasterData> listMasterData = masterDataModel.getListMasterDataByGroupParent(group_id, parent_id);
			
			return new Gson().toJson(listMasterData);
		} catch (IOException ex) {
			logger.error("MasterDataHandler.getListMasterDataByGroupParent:" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}
}
