/*
 * Builds a JDBC URL for the configured database provider and hands out connections from one lazily
 * created, process-wide pool. All settings are read once from the "sqlserver" config section when
 * the class loads, and both methods lock on the class.
 */
package com.mitanor.service;

import com.mitanor.common.Config;

import java.sql.Connection;

import org.apache.log4j.Logger;

import snaq.db.ConnectionPool;

public class ADO {
    /**
     * Case labels for the switch in getConnectionString, compared against the configured provider
     * string.
     */
    private static final String SQLProvider = "SQLSERVER";
    private static final String MySQLProvider = "MYSQL";
    private static final String IBMDB2Provider = "IBMDB2";
    private static final Logger logger = Logger.getLogger(ADO.class);
    private static final String strProvider = Config.getParam("sqlserver", "provider");
    private static final String strServer = Config.getParam("sqlserver", "host");
    private static final String strPort = Config.getParam("sqlserver", "port");
    private static final String strDatabase = Config.getParam("sqlserver", "dbname");
    private static final String strUserName = Config.getParam("sqlserver", "username");
    private static final String strPassword = Config.getParam("sqlserver", "password");

    private static String sConnectionString = "";
    /**
     * Created by the first getConnection call and shared by every later caller.
     */
    private static ConnectionPool pool = null;

    public static synchronized String getConnectionString() {
        // Reset first so that a provider matching no case yields an empty URL rather than the
        // previous value.
        sConnectionString = "";
        switch (strProvider) {
            case SQLProvider:
                sConnectionString = "jdbc:sqlserver://" + strServer + ":" + strPort + ";databaseName=" + strDatabase + ";user=" + strUserName + ";password=" + strPassword;
                break;
            case MySQLProvider:
                // Unlike the SQL Server URL, this one carries no credentials; the pool receives
                // the username and password as separate arguments.
                sConnectionString = "jdbc:mysql://" + strServer + ":" + strPort + "/" + strDatabase + "?autoReconnect=true&failOverReadOnly=false&maxReconnects=10&useUnicode=true&characterEncoding=UTF-8&noAccessToProcedureBodies=true";
                break;
            case IBMDB2Provider:
                // Fixed URL that uses none of the configured host, port or database values.
                sConnectionString = "jdbc:db2://localhost:50000/HRDODB:retrieveMessagesFromServerOnGetMessage=true;";
                break;
        }
        return sConnectionString;
    }

    /**
     * Returns null when creating the pool or getting a connection fails, after logging the
     * message, so callers must check for null. The pool is created on the first call and shared.
     */
    public static synchronized Connection getConnection() {
        Connection conn = null;
        try {
            // If construction throws, pool stays null, so the next call tries again.
            if (pool == null) pool = new ConnectionPool(
                    "local",
                    5, // Min pool size
                    10, // Max pool size
                    30, // Max number of active
                    // connections
                    180L, // Idle timeout
                    getConnectionString(), // connect
                    strUserName, // user
                    strPassword // password
            );
            conn = pool.getConnection(2000L);
        } catch (Exception ex) {
            // Only the message is logged, not the stack trace.
            logger.error("getConnection : " + ex.getMessage());
        }
        return conn;
    }

}
