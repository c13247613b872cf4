-- The example's table, made anew at each start.
DROP TABLE IF EXISTS item;
CREATE TABLE item (id INT PRIMARY KEY, name VARCHAR(40) NOT NULL, colour VARCHAR(20));
INSERT INTO item VALUES (1, 'apple', 'red'), (2, 'banana', 'yellow'), (3, 'cloud', NULL);
DROP TABLE IF EXISTS note;
CREATE TABLE note (id INT PRIMARY KEY, body VARCHAR(80) NOT NULL);
