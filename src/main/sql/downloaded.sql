-- Builds src/main/res/raw/downloaded.db (empty): sqlite3 src/main/res/raw/downloaded.db < src/main/sql/downloaded.sql
CREATE TABLE download (_id INTEGER PRIMARY KEY AUTOINCREMENT, term INTEGER, unit INTEGER);
