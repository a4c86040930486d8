-- Tables and stored procedures of the mitanor service, MariaDB dialect.
-- Loadable again over an existing database: tables are kept, procedures replaced.
-- add answers the new id; update and delete answer the affected row count.
-- An update keeps a stored date where the model sends NULL for it.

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
    UPDATE colors SET color_name = p_color_name, created_date = COALESCE(p_created_date, created_date), last_modified_date = COALESCE(p_last_modified_date, last_modified_date),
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
    UPDATE company_type SET company_type_name = p_company_type_name, created_date = COALESCE(p_created_date, created_date), last_modified_date = COALESCE(p_last_modified_date, last_modified_date),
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
    UPDATE unit SET unit_name = p_unit_name, Is_based_unit = p_Is_based_unit, created_date = COALESCE(p_created_date, created_date), last_modified_date = COALESCE(p_last_modified_date, last_modified_date),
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

CREATE TABLE IF NOT EXISTS company (
    company_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_code VARCHAR(50),
    company_name VARCHAR(255),
    address VARCHAR(255),
    address2 VARCHAR(255),
    state VARCHAR(100),
    city VARCHAR(100),
    zip_code VARCHAR(20),
    country_id INT,
    province_code VARCHAR(20),
    dictrict_code VARCHAR(20),
    wards_code VARCHAR(20),
    longitude DOUBLE,
    latitude DOUBLE,
    phone1 VARCHAR(50),
    phone2 VARCHAR(50),
    cell_phone VARCHAR(50),
    fax VARCHAR(50),
    email VARCHAR(255),
    vat_number VARCHAR(50),
    logo_path VARCHAR(500),
    parent_company_id BIGINT,
    company_type_id INT,
    created_date DATE,
    last_modified_date DATE,
    created_by BIGINT,
    last_modified_by BIGINT
)//

