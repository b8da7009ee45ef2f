#!/usr/bin/env python3
"""Writes src/main/res/raw/history2_3_02.db, the practice question bank that
DataBaseFactory.initPractice copies and DataPracticeHelper reads. Run from the repo root.
Rows: the exam papers (term 100+, 600+), the practice rows of the old history books (200+) and
every unit whose player shows 练习 (term + termAddValue: 0, 4000, 5000, 6000). Unit counts come
from res/values/arrays.xml. Text columns are stored as DataPracticeHelper.addSecretAndEncode
writes them: each char + 1, then URL-encoded (java.net.URLEncoder, UTF-8)."""
import os, sqlite3, urllib.parse, xml.etree.ElementTree as ET

arrays = {a.get('name'): [i.text for i in a] for a in ET.parse('src/main/res/values/arrays.xml').getroot()}
n = lambda name: len(arrays[name])
counts = lambda name: [int(v) for v in arrays[name]]

def enc(s):
    s = ''.join(chr(ord(c) + 1) for c in s)
    return urllib.parse.quote_plus(s, safe='*').replace('~', '%7E')

units = []  # (term, unit count, label, questions per unit)
units += [(100 + t, n('unitNameArray_practice_exam0%d' % (t + 1)), '%d 年真题' % (2015 + t), 4) for t in range(4)]
units += [(600 + t, n('unitNameArray_practice_moni0%d' % (t + 1)), '模拟 %d' % (t + 1), 4) for t in range(6)]
lessons = [27, 24, 24]  # UnitBookActivity.bookCount_rjb
for t in range(3):
    units.append((200 + t, n('unitNameArray_0%d' % (t + 1)) - lessons[t], '历史 第%d册 课后练习' % (t + 1), 3))
    units.append((t, lessons[t], '历史 第%d册' % (t + 1), 1))
units += [(4000 + t, c, '历史（新版）第%d册' % (t + 1), 1) for t, c in enumerate(counts('termCountArray_bubianban'))]
units += [(5000 + t, c, '政治 第%d册' % (t + 1), 1) for t, c in enumerate(counts('termCountArray_zhengzhi'))]
units += [(6000 + t, c, '地理 第%d册' % (t + 1), 1) for t, c in enumerate(counts('termCountArray_dili')[:2])]

labels = ['%s.', '%s．', '%s、', '%s']  # the label forms DataPracticeHelper.getOption strips
out = 'src/main/res/raw/history2_3_02.db'
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.executescript('''CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('zh_CN');
CREATE TABLE practice (_id INTEGER PRIMARY KEY AUTOINCREMENT, term INTEGER, unit INTEGER,
  question TEXT NOT NULL, option1 TEXT NOT NULL, option2 TEXT NOT NULL, option3 TEXT NOT NULL,
  option4 TEXT NOT NULL, answer INTEGER NOT NULL, explain TEXT NOT NULL, error INTEGER DEFAULT 0);
CREATE INDEX practice_term_unit ON practice (term, unit);''')
for term, count, label, per in units:
    for u in range(count):
        for q in range(per):
            k = 3 if q == 2 else 4  # a third question has three options
            answer = (term + u + q) % k
            opts = [labels[(q + i) % 4] % 'ABCD'[i] + '选项%s' % '一二三四'[i]
                    for i in range(k)] + [''] * (4 - k)
            question = '%s · %d 第%d题：#下列哪一项符合史实？' % (label, u + 1, q + 1)
            explain = '选 %s。示例解析。' % 'ABCD'[answer]
            db.execute('INSERT INTO practice (term, unit, question, option1, option2, option3, option4, answer, explain, error)'
                       ' VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 0)',
                       [term, u, enc(question)] + [enc(o) for o in opts] + [answer, enc(explain)])
db.commit()
db.execute('VACUUM')
db.close()
