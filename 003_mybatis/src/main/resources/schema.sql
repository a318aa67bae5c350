CREATE TABLE user (
  id INT AUTO_INCREMENT PRIMARY KEY,
  uuid VARCHAR(32),
  user_no_prefix VARCHAR(10),
  user_no VARCHAR(20),
  account VARCHAR(100),
  name VARCHAR(100),
  age INT,
  addr VARCHAR(255),
  email VARCHAR(255),
  grades VARCHAR(100),
  groups VARCHAR(100),
  note VARCHAR(500),
  phone VARCHAR(30),
  code_enc VARCHAR(255),
  add_user_no VARCHAR(20)
);

CREATE TABLE customer (
  id INT AUTO_INCREMENT PRIMARY KEY,
  title VARCHAR(100),
  phone VARCHAR(30),
  addr VARCHAR(255),
  account_code VARCHAR(30),
  note VARCHAR(500)
);
