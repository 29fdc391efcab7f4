package app.checklist

/**
 * Kind of value an evidence input holds; chooses how a task input's answer is stored.
 */
enum class InputType {
    NUMBER,
    TEMPERATURE,
    DATE,
    TIME,
    DATETIME,
    SHORTTEXT,
    LONGTEXT,
    SINGLECHOICE,
    MULTIPLECHOICE
}
