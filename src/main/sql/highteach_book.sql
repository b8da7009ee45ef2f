-- Builds src/main/res/raw/highteach_book.db (empty): sqlite3 src/main/res/raw/highteach_book.db < src/main/sql/highteach_book.sql
CREATE TABLE book (_id INTEGER PRIMARY KEY, term INTEGER, unit INTEGER, tag INTEGER, english TEXT, chinese TEXT, topmenu TEXT, bookversion INTEGER);
CREATE TABLE history (_id INTEGER PRIMARY KEY, value TEXT);
