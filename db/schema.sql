-- Tables and stored procedures of the mitanor service, MariaDB dialect.
-- Loadable again over an existing database: tables are kept, procedures replaced.
-- add answers the new id; update and delete answer the affected row count.

DELIMITER //

CREATE TABLE IF NOT EXISTS currency (
    currency_id INT AUTO_INCREMENT PRIMARY KEY,
    currency_code VARCHAR(10),
    currency_name VARCHAR(100),
    symbol VARCHAR(10)
)//

CREATE OR REPLACE PROCEDURE sp_currency_add_new(IN p_currency_code VARCHAR(10), IN p_currency_name VARCHAR(100), IN p_symbol VARCHAR(10))
BEGIN
    INSERT INTO currency (currency_code, currency_name, symbol) VALUES (p_currency_code, p_currency_name, p_symbol);
    SELECT LAST_INSERT_ID() AS currency_id;
END//

CREATE OR REPLACE PROCEDURE sp_currency_update(IN p_currency_id INT, IN p_currency_code VARCHAR(10), IN p_currency_name VARCHAR(100), IN p_symbol VARCHAR(10))
BEGIN
    UPDATE currency SET currency_code = p_currency_code, currency_name = p_currency_name, symbol = p_symbol WHERE currency_id = p_currency_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_currency_delete(IN p_currency_id INT)
BEGIN
    DELETE FROM currency WHERE currency_id = p_currency_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_currency_get_by_id(IN p_currency_id INT)
BEGIN
    SELECT currency_id, currency_code, currency_name, symbol FROM currency WHERE currency_id = p_currency_id;
END//

CREATE OR REPLACE PROCEDURE sp_currency_get_list()
BEGIN
    SELECT currency_id, currency_code, currency_name, symbol FROM currency ORDER BY currency_id;
END//

DELIMITER ;
