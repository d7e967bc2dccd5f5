package com.dorvodex.smarttopsis_v001;

//класс, необходимый для хранения информации о всех полях 1 записи
public class Note {
    /**
     * Table holding one saved comparison per row. The column names below must match CREATE_TABLE
     * and the fields of this class.
     */
    public static final String TABLE_NAME = "notes";  //константа имени таблицы в базе данных

    public static final String COLUMN_ID = "id"; //константа имени поля идентификатора записи
    public static final String COLUMN_KolvoAlt = "kolvoAlt";//константа количества альтернатив
    public static final String COLUMN_KolvoKrit = "kolvoKrit";//константа количества критериев
    public static final String COLUMN_AltNames = "altNames";
    public static final String COLUMN_KritNames = "kritNames";
    public static final String COLUMN_KritValues = "kritValues";
    public static final String COLUMN_DopolnitZnach = "dopolnitZnach";
    public static final String COLUMN_Decision = "decision";
    public static final String COLUMN_TIMESTAMP = "timestamp";//константа имени поля с датой добавления записи в базу данных

    private int id; //имя поля с идентификатором записи

    private int kolvoAlt; //имя поля с количеством альтернатив
    private int kolvoKrit; //имя поля с количеством критериев
    private String altNames; //имя поля с названиями альтернатив
    private String kritNames; //имя поля с названиями критериев
    /**
     * Names, values and extra info are each a single TEXT column, so a list has to be joined into
     * one string before storing and split again on reading.
     */
    private String kritValues; //имя поля с значениями критерием для всех альтернатив
    private String dopolnitZnach; //имя поля с дополнительной информацией о критериях
    private String decision; //имя поля с решением проблемы
    private String timestamp;//имя поля с датой добавления записи в базу данных

    /**
     * SQLite assigns id through AUTOINCREMENT, and timestamp defaults to CURRENT_TIMESTAMP as UTC
     * text in the form YYYY-MM-DD HH:MM:SS, so an insert may leave both out.
     */
    public static final String CREATE_TABLE= //SQL-запрос на создания таблицы в базе данных
            "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_KolvoAlt + " INTEGER,"
            + COLUMN_KolvoKrit + " INTEGER,"
            + COLUMN_AltNames + " TEXT,"
            + COLUMN_KritNames + " TEXT,"
            + COLUMN_KritValues + " TEXT,"
            + COLUMN_DopolnitZnach + " TEXT,"
            + COLUMN_Decision + " TEXT,"
            + COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP"
            + ")";

    /**
     * Leaves id and both counts at 0 and every string null until the setters run.
     */
    public Note() { }

    /**
     * The argument order follows the column order of CREATE_TABLE.
     */
    public Note(int id, int kolvoAlt, int kolvoKrit, String altNames, String kritNames, String kritValues, String dopolnitZnach, String decision, String timestamp) {
        this.id = id;
        this.kolvoAlt = kolvoAlt;
        this.kolvoKrit = kolvoKrit;
        this.altNames = altNames;
        this.kritNames = kritNames;
        this.kritValues = kritValues;
        this.dopolnitZnach = dopolnitZnach;
        this.decision = decision;
        this.timestamp = timestamp;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKolvoAlt() {
        return kolvoAlt;
    }

    public void setKolvoAlt(int kolvoAlt) {
        this.kolvoAlt = kolvoAlt;
    }

    public int getKolvoKrit() {
        return kolvoKrit;
    }

    public void setKolvoKrit(int kolvoKrit) {
        this.kolvoKrit = kolvoKrit;
    }

    public String getAltNames() {
        return altNames;
    }

    public void setAltNames(String altNames) {
        this.altNames = altNames;
    }

    public String getKritNames() {
        return kritNames;
    }

    public void setKritNames(String kritNames) {
        this.kritNames = kritNames;
    }

    public String getKritValues() {
        return kritValues;
    }

    public void setKritValues(String kritValues) {
        this.kritValues = kritValues;
    }

    public String getDopolnitZnach() {
        return dopolnitZnach;
    }

    public void setDopolnitZnach(String dopolnitZnach) {
        this.dopolnitZnach = dopolnitZnach;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


}
