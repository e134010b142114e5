CREATE TABLE areas (
    _id INTEGER PRIMARY KEY,
    name TEXT NOT NULL
);

CREATE TABLE questions (
    _id INTEGER PRIMARY KEY,
    area_id INTEGER NOT NULL REFERENCES areas (_id),
    question TEXT NOT NULL,
    answer_a TEXT NOT NULL,
    answer_b TEXT NOT NULL,
    answer_c TEXT NOT NULL,
    answer_d TEXT NOT NULL,
    correct_answer TEXT NOT NULL,
    explanation TEXT NOT NULL,
    pmbok TEXT NOT NULL,
    is_free INTEGER NOT NULL DEFAULT 0
);
