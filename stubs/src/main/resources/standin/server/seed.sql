-- Seed of the API server stand-in (standin.server.ApiServer): pictures by category
-- ("1" landscape bg, "2" portrait bg, "3" landscape frame, "4" portrait frame, "11" suit),
-- 12 shown rows each (two pages of 10), plus gif rows that the app's filter leaves out.
CREATE TABLE tbl_gallery (
    id INT AUTO_INCREMENT PRIMARY KEY,
    image_name VARCHAR(255),
    image_upload VARCHAR(255),
    image_url VARCHAR(255),
    type VARCHAR(10),
    view_count INT,
    category_id VARCHAR(10),
    image_extension VARCHAR(20),
    featured VARCHAR(3),
    last_update TIMESTAMP
);
CREATE TABLE tbl_search (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    device_id VARCHAR(255)
);
INSERT INTO tbl_gallery (image_name, image_upload, image_url, type, view_count, category_id, image_extension, featured, last_update)
SELECT CONCAT(c.word, ' ', X), c.file, '', 'upload', MOD(X * 7, 12), c.cat, 'image/png',
       CASE WHEN MOD(X, 3) = 0 THEN 'yes' ELSE 'no' END,
       DATEADD('HOUR', X, TIMESTAMP '2024-01-01 00:00:00')
FROM SYSTEM_RANGE(1, 12),
     (VALUES ('Rose Landscape Bg', 'lb.png', '1'), ('Lily Portrait Bg', 'pb.png', '2'),
             ('Lotus Landscape Frame', 'lf.png', '3'), ('Tulip Portrait Frame', 'pf.png', '4'),
             ('Anarkali Suit', 'suit.png', '11')) c(word, file, cat);
INSERT INTO tbl_gallery (image_name, image_upload, image_url, type, view_count, category_id, image_extension, featured, last_update)
VALUES ('Rose Landscape Gif', 'lb.png', '', 'upload', 0, '1', 'image/gif', 'yes', TIMESTAMP '2024-02-01 00:00:00'),
       ('Lily Portrait Gif', 'pb.png', '', 'upload', 0, '2', 'image/gif', 'yes', TIMESTAMP '2024-02-01 00:00:00');
