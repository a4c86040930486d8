/*
 * Turns raw request parameter maps into calls on the users model and returns the result as a JSON
 * string. Each public method wraps the map in a ParamMapParser, reads named fields, then fills a
 * Users object or parses an id and hands it to the UsersModel singleton. Write methods pass the
 * model's integer result to the inherited FormatResponse, while read methods serialize what the
 * model returns directly with Gson. Exceptions that are caught are logged and turned into a
 * FormatResponse carrying the exception message, so the caller gets a string; any other exception
 * propagates through the throws clause.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Users;
import com.mitanor.model.UsersModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class UsersHandler extends JsonResponse {

    /**
     * Lazily created shared handler; no per-request state is kept in fields, so one instance
     * serves every call.
     */
    private static UsersHandler _instance = null;
    /**
     * Guards only the creation of _instance in getInstance, not the request methods.
     */
    private final static Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(getClass());

    private UsersHandler() {
    }

    /**
     *
     * @return UsersHandler
     */
    public static UsersHandler getInstance() {
        // The outer check skips locking once the instance exists; the inner check, made while
        // holding the lock, stops a caller that waited on the lock from building a second instance
        // after another thread stored one.
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new UsersHandler();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;

    }

    public String addUsers(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        // err stays 0 if an exception is thrown before the model returns, so the error response
        // then carries 0 with the message.
        int err = 0;
        try {

            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            Users users = new Users();

            String users_name = paramParser.getParameter("users_name");
            String password = paramParser.getParameter("password");
            String employee_Id = paramParser.getParameter("employee_Id");
            String full_name = paramParser.getParameter("full_name");
            String email_address = paramParser.getParameter("email_address");
            String created_date = paramParser.getParameter("created_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_date = paramParser.getParameter("last_modified_date");
            String last_modified_by = paramParser.getParameter("last_modified_by");

            users.setUsersName(users_name);
            users.setPassword(password);
            users.setEmployeeId(employee_Id);
            users.setFullName(full_name);
            users.setEmailAddress(email_address);
            // java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d text and throws
            // IllegalArgumentException for anything else, including null, which the catch below
            // turns into an error response.
            users.setCreatedDate(java.sql.Date.valueOf(created_date));
            users.setCreatedBy(created_by);
            users.setLastModifiedDate(java.sql.Date.valueOf(last_modified_date));
            users.setLastModifiedBy(last_modified_by);
            // New accounts are always stored as active and marked for first login, whatever the
            // request contains.
            users.setIsActive(true);
            users.setCpFirstLogin(true);

            UsersModel usersModel = UsersModel.getInstance();
            err = usersModel.addUsers(users);
            content = FormatResponse(err, "", "");
        } catch (IOException | IllegalArgumentException ex) {
            logger.error("UsersHandler.addUsers:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    public String updateUsers(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {

            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            Users users = new Users();

            String users_id = paramParser.getParameter("users_id");
            String users_name = paramParser.getParameter("users_name");
            String password = paramParser.getParameter("password");
            String employee_Id = paramParser.getParameter("employee_Id");
            String full_name = paramParser.getParameter("full_name");
            String email_address = paramParser.getParameter("email_address");
            String created_date = paramParser.getParameter("created_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_date = paramParser.getParameter("last_modified_date");
            String last_modified_by = paramParser.getParameter("last_modified_by");
            String is_active = paramParser.getParameter("is_active");

            // Long.parseLong throws NumberFormatException for null or non-decimal text such as
            // "12a", so a bad id is reported before the model is reached.
            users.setUsersId(Long.parseLong(users_id));
            users.setUsersName(users_name);
            users.setPassword(password);
            users.setEmployeeId(employee_Id);
            users.setFullName(full_name);
            users.setEmailAddress(email_address);
            // Both dates are set to null here rather than read from the request, so what is stored
            // for them depends on UsersModel.updateUsers.
            users.setCreatedDate(null);
            users.setCreatedBy(created_by);
            users.setLastModifiedDate(null);
            users.setLastModifiedBy(last_modified_by);
            // Only the exact string "1" makes the user active; "true", "0" or a null value all
            // give false.
            users.setIsActive("1".equals(is_active));

            UsersModel usersModel = UsersModel.getInstance();
            err = usersModel.updateUsers(users);
            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("UsersHandler.updateUsers:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    public String deleteUsers(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {

            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String users_id = paramParser.getParameter("users_id");
            UsersModel usersModel = UsersModel.getInstance();
            // The model's integer result goes to FormatResponse unchanged as the response code.
            err = usersModel.deleteUsers(Long.parseLong(users_id));
            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("UsersHandler.deleteUsers :" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    public String getUsersById(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {

            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String users_id = paramParser.getParameter("users_id");
            UsersModel usersModel = UsersModel.getInstance();
            Users users = usersModel.getUsersById(Long.parseLong(users_id));
            // Gson writes the entity's fields as they are; a null result from the model serializes
            // as the JSON literal null.
            return new Gson().toJson(users);
        } catch (IOException | NumberFormatException ex) {
            logger.error("UsersHandler.getUsersById :" + ex.getMessage(), ex);
            // No model result exists on this path, so 0 is passed as the code.
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }

    public String getListUsers(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {

            UsersModel usersModel = UsersModel.getInstance();
            // paramMaps is not consulted; the whole list from the model is serialized as a JSON
            // array.
            List<Users> listUsers = usersModel.getListUsers();

            return new Gson().toJson(listUsers);
        } catch (IOException ex) {
            logger.error("UsersHandler.getListUsers :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }

    
}
