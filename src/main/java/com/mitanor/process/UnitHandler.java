/*
 * Maps request parameters to unit records and returns JSON text. Each method parses strings into
 * either a Unit object or an int id, calls the shared UnitModel instance, and formats the outcome
 * through the inherited FormatResponse. Add and update also put the Unit as Gson JSON in the
 * payload, while the two read methods return raw Gson JSON and fall back to FormatResponse only on
 * a caught exception. The handler is a lazily created singleton guarded by a static lock.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Unit;
import com.mitanor.model.UnitModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class UnitHandler extends JsonResponse {

    /**
     * Stays null until the first getInstance call stores the one handler.
     */
    private static UnitHandler _instance = null;
    private static final Lock createLock_ = new ReentrantLock();

    /**
     * 类的构造方法
     */
    private UnitHandler() {
    }

    /**
     * 初始化类
     * 当多个线程同时进行getInstance操作时，其它线程会等待当前线程执行完后才继续执行，
     * 因此即使多线程同时进行getInstance操作也可以保证单例
     * @return
     */
    public static UnitHandler getInstance() {
        if (_instance == null) {
            createLock_.lock();
            try {
                // Rechecked under the lock so that a thread which waited does not build a second
                // handler.
                if (_instance == null) {
                    _instance = new UnitHandler();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    /**
     * @Description : 记录日志
     */
    protected final Logger logger = Logger.getLogger(getClass());

    /**
     * 添加单位
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String addUnit(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            Unit unit = new Unit();
            // Only in addUnit is unit_id read with a second argument ("0"); updateUnit uses the
            // one-argument form.
            String unit_id = paramParser.getParameter("unit_id", "0");
            String unit_name = paramParser.getParameter("unit_name");
            String Is_based_unit = paramParser.getParameter("Is_based_unit");
            paramParser.getParameter("created_date");
            paramParser.getParameter("last_modified_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_by = paramParser.getParameter("last_modified_by");
    		

            // The values are converted in this order, and the first one that fails ends the method
            // before the model is called.
            unit.setUnitId(Integer.parseInt(unit_id));
            unit.setUnitName(unit_name);
            // The flag is parsed as an int, so it must be sent as digits such as 1; text such as
            // true throws NumberFormatException.
            unit.setIsBasedUnit(Integer.parseInt(Is_based_unit));
            unit.setCreatedDate(null);
            unit.setLastModifiedDate(null);
            // Both user ids are parsed as longs; a non-numeric value is caught below and reported
            // with err 0.
            unit.setCreatedBy(Long.parseLong(created_by));
            unit.setLastModifiedBy(Long.parseLong(last_modified_by));
    		

            UnitModel unitModel = UnitModel.getInstance();
            // Unlike addUnitConverts, the model's result is not copied into the unit, so the
            // payload shows unit_id as it was parsed from the request.
            err = unitModel.addUnit(unit);
            content = FormatResponse(err, "", new Gson().toJson(unit));

        } catch (IOException | NumberFormatException ex) {
            // Err is still 0 here because the model call never returned.
            logger.error("UnitHandler.addUnit:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }

        return content;
    }

    /**
     * 修改单位
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String updateUnit(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            Unit unit = new Unit();
            // The id comes from the request and is parsed as an int below.
            String unit_id = paramParser.getParameter("unit_id");
            String unit_name = paramParser.getParameter("unit_name");
            String Is_based_unit = paramParser.getParameter("Is_based_unit");
            paramParser.getParameter("created_date");
            paramParser.getParameter("last_modified_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_by = paramParser.getParameter("last_modified_by");
    		

            unit.setUnitId(Integer.parseInt(unit_id));
            unit.setUnitName(unit_name);
            unit.setIsBasedUnit(Integer.parseInt(Is_based_unit));
            unit.setCreatedDate(null);
            unit.setLastModifiedDate(null);
            unit.setCreatedBy(Long.parseLong(created_by));
            unit.setLastModifiedBy(Long.parseLong(last_modified_by));
    		

            UnitModel unitModel = UnitModel.getInstance();
            // The model's int result becomes err, and the payload echoes the unit as built from
            // the request.
            err = unitModel.updateUnit(unit);
            content = FormatResponse(err, "", new Gson().toJson(unit));

        } catch (IOException | NumberFormatException ex) {
            logger.error("UnitHandler.updateUnit:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }

        return content;
    }

    /**
     * 删除单位
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String deleteUnit(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String unit_id = paramParser.getParameter("unit_id");

            UnitModel unitModel = UnitModel.getInstance();
            // The id is parsed as an int; a non-numeric value never reaches the model and is
            // reported with err 0.
            err = unitModel.deleteUnit(Integer.parseInt(unit_id));
            content = FormatResponse(err, "", "");

        } catch (IOException | NumberFormatException ex) {
            logger.error("UnitHandler.deleteUnit :" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    /**
     * 根据id获取单位
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String getUnitById(Map<String, String[]> paramMaps) throws Exception {
        String content = "";

        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String unit_id = paramParser.getParameter("unit_id");


            UnitModel unitModel = UnitModel.getInstance();
            Unit unit = unitModel.getUnitById(Integer.parseInt(unit_id));
            // Success returns raw Gson JSON of the unit, not a FormatResponse reply; a null result
            // serializes as the text null.
            return new Gson().toJson(unit);

        } catch (IOException | NumberFormatException ex) {
            logger.error("UnitHandler.getUnitById :" + ex.getMessage(), ex);
            // Error replies use 0 because no model result exists on this path.
            content = FormatResponse(0, ex.getMessage(), "");
        }

        return content;
    }

    /**
     * 获取单位列表
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String getListUnit(Map<String, String[]> paramMaps) throws Exception {
        String content = "";

        try {

            UnitModel unitModel = UnitModel.getInstance();
            List<Unit> listUnit = unitModel.getListUnit();
            // Serializes the whole list from the model; an empty list yields [].
            return new Gson().toJson(listUnit);

        } catch (IOException ex) {
            // Only IOException is caught because nothing is parsed in this method.
            logger.error("UnitHandler.getListUnit :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }

        return content;
    }

}
