/*
 * Maps request parameters to unit conversion records and returns JSON text. Each method parses
 * strings into either a UnitConverts object or an int id, calls the shared UnitConvertsModel
 * instance, and formats the outcome. Add and update return the record as Gson JSON inside the
 * FormatResponse payload, while the two read methods return raw Gson JSON and use FormatResponse
 * only for caught exceptions. The handler is a lazily created singleton guarded by a static lock.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.UnitConverts;
import com.mitanor.model.UnitConvertsModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class UnitConvertsHandler extends JsonResponse {

    /**
     * Stays null until the first getInstance call stores the one handler.
     */
    private static UnitConvertsHandler _instance = null;
    private static final Lock createLock_ = new ReentrantLock();

    /**
     * 类的构造方法
     */
    private UnitConvertsHandler() {
    }

    /**
     * 初始化类
     * 当多个线程同时进行getInstance操作时，其它线程会等待当前线程执行完后才继续执行，
     * 因此即使多线程同时进行getInstance操作也可以保证单例
     * @return
     */
    public static UnitConvertsHandler getInstance() {
        if (_instance == null) {
            createLock_.lock();
            try {
                // Rechecked under the lock because another thread may have created the instance
                // while this one waited.
                if (_instance == null) {
                    _instance = new UnitConvertsHandler();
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
     * 添加单位转换
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String addUnitConverts(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            UnitConverts unitconverts = new UnitConverts();
            // No unit_convert_id is read when adding; the record's id is filled in from the
            // model's result afterwards.
            String from_unit_id = paramParser.getParameter("from_unit_id");
            String to_unit_id = paramParser.getParameter("to_unit_id");
            String ratio = paramParser.getParameter("ratio");
    		

            unitconverts.setFromUnitId(Integer.parseInt(from_unit_id));
            unitconverts.setToUnitId(Integer.parseInt(to_unit_id));
            // The ratio is parsed as a double with no range check, so values such as zero or
            // negative numbers pass to the model as given.
            unitconverts.setRatio(Double.parseDouble(ratio));
    		

            UnitConvertsModel unitconvertsModel = UnitConvertsModel.getInstance();
            // The model is called only after all three values have parsed.
            err = unitconvertsModel.addUnitConverts(unitconverts);
            
            // The model's return value serves as both err and the record's id; if it returns 15,
            // the reply carries err 15 and the JSON payload shows id 15.
            unitconverts.setUnitConvertId(err);
            
            // Serialized after the id is set, so the payload reflects the model's value and not an
            // unset id.
            content = FormatResponse(err, "", new Gson().toJson(unitconverts));

        } catch (IOException | NumberFormatException ex) {
            // A parse failure leaves err at 0, so the reply pairs 0 with the exception message and
            // an empty payload.
            logger.error("UnitConvertsHandler.addUnitConverts:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }

        return content;
    }

    /**
     * 修改单位转换
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String updateUnitConverts(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            UnitConverts unitconverts = new UnitConverts();
            String unit_convert_id = paramParser.getParameter("unit_convert_id");
            String from_unit_id = paramParser.getParameter("from_unit_id");
            String to_unit_id = paramParser.getParameter("to_unit_id");
            String ratio = paramParser.getParameter("ratio");
    		

            // The id comes from the request here, unlike in add, and all four values must parse
            // before the model is called.
            unitconverts.setUnitConvertId(Integer.parseInt(unit_convert_id));
            unitconverts.setFromUnitId(Integer.parseInt(from_unit_id));
            unitconverts.setToUnitId(Integer.parseInt(to_unit_id));
            unitconverts.setRatio(Double.parseDouble(ratio));
    		

            UnitConvertsModel unitconvertsModel = UnitConvertsModel.getInstance();
            err = unitconvertsModel.updateUnitConverts(unitconverts);
            // Echoes the object as built from the request; it is not read back from the model.
            content = FormatResponse(err, "", new Gson().toJson(unitconverts));

        } catch (IOException | NumberFormatException ex) {
            logger.error("UnitConvertsHandler.updateUnitConverts:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }

        return content;
    }

    /**
     * 删除单位转换
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String deleteUnitConverts(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String unit_convert_id = paramParser.getParameter("unit_convert_id");

            UnitConvertsModel unitconvertsModel = UnitConvertsModel.getInstance();
            // The id is parsed as an int; a non-numeric value stops before the model call and is
            // reported with err 0.
            err = unitconvertsModel.deleteUnitConverts(Integer.parseInt(unit_convert_id));
            content = FormatResponse(err, "", "");

        } catch (IOException | NumberFormatException ex) {
            logger.error("UnitConvertsHandler.deleteUnitConverts :" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    /**
     * 根据id获取单位转换
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String getUnitConvertsById(Map<String, String[]> paramMaps) throws Exception {
        String content = "";

        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String unit_convert_id = paramParser.getParameter("unit_convert_id");


            UnitConvertsModel unitconvertsModel = UnitConvertsModel.getInstance();
            UnitConverts unitconverts = unitconvertsModel.getUnitConvertsById(Integer.parseInt(unit_convert_id));
            // Success returns raw Gson JSON of the record, while the catch path returns a
            // FormatResponse reply, so callers receive two different shapes.
            return new Gson().toJson(unitconverts);

        } catch (IOException | NumberFormatException ex) {
            logger.error("UnitConvertsHandler.getUnitConvertsById :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }

        return content;
    }

    /**
     * 获取单位转换列表
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String getListUnitConverts(Map<String, String[]> paramMaps) throws Exception {
        String content = "";

        try {

            UnitConvertsModel unitconvertsModel = UnitConvertsModel.getInstance();
            // Serializes the full list from the model; an empty list yields [].
            List<UnitConverts> listUnitConverts = unitconvertsModel.getListUnitConverts();
            return new Gson().toJson(listUnitConverts);

        } catch (IOException ex) {
            logger.error("UnitConvertsHandler.getListUnitConverts :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }

        return content;
    }

}