CREATE OR REPLACE PROCEDURE sp_company_add_new(IN p_company_code VARCHAR(50), IN p_company_name VARCHAR(255), IN p_address VARCHAR(255),
    IN p_address2 VARCHAR(255), IN p_state VARCHAR(100), IN p_city VARCHAR(100), IN p_zip_code VARCHAR(20), IN p_country_id INT,
    IN p_province_code VARCHAR(20), IN p_dictrict_code VARCHAR(20), IN p_wards_code VARCHAR(20), IN p_longitude DOUBLE, IN p_latitude DOUBLE,
    IN p_phone1 VARCHAR(50), IN p_phone2 VARCHAR(50), IN p_cell_phone VARCHAR(50), IN p_fax VARCHAR(50), IN p_email VARCHAR(255),
    IN p_vat_number VARCHAR(50), IN p_logo_path VARCHAR(500), IN p_parent_company_id BIGINT, IN p_company_type_id INT,
    IN p_created_date DATE, IN p_last_modified_date DATE, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    INSERT INTO company (company_code, company_name, address, address2, state, city, zip_code, country_id, province_code, dictrict_code,
        wards_code, longitude, latitude, phone1, phone2, cell_phone, fax, email, vat_number, logo_path, parent_company_id, company_type_id,
        created_date, last_modified_date, created_by, last_modified_by)
    VALUES (p_company_code, p_company_name, p_address, p_address2, p_state, p_city, p_zip_code, p_country_id, p_province_code, p_dictrict_code,
        p_wards_code, p_longitude, p_latitude, p_phone1, p_phone2, p_cell_phone, p_fax, p_email, p_vat_number, p_logo_path, p_parent_company_id,
        p_company_type_id, p_created_date, p_last_modified_date, p_created_by, p_last_modified_by);
    SELECT LAST_INSERT_ID() AS company_id;
END//

CREATE OR REPLACE PROCEDURE sp_company_update(IN p_company_id BIGINT, IN p_company_code VARCHAR(50), IN p_company_name VARCHAR(255), IN p_address VARCHAR(255),
    IN p_address2 VARCHAR(255), IN p_state VARCHAR(100), IN p_city VARCHAR(100), IN p_zip_code VARCHAR(20), IN p_country_id INT,
    IN p_province_code VARCHAR(20), IN p_dictrict_code VARCHAR(20), IN p_wards_code VARCHAR(20), IN p_longitude DOUBLE, IN p_latitude DOUBLE,
    IN p_phone1 VARCHAR(50), IN p_phone2 VARCHAR(50), IN p_cell_phone VARCHAR(50), IN p_fax VARCHAR(50), IN p_email VARCHAR(255),
    IN p_vat_number VARCHAR(50), IN p_logo_path VARCHAR(500), IN p_parent_company_id BIGINT, IN p_company_type_id INT,
    IN p_created_date DATE, IN p_last_modified_date DATE, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    UPDATE company SET company_code = p_company_code, company_name = p_company_name, address = p_address, address2 = p_address2, state = p_state,
        city = p_city, zip_code = p_zip_code, country_id = p_country_id, province_code = p_province_code, dictrict_code = p_dictrict_code,
        wards_code = p_wards_code, longitude = p_longitude, latitude = p_latitude, phone1 = p_phone1, phone2 = p_phone2, cell_phone = p_cell_phone,
        fax = p_fax, email = p_email, vat_number = p_vat_number, logo_path = p_logo_path, parent_company_id = p_parent_company_id,
        company_type_id = p_company_type_id, created_date = COALESCE(p_created_date, created_date), last_modified_date = COALESCE(p_last_modified_date, last_modified_date),
        created_by = p_created_by, last_modified_by = p_last_modified_by
    WHERE company_id = p_company_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_company_delete(IN p_company_id BIGINT)
BEGIN
    DELETE FROM company WHERE company_id = p_company_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_company_get_by_id(IN p_company_id BIGINT)
BEGIN
    SELECT * FROM company WHERE company_id = p_company_id;
END//

-- 0 lists every company; another id lists the branches whose parent is that company.
CREATE OR REPLACE PROCEDURE sp_company_get_list(IN p_company_id BIGINT)
BEGIN
    SELECT * FROM company WHERE p_company_id = 0 OR parent_company_id = p_company_id ORDER BY company_id;
END//

CREATE TABLE IF NOT EXISTS company_review (
    company_review_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    review_by_id BIGINT,
    star_rate DOUBLE,
    subject VARCHAR(255),
    comment VARCHAR(2000),
    review_date DATE,
    is_show_listing INT,
    is_approved INT
)//

CREATE OR REPLACE PROCEDURE sp_company_review_add_new(IN p_company_review_id BIGINT, IN p_review_by_id BIGINT, IN p_star_rate DOUBLE, IN p_subject VARCHAR(255),
    IN p_comment VARCHAR(2000), IN p_review_date DATE, IN p_is_show_listing INT, IN p_is_approved INT)
BEGIN
    INSERT INTO company_review (company_review_id, review_by_id, star_rate, subject, comment, review_date, is_show_listing, is_approved)
    VALUES (p_company_review_id, p_review_by_id, p_star_rate, p_subject, p_comment, p_review_date, p_is_show_listing, p_is_approved);
    SELECT IF(p_company_review_id = 0, LAST_INSERT_ID(), p_company_review_id) AS company_review_id;
END//

CREATE OR REPLACE PROCEDURE sp_company_review_update(IN p_company_review_id BIGINT, IN p_review_by_id BIGINT, IN p_star_rate DOUBLE, IN p_subject VARCHAR(255),
    IN p_comment VARCHAR(2000), IN p_review_date DATE, IN p_is_show_listing INT, IN p_is_approved INT)
BEGIN
    UPDATE company_review SET review_by_id = p_review_by_id, star_rate = p_star_rate, subject = p_subject, comment = p_comment,
        review_date = p_review_date, is_show_listing = p_is_show_listing, is_approved = p_is_approved
    WHERE company_review_id = p_company_review_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_company_review_delete(IN p_company_review_id BIGINT)
BEGIN
    DELETE FROM company_review WHERE company_review_id = p_company_review_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_company_review_get_by_id(IN p_company_review_id BIGINT)
BEGIN
    SELECT * FROM company_review WHERE company_review_id = p_company_review_id;
END//

CREATE OR REPLACE PROCEDURE sp_company_review_get_list()
BEGIN
    SELECT * FROM company_review ORDER BY company_review_id;
END//

CREATE TABLE IF NOT EXISTS customers (
    customer_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    customer_name VARCHAR(255),
    address VARCHAR(255),
    address2 VARCHAR(255),
    state VARCHAR(100),
    city VARCHAR(100),
    zip_code VARCHAR(20),
    cell_phone VARCHAR(50),
    home_phone VARCHAR(50),
    email VARCHAR(255),
    date_of_birth VARCHAR(20),
    country_id INT,
    gender INT,
    passport_number VARCHAR(50),
    identify_number VARCHAR(50),
    visa_number VARCHAR(50),
    driving_license_number VARCHAR(50),
    personal_image_path VARCHAR(500),
    customer_type_id INT,
    created_date DATE,
    last_modified_date DATE,
    created_by BIGINT,
    last_modified_by BIGINT
)//

CREATE OR REPLACE PROCEDURE sp_customers_add_new(IN p_customer_name VARCHAR(255), IN p_address VARCHAR(255), IN p_address2 VARCHAR(255),
    IN p_state VARCHAR(100), IN p_city VARCHAR(100), IN p_zip_code VARCHAR(20), IN p_cell_phone VARCHAR(50), IN p_home_phone VARCHAR(50),
    IN p_email VARCHAR(255), IN p_date_of_birth VARCHAR(20), IN p_country_id INT, IN p_gender INT, IN p_passport_number VARCHAR(50),
    IN p_identify_number VARCHAR(50), IN p_visa_number VARCHAR(50), IN p_driving_license_number VARCHAR(50), IN p_personal_image_path VARCHAR(500),
    IN p_customer_type_id INT, IN p_created_date DATE, IN p_last_modified_date DATE, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    INSERT INTO customers (customer_name, address, address2, state, city, zip_code, cell_phone, home_phone, email, date_of_birth, country_id,
        gender, passport_number, identify_number, visa_number, driving_license_number, personal_image_path, customer_type_id, created_date,
        last_modified_date, created_by, last_modified_by)
    VALUES (p_customer_name, p_address, p_address2, p_state, p_city, p_zip_code, p_cell_phone, p_home_phone, p_email, p_date_of_birth, p_country_id,
        p_gender, p_passport_number, p_identify_number, p_visa_number, p_driving_license_number, p_personal_image_path, p_customer_type_id,
        p_created_date, p_last_modified_date, p_created_by, p_last_modified_by);
    SELECT LAST_INSERT_ID() AS customer_id;
END//

CREATE OR REPLACE PROCEDURE sp_customers_update(IN p_customer_id BIGINT, IN p_customer_name VARCHAR(255), IN p_address VARCHAR(255), IN p_address2 VARCHAR(255),
    IN p_state VARCHAR(100), IN p_city VARCHAR(100), IN p_zip_code VARCHAR(20), IN p_cell_phone VARCHAR(50), IN p_home_phone VARCHAR(50),
    IN p_email VARCHAR(255), IN p_date_of_birth VARCHAR(20), IN p_country_id INT, IN p_gender INT, IN p_passport_number VARCHAR(50),
    IN p_identify_number VARCHAR(50), IN p_visa_number VARCHAR(50), IN p_driving_license_number VARCHAR(50), IN p_personal_image_path VARCHAR(500),
    IN p_customer_type_id INT, IN p_created_date DATE, IN p_last_modified_date DATE, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    UPDATE customers SET customer_name = p_customer_name, address = p_address, address2 = p_address2, state = p_state, city = p_city,
        zip_code = p_zip_code, cell_phone = p_cell_phone, home_phone = p_home_phone, email = p_email, date_of_birth = p_date_of_birth,
        country_id = p_country_id, gender = p_gender, passport_number = p_passport_number, identify_number = p_identify_number,
        visa_number = p_visa_number, driving_license_number = p_driving_license_number, personal_image_path = p_personal_image_path,
        customer_type_id = p_customer_type_id, created_date = p_created_date, last_modified_date = p_last_modified_date,
        created_by = p_created_by, last_modified_by = p_last_modified_by
    WHERE customer_id = p_customer_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_customers_delete(IN p_customer_id BIGINT)
BEGIN
    DELETE FROM customers WHERE customer_id = p_customer_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_customers_get_by_id(IN p_customer_id BIGINT)
BEGIN
    SELECT * FROM customers WHERE customer_id = p_customer_id;
END//

CREATE OR REPLACE PROCEDURE sp_customers_get_list()
BEGIN
    SELECT * FROM customers ORDER BY customer_id;
END//

CREATE TABLE IF NOT EXISTS orders (
    order_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_code VARCHAR(50),
    order_status_id INT,
    company_branch_id INT,
    company_branch_name VARCHAR(255),
    order_date DATE,
    customer_id BIGINT,
    customer_name VARCHAR(255),
    order_amount DOUBLE,
    discount_code VARCHAR(50),
    discount_percentage DOUBLE,
    discount_amount DOUBLE,
    order_amount_after_discount DOUBLE,
    tax_rate DOUBLE,
    tax_amount DOUBLE,
    order_amount_included_tax DOUBLE,
    created_by BIGINT,
    confirmed_by BIGINT,
    shipping_method_id INT,
    shipping_method_name VARCHAR(255),
    shipping_address VARCHAR(255),
    shipping_address2 VARCHAR(255),
    shipping_state VARCHAR(100),
    shipping_city VARCHAR(100),
    shipping_country_id INT,
    shipping_zip_code VARCHAR(20),
    shipping_cell_phone VARCHAR(50),
    shipping_home_phone VARCHAR(50),
    payment_method_id INT,
    payment_address VARCHAR(255),
    payment_address2 VARCHAR(255),
    payment_state VARCHAR(100),
    payment_city VARCHAR(100),
    payment_country_id INT,
    payment_zip_code VARCHAR(20),
    payment_cell_phone VARCHAR(50),
    payment_home_phone VARCHAR(50)
)//

CREATE OR REPLACE PROCEDURE sp_orders_add_new(IN p_order_id BIGINT, IN p_order_code VARCHAR(50), IN p_order_status_id INT, IN p_company_branch_id INT,
    IN p_company_branch_name VARCHAR(255), IN p_order_date DATE, IN p_customer_id BIGINT, IN p_customer_name VARCHAR(255), IN p_order_amount DOUBLE,
    IN p_discount_code VARCHAR(50), IN p_discount_percentage DOUBLE, IN p_discount_amount DOUBLE, IN p_order_amount_after_discount DOUBLE,
    IN p_tax_rate DOUBLE, IN p_tax_amount DOUBLE, IN p_order_amount_included_tax DOUBLE, IN p_created_by BIGINT, IN p_confirmed_by BIGINT,
    IN p_shipping_method_id INT, IN p_shipping_method_name VARCHAR(255), IN p_shipping_address VARCHAR(255), IN p_shipping_address2 VARCHAR(255),
    IN p_shipping_state VARCHAR(100), IN p_shipping_city VARCHAR(100), IN p_shipping_country_id INT, IN p_shipping_zip_code VARCHAR(20),
    IN p_shipping_cell_phone VARCHAR(50), IN p_shipping_home_phone VARCHAR(50), IN p_payment_method_id INT, IN p_payment_address VARCHAR(255),
    IN p_payment_address2 VARCHAR(255), IN p_payment_state VARCHAR(100), IN p_payment_city VARCHAR(100), IN p_payment_country_id INT,
    IN p_payment_zip_code VARCHAR(20), IN p_payment_cell_phone VARCHAR(50), IN p_payment_home_phone VARCHAR(50))
BEGIN
    INSERT INTO orders (order_id, order_code, order_status_id, company_branch_id, company_branch_name, order_date, customer_id, customer_name,
        order_amount, discount_code, discount_percentage, discount_amount, order_amount_after_discount, tax_rate, tax_amount,
        order_amount_included_tax, created_by, confirmed_by, shipping_method_id, shipping_method_name, shipping_address, shipping_address2,
        shipping_state, shipping_city, shipping_country_id, shipping_zip_code, shipping_cell_phone, shipping_home_phone, payment_method_id,
        payment_address, payment_address2, payment_state, payment_city, payment_country_id, payment_zip_code, payment_cell_phone, payment_home_phone)
    VALUES (p_order_id, p_order_code, p_order_status_id, p_company_branch_id, p_company_branch_name, p_order_date, p_customer_id, p_customer_name,
        p_order_amount, p_discount_code, p_discount_percentage, p_discount_amount, p_order_amount_after_discount, p_tax_rate, p_tax_amount,
        p_order_amount_included_tax, p_created_by, p_confirmed_by, p_shipping_method_id, p_shipping_method_name, p_shipping_address, p_shipping_address2,
        p_shipping_state, p_shipping_city, p_shipping_country_id, p_shipping_zip_code, p_shipping_cell_phone, p_shipping_home_phone, p_payment_method_id,
        p_payment_address, p_payment_address2, p_payment_state, p_payment_city, p_payment_country_id, p_payment_zip_code, p_payment_cell_phone,
        p_payment_home_phone);
    SELECT IF(p_order_id = 0, LAST_INSERT_ID(), p_order_id) AS order_id;
END//

CREATE OR REPLACE PROCEDURE sp_orders_update(IN p_order_id BIGINT, IN p_order_code VARCHAR(50), IN p_order_status_id INT, IN p_company_branch_id INT,
    IN p_company_branch_name VARCHAR(255), IN p_order_date DATE, IN p_customer_id BIGINT, IN p_customer_name VARCHAR(255), IN p_order_amount DOUBLE,
    IN p_discount_code VARCHAR(50), IN p_discount_percentage DOUBLE, IN p_discount_amount DOUBLE, IN p_order_amount_after_discount DOUBLE,
    IN p_tax_rate DOUBLE, IN p_tax_amount DOUBLE, IN p_order_amount_included_tax DOUBLE, IN p_created_by BIGINT, IN p_confirmed_by BIGINT,
    IN p_shipping_method_id INT, IN p_shipping_method_name VARCHAR(255), IN p_shipping_address VARCHAR(255), IN p_shipping_address2 VARCHAR(255),
    IN p_shipping_state VARCHAR(100), IN p_shipping_city VARCHAR(100), IN p_shipping_country_id INT, IN p_shipping_zip_code VARCHAR(20),
    IN p_shipping_cell_phone VARCHAR(50), IN p_shipping_home_phone VARCHAR(50), IN p_payment_method_id INT, IN p_payment_address VARCHAR(255),
    IN p_payment_address2 VARCHAR(255), IN p_payment_state VARCHAR(100), IN p_payment_city VARCHAR(100), IN p_payment_country_id INT,
    IN p_payment_zip_code VARCHAR(20), IN p_payment_cell_phone VARCHAR(50), IN p_payment_home_phone VARCHAR(50))
BEGIN
    UPDATE orders SET order_code = p_order_code, order_status_id = p_order_status_id, company_branch_id = p_company_branch_id,
        company_branch_name = p_company_branch_name, order_date = p_order_date, customer_id = p_customer_id, customer_name = p_customer_name,
        order_amount = p_order_amount, discount_code = p_discount_code, discount_percentage = p_discount_percentage, discount_amount = p_discount_amount,
        order_amount_after_discount = p_order_amount_after_discount, tax_rate = p_tax_rate, tax_amount = p_tax_amount,
        order_amount_included_tax = p_order_amount_included_tax, created_by = p_created_by, confirmed_by = p_confirmed_by,
        shipping_method_id = p_shipping_method_id, shipping_method_name = p_shipping_method_name, shipping_address = p_shipping_address,
        shipping_address2 = p_shipping_address2, shipping_state = p_shipping_state, shipping_city = p_shipping_city,
        shipping_country_id = p_shipping_country_id, shipping_zip_code = p_shipping_zip_code, shipping_cell_phone = p_shipping_cell_phone,
        shipping_home_phone = p_shipping_home_phone, payment_method_id = p_payment_method_id, payment_address = p_payment_address,
        payment_address2 = p_payment_address2, payment_state = p_payment_state, payment_city = p_payment_city,
        payment_country_id = p_payment_country_id, payment_zip_code = p_payment_zip_code, payment_cell_phone = p_payment_cell_phone,
        payment_home_phone = p_payment_home_phone
    WHERE order_id = p_order_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_orders_delete(IN p_order_id BIGINT)
BEGIN
    DELETE FROM orders WHERE order_id = p_order_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_orders_get_by_id(IN p_order_id BIGINT)
BEGIN
    SELECT * FROM orders WHERE order_id = p_order_id;
END//

CREATE OR REPLACE PROCEDURE sp_orders_get_list()
BEGIN
    SELECT * FROM orders ORDER BY order_id;
END//

CREATE TABLE IF NOT EXISTS order_details (
    order_detail_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_id BIGINT,
    item_id BIGINT,
    item_name VARCHAR(255),
    item_info VARCHAR(1000),
    unit_price DOUBLE,
    quantity DOUBLE,
    amount DOUBLE,
    description VARCHAR(1000)
)//

CREATE OR REPLACE PROCEDURE sp_order_details_add_new(IN p_order_detail_id BIGINT, IN p_order_id BIGINT, IN p_item_id BIGINT, IN p_item_name VARCHAR(255),
    IN p_item_info VARCHAR(1000), IN p_unit_price DOUBLE, IN p_quantity DOUBLE, IN p_amount DOUBLE, IN p_description VARCHAR(1000))
BEGIN
    INSERT INTO order_details (order_detail_id, order_id, item_id, item_name, item_info, unit_price, quantity, amount, description)
    VALUES (p_order_detail_id, p_order_id, p_item_id, p_item_name, p_item_info, p_unit_price, p_quantity, p_amount, p_description);
    SELECT IF(p_order_detail_id = 0, LAST_INSERT_ID(), p_order_detail_id) AS order_detail_id;
END//

CREATE OR REPLACE PROCEDURE sp_order_details_update(IN p_order_detail_id BIGINT, IN p_order_id BIGINT, IN p_item_id BIGINT, IN p_item_name VARCHAR(255),
    IN p_item_info VARCHAR(1000), IN p_unit_price DOUBLE, IN p_quantity DOUBLE, IN p_amount DOUBLE, IN p_description VARCHAR(1000))
BEGIN
    UPDATE order_details SET order_id = p_order_id, item_id = p_item_id, item_name = p_item_name, item_info = p_item_info,
        unit_price = p_unit_price, quantity = p_quantity, amount = p_amount, description = p_description
    WHERE order_detail_id = p_order_detail_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_order_details_delete(IN p_order_detail_id BIGINT)
BEGIN
    DELETE FROM order_details WHERE order_detail_id = p_order_detail_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_order_details_get_by_id(IN p_order_detail_id BIGINT)
BEGIN
    SELECT * FROM order_details WHERE order_detail_id = p_order_detail_id;
END//

CREATE OR REPLACE PROCEDURE sp_order_details_get_list()
BEGIN
    SELECT * FROM order_details ORDER BY order_detail_id;
END//

CREATE TABLE IF NOT EXISTS users (
    users_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    users_name VARCHAR(100),
    password VARCHAR(255),
    employee_Id VARCHAR(50),
    full_name VARCHAR(255),
    email_address VARCHAR(255),
    created_date DATE,
    created_by VARCHAR(100),
    last_modified_date DATE,
    last_modified_by VARCHAR(100),
    is_active BOOLEAN,
    cp_first_login BOOLEAN
)//

CREATE OR REPLACE PROCEDURE sp_users_add_new(IN p_users_name VARCHAR(100), IN p_password VARCHAR(255), IN p_employee_Id VARCHAR(50),
    IN p_full_name VARCHAR(255), IN p_email_address VARCHAR(255), IN p_created_date DATE, IN p_created_by VARCHAR(100),
    IN p_last_modified_date DATE, IN p_last_modified_by VARCHAR(100), IN p_is_active BOOLEAN, IN p_cp_first_login BOOLEAN)
BEGIN
    INSERT INTO users (users_name, password, employee_Id, full_name, email_address, created_date, created_by, last_modified_date,
        last_modified_by, is_active, cp_first_login)
    VALUES (p_users_name, p_password, p_employee_Id, p_full_name, p_email_address, p_created_date, p_created_by, p_last_modified_date,
        p_last_modified_by, p_is_active, p_cp_first_login);
    SELECT LAST_INSERT_ID() AS users_id;
END//

CREATE OR REPLACE PROCEDURE sp_users_update(IN p_users_id BIGINT, IN p_users_name VARCHAR(100), IN p_password VARCHAR(255), IN p_employee_Id VARCHAR(50),
    IN p_full_name VARCHAR(255), IN p_email_address VARCHAR(255), IN p_created_date DATE, IN p_created_by VARCHAR(100),
    IN p_last_modified_date DATE, IN p_last_modified_by VARCHAR(100), IN p_is_active BOOLEAN)
BEGIN
    UPDATE users SET users_name = p_users_name, password = p_password, employee_Id = p_employee_Id, full_name = p_full_name,
        email_address = p_email_address, created_date = COALESCE(p_created_date, created_date), created_by = p_created_by,
        last_modified_date = COALESCE(p_last_modified_date, last_modified_date), last_modified_by = p_last_modified_by, is_active = p_is_active
    WHERE users_id = p_users_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_users_delete(IN p_users_id BIGINT)
BEGIN
    DELETE FROM users WHERE users_id = p_users_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_users_get_by_id(IN p_users_id BIGINT)
BEGIN
    SELECT * FROM users WHERE users_id = p_users_id;
END//

CREATE OR REPLACE PROCEDURE sp_users_get_list()
BEGIN
    SELECT * FROM users ORDER BY users_id;
END//

CREATE TABLE IF NOT EXISTS vendors (
    vendor_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    vendor_name VARCHAR(255),
    address VARCHAR(255),
    address2 VARCHAR(255),
    state VARCHAR(100),
    city VARCHAR(100),
    zip_code VARCHAR(20),
    country_id INT,
    cell_phone VARCHAR(50),
    home_phone VARCHAR(50),
    email VARCHAR(255),
    gender INT,
    tax_number VARCHAR(50),
    contact_name VARCHAR(255),
    created_date DATE,
    last_modified_date DATE,
    created_by BIGINT,
    last_modified_by BIGINT
)//

CREATE OR REPLACE PROCEDURE sp_vendors_add_new(IN p_vendor_name VARCHAR(255), IN p_address VARCHAR(255), IN p_address2 VARCHAR(255), IN p_state VARCHAR(100),
    IN p_city VARCHAR(100), IN p_zip_code VARCHAR(20), IN p_country_id INT, IN p_cell_phone VARCHAR(50), IN p_home_phone VARCHAR(50),
    IN p_email VARCHAR(255), IN p_gender INT, IN p_tax_number VARCHAR(50), IN p_contact_name VARCHAR(255), IN p_created_date DATE,
    IN p_last_modified_date DATE, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    INSERT INTO vendors (vendor_name, address, address2, state, city, zip_code, country_id, cell_phone, home_phone, email, gender, tax_number,
        contact_name, created_date, last_modified_date, created_by, last_modified_by)
    VALUES (p_vendor_name, p_address, p_address2, p_state, p_city, p_zip_code, p_country_id, p_cell_phone, p_home_phone, p_email, p_gender,
        p_tax_number, p_contact_name, p_created_date, p_last_modified_date, p_created_by, p_last_modified_by);
    SELECT LAST_INSERT_ID() AS vendor_id;
END//

CREATE OR REPLACE PROCEDURE sp_vendors_update(IN p_vendor_id BIGINT, IN p_vendor_name VARCHAR(255), IN p_address VARCHAR(255), IN p_address2 VARCHAR(255),
    IN p_state VARCHAR(100), IN p_city VARCHAR(100), IN p_zip_code VARCHAR(20), IN p_country_id INT, IN p_cell_phone VARCHAR(50),
    IN p_home_phone VARCHAR(50), IN p_email VARCHAR(255), IN p_gender INT, IN p_tax_number VARCHAR(50), IN p_contact_name VARCHAR(255),
    IN p_created_date DATE, IN p_last_modified_date DATE, IN p_created_by BIGINT, IN p_last_modified_by BIGINT)
BEGIN
    UPDATE vendors SET vendor_name = p_vendor_name, address = p_address, address2 = p_address2, state = p_state, city = p_city,
        zip_code = p_zip_code, country_id = p_country_id, cell_phone = p_cell_phone, home_phone = p_home_phone, email = p_email,
        gender = p_gender, tax_number = p_tax_number, contact_name = p_contact_name, created_date = COALESCE(p_created_date, created_date),
        last_modified_date = COALESCE(p_last_modified_date, last_modified_date), created_by = p_created_by, last_modified_by = p_last_modified_by
    WHERE vendor_id = p_vendor_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_vendors_delete(IN p_vendor_id BIGINT)
BEGIN
    DELETE FROM vendors WHERE vendor_id = p_vendor_id;
    SELECT ROW_COUNT() AS affected;
END//

CREATE OR REPLACE PROCEDURE sp_vendors_get_by_id(IN p_vendor_id BIGINT)
BEGIN
    SELECT * FROM vendors WHERE vendor_id = p_vendor_id;
END//

CREATE OR REPLACE PROCEDURE sp_vendors_get_list()
BEGIN
    SELECT * FROM vendors ORDER BY vendor_id;
END//

DELIMITER ;
