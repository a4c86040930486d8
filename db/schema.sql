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

CREATE TABLE IF NOT EXISTS categories (
    category_id INT AUTO_INCREMENT PRIMARY KEY,
    category_name VARCHAR(255),
    status INT,
    description VARCHAR(1000),
    parent_category_Id INT,
    created_date DATE,
    last_modified_date DATE,
    created_by BIGINT,
    last_modified_by BIGINT
)//

CREATE OR REPLACE PROCEDURE sp_categories_add_new(IN p_category_name VARCHAR(255), IN p_status INT, IN p_description VARCHAR(1000), IN p_parent_category_Id INT,
    IN p_created_date DATE, IN p_last_modified_date DATE, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    INSERT INTO categories (category_name, status, description, parent_category_Id, created_date, last_modified_date, created_by, last_modified_by)
    VALUES (p_category_name, p_status, p_description, p_parent_category_Id, p_created_date, p_last_modified_date, p_created_by, p_last_modified_by);
    SELECT LAST_INSERT_ID() AS category_id;
END//

CREATE OR REPLACE PROCEDURE sp_categories_update(IN p_category_id INT, IN p_category_name VARCHAR(255), IN p_status INT, IN p_description VARCHAR(1000),
    IN p_parent_category_Id INT, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    UPDATE categories SET category_name = p_category_name, status = p_status, description = p_description, parent_category_Id = p_parent_category_Id,
        created_by = p_created_by, last_modified_by = p_last_modified_by
    WHERE category_id = p_category_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_categories_delete(IN p_category_id INT)
BEGIN
    DELETE FROM categories WHERE category_id = p_category_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_categories_get_by_id(IN p_category_id INT)
BEGIN
    SELECT * FROM categories WHERE category_id = p_category_id;
END//

CREATE OR REPLACE PROCEDURE sp_categories_get_list()
BEGIN
    SELECT * FROM categories ORDER BY category_id;
END//

CREATE TABLE IF NOT EXISTS colors (
    color_id INT AUTO_INCREMENT PRIMARY KEY,
    color_name VARCHAR(255),
    created_date DATE,
    last_modified_date DATE,
    created_by BIGINT,
    last_modified_by BIGINT
)//

CREATE OR REPLACE PROCEDURE sp_colors_add_new(IN p_color_name VARCHAR(255), IN p_created_date DATE, IN p_last_modified_date DATE, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    INSERT INTO colors (color_name, created_date, last_modified_date, created_by, last_modified_by)
    VALUES (p_color_name, p_created_date, p_last_modified_date, p_created_by, p_last_modified_by);
    SELECT LAST_INSERT_ID() AS color_id;
END//

CREATE OR REPLACE PROCEDURE sp_colors_update(IN p_color_id INT, IN p_color_name VARCHAR(255), IN p_created_date DATE, IN p_last_modified_date DATE,
    IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    UPDATE colors SET color_name = p_color_name, created_date = p_created_date, last_modified_date = p_last_modified_date,
        created_by = p_created_by, last_modified_by = p_last_modified_by
    WHERE color_id = p_color_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_colors_delete(IN p_color_id INT)
BEGIN
    DELETE FROM colors WHERE color_id = p_color_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_colors_get_by_id(IN p_color_id INT)
BEGIN
    SELECT * FROM colors WHERE color_id = p_color_id;
END//

CREATE OR REPLACE PROCEDURE sp_colors_get_list()
BEGIN
    SELECT * FROM colors ORDER BY color_id;
END//

CREATE TABLE IF NOT EXISTS company_type (
    company_type_id INT AUTO_INCREMENT PRIMARY KEY,
    company_type_name VARCHAR(255),
    created_date DATE,
    last_modified_date DATE,
    created_by BIGINT,
    last_modified_by BIGINT
)//

CREATE OR REPLACE PROCEDURE sp_company_type_add_new(IN p_company_type_name VARCHAR(255), IN p_created_date DATE, IN p_last_modified_date DATE, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    INSERT INTO company_type (company_type_name, created_date, last_modified_date, created_by, last_modified_by)
    VALUES (p_company_type_name, p_created_date, p_last_modified_date, p_created_by, p_last_modified_by);
    SELECT LAST_INSERT_ID() AS company_type_id;
END//

CREATE OR REPLACE PROCEDURE sp_company_type_update(IN p_company_type_id INT, IN p_company_type_name VARCHAR(255), IN p_created_date DATE, IN p_last_modified_date DATE,
    IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    UPDATE company_type SET company_type_name = p_company_type_name, created_date = p_created_date, last_modified_date = p_last_modified_date,
        created_by = p_created_by, last_modified_by = p_last_modified_by
    WHERE company_type_id = p_company_type_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_company_type_delete(IN p_company_type_id INT)
BEGIN
    DELETE FROM company_type WHERE company_type_id = p_company_type_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_company_type_get_by_id(IN p_company_type_id INT)
BEGIN
    SELECT * FROM company_type WHERE company_type_id = p_company_type_id;
END//

CREATE OR REPLACE PROCEDURE sp_company_type_get_list()
BEGIN
    SELECT * FROM company_type ORDER BY company_type_id;
END//

CREATE TABLE IF NOT EXISTS country (
    country_id INT AUTO_INCREMENT PRIMARY KEY,
    country_code VARCHAR(10),
    country_code_iso2 VARCHAR(10),
    country_name VARCHAR(255),
    country_phone_code VARCHAR(20),
    country_num_code VARCHAR(10)
)//

CREATE OR REPLACE PROCEDURE sp_country_add_new(IN p_country_code VARCHAR(10), IN p_country_code_iso2 VARCHAR(10), IN p_country_name VARCHAR(255),
    IN p_country_phone_code VARCHAR(20), IN p_country_num_code VARCHAR(10))
BEGIN
    INSERT INTO country (country_code, country_code_iso2, country_name, country_phone_code, country_num_code)
    VALUES (p_country_code, p_country_code_iso2, p_country_name, p_country_phone_code, p_country_num_code);
    SELECT LAST_INSERT_ID() AS country_id;
END//

CREATE OR REPLACE PROCEDURE sp_country_update(IN p_country_id INT, IN p_country_code VARCHAR(10), IN p_country_code_iso2 VARCHAR(10), IN p_country_name VARCHAR(255),
    IN p_country_phone_code VARCHAR(20), IN p_country_num_code VARCHAR(10))
BEGIN
    UPDATE country SET country_code = p_country_code, country_code_iso2 = p_country_code_iso2, country_name = p_country_name,
        country_phone_code = p_country_phone_code, country_num_code = p_country_num_code
    WHERE country_id = p_country_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_country_delete(IN p_country_id INT)
BEGIN
    DELETE FROM country WHERE country_id = p_country_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_country_get_by_id(IN p_country_id INT)
BEGIN
    SELECT * FROM country WHERE country_id = p_country_id;
END//

CREATE OR REPLACE PROCEDURE sp_country_get_list()
BEGIN
    SELECT * FROM country ORDER BY country_id;
END//

CREATE TABLE IF NOT EXISTS company_images (
    company_image_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT,
    image_path VARCHAR(500),
    image_order INT
)//

CREATE OR REPLACE PROCEDURE sp_company_images_add_new(IN p_company_id BIGINT, IN p_image_path VARCHAR(500), IN p_image_order INT)
BEGIN
    INSERT INTO company_images (company_id, image_path, image_order) VALUES (p_company_id, p_image_path, p_image_order);
    SELECT LAST_INSERT_ID() AS company_image_id;
END//

CREATE OR REPLACE PROCEDURE sp_company_images_update(IN p_company_image_id BIGINT, IN p_company_id BIGINT, IN p_image_path VARCHAR(500), IN p_image_order INT)
BEGIN
    UPDATE company_images SET company_id = p_company_id, image_path = p_image_path, image_order = p_image_order
    WHERE company_image_id = p_company_image_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_company_images_delete(IN p_company_image_id BIGINT)
BEGIN
    DELETE FROM company_images WHERE company_image_id = p_company_image_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_company_images_get_by_id(IN p_company_image_id BIGINT)
BEGIN
    SELECT * FROM company_images WHERE company_image_id = p_company_image_id;
END//

CREATE OR REPLACE PROCEDURE sp_company_images_get_list(IN p_company_id BIGINT)
BEGIN
    SELECT * FROM company_images WHERE company_id = p_company_id ORDER BY image_order, company_image_id;
END//

CREATE TABLE IF NOT EXISTS master_data (
    master_data_id VARCHAR(50) PRIMARY KEY,
    master_data_name VARCHAR(255),
    group_id VARCHAR(50),
    freefield1 VARCHAR(255),
    freefield2 VARCHAR(255),
    freefield3 VARCHAR(255),
    description VARCHAR(1000),
    parent_id VARCHAR(50)
)//

CREATE OR REPLACE PROCEDURE sp_master_data_add_new(IN p_master_data_id VARCHAR(50), IN p_master_data_name VARCHAR(255), IN p_group_id VARCHAR(50),
    IN p_freefield1 VARCHAR(255), IN p_freefield2 VARCHAR(255), IN p_freefield3 VARCHAR(255), IN p_description VARCHAR(1000), IN p_parent_id VARCHAR(50))
BEGIN
    INSERT INTO master_data (master_data_id, master_data_name, group_id, freefield1, freefield2, freefield3, description, parent_id)
    VALUES (p_master_data_id, p_master_data_name, p_group_id, p_freefield1, p_freefield2, p_freefield3, p_description, p_parent_id);
    SELECT p_master_data_id AS master_data_id;
END//

CREATE OR REPLACE PROCEDURE sp_master_data_update(IN p_master_data_id VARCHAR(50), IN p_master_data_name VARCHAR(255), IN p_group_id VARCHAR(50),
    IN p_freefield1 VARCHAR(255), IN p_freefield2 VARCHAR(255), IN p_freefield3 VARCHAR(255), IN p_description VARCHAR(1000), IN p_parent_id VARCHAR(50))
BEGIN
    UPDATE master_data SET master_data_name = p_master_data_name, group_id = p_group_id, freefield1 = p_freefield1, freefield2 = p_freefield2,
        freefield3 = p_freefield3, description = p_description, parent_id = p_parent_id
    WHERE master_data_id = p_master_data_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_master_data_delete(IN p_master_data_id VARCHAR(50))
BEGIN
    DELETE FROM master_data WHERE master_data_id = p_master_data_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_master_data_get_by_id(IN p_master_data_id VARCHAR(50))
BEGIN
    SELECT * FROM master_data WHERE master_data_id = p_master_data_id;
END//

CREATE OR REPLACE PROCEDURE sp_master_data_get_list_by_group(IN p_group_id VARCHAR(50))
BEGIN
    SELECT * FROM master_data WHERE group_id = p_group_id ORDER BY master_data_id;
END//

CREATE OR REPLACE PROCEDURE sp_master_data_get_list_by_group_parent(IN p_group_id VARCHAR(50), IN p_parent_id VARCHAR(50))
BEGIN
    SELECT * FROM master_data WHERE group_id = p_group_id AND parent_id = p_parent_id ORDER BY master_data_id;
END//

CREATE TABLE IF NOT EXISTS master_group (
    master_group_id VARCHAR(50) PRIMARY KEY,
    master_group_name VARCHAR(255),
    prefix VARCHAR(50),
    parent_id VARCHAR(50),
    remark VARCHAR(1000),
    priority INT,
    created_id BOOLEAN
)//

CREATE OR REPLACE PROCEDURE sp_master_group_add_new(IN p_master_group_id VARCHAR(50), IN p_master_group_name VARCHAR(255), IN p_prefix VARCHAR(50),
    IN p_parent_id VARCHAR(50), IN p_remark VARCHAR(1000), IN p_priority INT, IN p_created_id BOOLEAN)
BEGIN
    INSERT INTO master_group (master_group_id, master_group_name, prefix, parent_id, remark, priority, created_id)
    VALUES (p_master_group_id, p_master_group_name, p_prefix, p_parent_id, p_remark, p_priority, p_created_id);
    SELECT p_master_group_id AS master_group_id;
END//

CREATE OR REPLACE PROCEDURE sp_master_group_update(IN p_master_group_id VARCHAR(50), IN p_master_group_name VARCHAR(255), IN p_prefix VARCHAR(50),
    IN p_parent_id VARCHAR(50), IN p_remark VARCHAR(1000), IN p_priority INT, IN p_created_id BOOLEAN)
BEGIN
    UPDATE master_group SET master_group_name = p_master_group_name, prefix = p_prefix, parent_id = p_parent_id, remark = p_remark,
        priority = p_priority, created_id = p_created_id
    WHERE master_group_id = p_master_group_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_master_group_delete(IN p_master_group_id VARCHAR(50))
BEGIN
    DELETE FROM master_group WHERE master_group_id = p_master_group_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_master_group_get_by_id(IN p_master_group_id VARCHAR(50))
BEGIN
    SELECT * FROM master_group WHERE master_group_id = p_master_group_id;
END//

CREATE OR REPLACE PROCEDURE sp_master_group_get_list()
BEGIN
    SELECT * FROM master_group ORDER BY priority, master_group_id;
END//

CREATE TABLE IF NOT EXISTS unit (
    unit_id INT AUTO_INCREMENT PRIMARY KEY,
    unit_name VARCHAR(255),
    Is_based_unit INT,
    created_date DATE,
    last_modified_date DATE,
    created_by BIGINT,
    last_modified_by BIGINT
)//

CREATE OR REPLACE PROCEDURE sp_unit_add_new(IN p_unit_name VARCHAR(255), IN p_Is_based_unit INT, IN p_created_date DATE, IN p_last_modified_date DATE,
    IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    INSERT INTO unit (unit_name, Is_based_unit, created_date, last_modified_date, created_by, last_modified_by)
    VALUES (p_unit_name, p_Is_based_unit, p_created_date, p_last_modified_date, p_created_by, p_last_modified_by);
    SELECT LAST_INSERT_ID() AS unit_id;
END//

CREATE OR REPLACE PROCEDURE sp_unit_update(IN p_unit_id INT, IN p_unit_name VARCHAR(255), IN p_Is_based_unit INT, IN p_created_date DATE, IN p_last_modified_date DATE,
    IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    UPDATE unit SET unit_name = p_unit_name, Is_based_unit = p_Is_based_unit, created_date = p_created_date, last_modified_date = p_last_modified_date,
        created_by = p_created_by, last_modified_by = p_last_modified_by
    WHERE unit_id = p_unit_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_unit_delete(IN p_unit_id INT)
BEGIN
    DELETE FROM unit WHERE unit_id = p_unit_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_unit_get_by_id(IN p_unit_id INT)
BEGIN
    SELECT * FROM unit WHERE unit_id = p_unit_id;
END//

CREATE OR REPLACE PROCEDURE sp_unit_get_list()
BEGIN
    SELECT * FROM unit ORDER BY unit_id;
END//

CREATE TABLE IF NOT EXISTS unit_converts (
    unit_convert_id INT AUTO_INCREMENT PRIMARY KEY,
    from_unit_id INT,
    to_unit_id INT,
    ratio DOUBLE
)//

CREATE OR REPLACE PROCEDURE sp_unit_converts_add_new(IN p_from_unit_id INT, IN p_to_unit_id INT, IN p_ratio DOUBLE)
BEGIN
    INSERT INTO unit_converts (from_unit_id, to_unit_id, ratio) VALUES (p_from_unit_id, p_to_unit_id, p_ratio);
    SELECT LAST_INSERT_ID() AS unit_convert_id;
END//

CREATE OR REPLACE PROCEDURE sp_unit_converts_update(IN p_unit_convert_id INT, IN p_from_unit_id INT, IN p_to_unit_id INT, IN p_ratio DOUBLE)
BEGIN
    UPDATE unit_converts SET from_unit_id = p_from_unit_id, to_unit_id = p_to_unit_id, ratio = p_ratio WHERE unit_convert_id = p_unit_convert_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_unit_converts_delete(IN p_unit_convert_id INT)
BEGIN
    DELETE FROM unit_converts WHERE unit_convert_id = p_unit_convert_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_unit_converts_get_by_id(IN p_unit_convert_id INT)
BEGIN
    SELECT * FROM unit_converts WHERE unit_convert_id = p_unit_convert_id;
END//

CREATE OR REPLACE PROCEDURE sp_unit_converts_get_list()
BEGIN
    SELECT * FROM unit_converts ORDER BY unit_convert_id;
END//

DELIMITER ;
