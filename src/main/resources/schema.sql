-- The shop's database, its max ids and the program's user (see db.properties). Safe to load again.
CREATE DATABASE IF NOT EXISTS cdshop;
CREATE TABLE IF NOT EXISTS cdshop.max_ids (table_name VARCHAR(64) PRIMARY KEY, max_id INT NOT NULL);
INSERT IGNORE INTO cdshop.max_ids VALUES ('customers', 0);
CREATE USER IF NOT EXISTS 'cdshop'@'%' IDENTIFIED BY 'cdshop';
GRANT SELECT, INSERT, DELETE ON cdshop.max_ids TO 'cdshop'@'%';
